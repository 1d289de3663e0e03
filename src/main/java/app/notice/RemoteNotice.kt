package app.notice

/** One notice from the remote JSON {id, title, message, show}; `show` false means keep it hidden. */
data class RemoteNotice(val id: Int, val title: String, val message: String, val show: Boolean)
