package app.notice

import android.content.Context
import android.util.Log
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Small fetcher that checks a remote JSON endpoint for a "notice" payload.
 * Expected JSON payload: { "id": Int, "title": String, "message": String, "show": Boolean }
 */
class RemoteNoticeFetcher(
    val url: String,
    val context: Context?,
    val client: Lazy<OkHttpClient>
) {

    /**
     * Returns null for 304, non-success codes, a missing or negative id, and network or parse
     * failures.
     */
    suspend fun fetch(): RemoteNotice? {
        val requestBuilder = Request.Builder().get().url(url)
        // Send the ETag cached from the last response, if any.
        context?.getSharedPreferences("remote_notice_prefs", Context.MODE_PRIVATE)
            ?.getString("etag_$url", null)
            ?.takeIf { it.isNotBlank() }?.let {
                requestBuilder.header("If-None-Match", it)
            }

        val request = requestBuilder.build()
        return try {
            client.value.newCall(request).execute().use { resp ->
                if (resp.code == 304) {
                    // Not modified since last check -> no change
                    return null
                }
                if (!resp.isSuccessful) return null
                val body = resp.body?.string().orEmpty()
                // Save new ETag if present
                context?.let {
                    try {
                        resp.header("ETag")?.takeIf { tag -> tag.isNotBlank() }?.let { tag ->
                            it.getSharedPreferences("remote_notice_prefs", Context.MODE_PRIVATE)
                                .edit().putString("etag_$url", tag).apply()
                        }
                    } catch (e: Exception) {
                        // Caching the ETag is best effort; the notice is still parsed.
                    }
                }

                // An empty body throws here and is logged as a parse error.
                val json = JSONObject(body)
                val id = json.optInt("id", -1)
                val show = json.optBoolean("show", false)
                val title = json.optString("title", "")
                val message = json.optString("message", "")
                // A missing id takes the default -1 and is rejected the same as a negative one.
                if (id < 0) return null
                RemoteNotice(id = id, title = title, message = message, show = show)
            }
        } catch (e: IOException) {
            Log.w("RemoteNotice", "Network error: ${e.message}")
            null
        } catch (e: Exception) {
            Log.w("RemoteNotice", "Parse error: ${e.message}")
            null
        }
    }
}
