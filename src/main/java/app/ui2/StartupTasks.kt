/*
 * Runs one of several startup jobs for MainActivity, chosen by mode, and returns that job's result
 * as Any?. Mode 0 asks for a device check at most once per 24 hours, based on a stored timestamp.
 * Mode 1 reloads proxies. Mode 2 downloads the tip message list and caches it with its ETag in
 * shared preferences. Any other mode loads an app-open ad through AdManager.
 */
package app.ui2

import android.util.Log
import com.boardgames.bd.mtproto.MainActivity
import webview.compat.ProviderWrapper as AdsHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import app.trial.TrialTimer

internal class StartupTasks(private val activity: MainActivity, private val mode: Int) {
    suspend fun run(): Any? { return when (mode) {
            0 -> {
                run {
                    TrialTimer.init(activity.getApplicationContext())
                    val prefs = TrialTimer.prefs(activity)
                    val lastCheck = prefs.getLong("vip_last_check_ts", 0L)
                    val now = System.currentTimeMillis()
                    // A day is 24·60·60·1000 = 86,400,000 ms; a missing timestamp reads as 0, so
                    // the first run always checks.
                    val needCheck = now - lastCheck >= 24 * 60 * 60 * 1000L
                    if (needCheck) {
                        activity.requestDeviceCheck { v -> }
                    } else {
                        // The clock and the preference are read again. For example, a last check
                        // 20 h ago leaves 4 h = 14,400,000 ms, which the next line turns into 240
                        // minutes, the value of this branch.
                        val remainMs = 24 * 60 * 60 * 1000L - (System.currentTimeMillis() - TrialTimer.prefs(activity).getLong("vip_last_check_ts", 0L))
                        remainMs / 1000 / 60
                    }
                }
            }
            1 -> {
                activity.reloadProxies(false)
            }
            2 -> {
                var yandexTips: List<String> = emptyList()
                try {
                    val prefs = activity.getSharedPreferences("manual_tips_cache", android.content.Context.MODE_PRIVATE)
                    val etag = prefs.getString("yandex_message_etag", null)
                    val cached = prefs.getString("yandex_message_cache", null)

                    val client = OkHttpClient()
                    val url = MainActivity.tipsUrl()
                    val builder = Request.Builder().url(url)
                    // Sending the stored ETag lets the server answer 304 with no body when the
                    // list has not changed.
                    if (!etag.isNullOrBlank()) {
                        builder.header("If-None-Match", etag)
                    }
                    val call = client.newCall(builder.build())

                    call.execute().use { response ->
                        val respEtag = response.header("ETag")
                        // A 304 response has no body, so the cached text is parsed instead; with
                        // no cache the result is empty.
                        if (response.code == 304) {
                            // Ресурс не изменился
                            yandexTips = if (cached != null) MainActivity.parseMessageList(cached) else emptyList()
                        } else if (response.isSuccessful) {
                            val body = response.body?.string().orEmpty()
                            // Only a non-blank body replaces the cache. The ETag is written only
                            // when the response carries one, so otherwise the old ETag stays
                            // stored next to the new body.
                            if (!body.isBlank()) {
                                val parsed = MainActivity.parseMessageList(body)
                                // Сохраняем в кеш
                                prefs.edit()
                                    .putString("yandex_message_cache", body)
                                    .also { editor ->
                                        if (!respEtag.isNullOrBlank()) editor.putString("yandex_message_etag", respEtag)
                                    }
                                    .apply()
                                yandexTips = parsed
                            } else {
                                Log.w("MainActivity", "Yandex message body is blank")
                                yandexTips = if (cached != null) MainActivity.parseMessageList(cached) else emptyList()
                            }
                        } else {
                            Log.w("MainActivity", "Yandex message request failed with HTTP ${response.code}, using cached value if any")
                            yandexTips = if (cached != null) MainActivity.parseMessageList(cached) else emptyList()
                        }
                    }
                } catch (e: Exception) {
                    // Connection errors and exceptions from parsing a fresh body all end here and
                    // fall back to the cache, read again from preferences.
                    Log.e("MainActivity", "Yandex message fetch exception", e)
                    val prefs = activity.getSharedPreferences("manual_tips_cache", android.content.Context.MODE_PRIVATE)
                    val cached = prefs.getString("yandex_message_cache", null)
                    yandexTips = if (cached != null) {
                        MainActivity.parseMessageList(cached)
                    } else {
                        emptyList()
                    }
                }
                yandexTips
            }
            else -> {
                try {
                    // With no adsHelper nothing runs and the branch yields null. If delegate is
                    // not an Activity, the cast throws and the catch makes the exception message
                    // the result.
                    activity.adsHelper?.let { helper ->
                        val adRequest = AdsHelper.createAdRequest(helper)
                        AdManager.loadAppOpenAd(helper.delegate as android.app.Activity)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        } }
}
