package app.notice

import android.app.AlertDialog
import android.content.Context
import com.boardgames.bd.mtproto.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

private val noticeClient = lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }

/**
 * Fetches the remote notice from [url] (the fetcher sends the cached ETag, so an unchanged notice
 * comes back as null) and shows it once: hidden (`show` false), empty or already seen notices are
 * skipped. Every way out of the dialog marks the notice seen (v_2.g).
 */
suspend fun loadRemoteMessage(activity: MainActivity, url: String) {
    val notice = withContext(Dispatchers.IO) { RemoteNoticeFetcher(url, activity, noticeClient).fetch() } ?: return
    val seen = activity.getSharedPreferences("remote_notice_prefs", Context.MODE_PRIVATE).getInt("seen_notice_id", -1)
    if (!notice.show || (notice.title.isBlank() && notice.message.isBlank()) || seen == notice.id) return
    withContext(Dispatchers.Main) { if (activity.isAlive) showNotice(activity, notice) }
}

private fun showNotice(activity: MainActivity, notice: RemoteNotice) {
    val handled = Ref.ObjectRef<Any?>()
    val dialog = AlertDialog.Builder(activity)
        .setTitle(notice.title)
        .setMessage(notice.message)
        .setPositiveButton(android.R.string.ok, ActionDialogClickListener(handled, activity, notice))
        .setOnCancelListener(DialogCancelListener(handled, activity, notice))
        .setOnDismissListener(DialogDismissListener(handled, activity, notice, 0))
        .create()
    dialog.setOnKeyListener(DialogBackKeyListener(dialog, handled, activity, notice))
    dialog.show()
}
