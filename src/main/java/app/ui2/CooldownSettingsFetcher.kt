/*
 * Works out how many ad-free cooldown hours to use and hands the result to AdManager. It first
 * reads the Firebase Remote Config key "reward_cooldown_hours", then falls back to downloading a
 * JSON document and pulling an "ad-free-hours" number out of it. Every AdManager call is switched
 * to Dispatchers.Main, while the blocking HTTP call runs on the caller's dispatcher.
 */
package app.ui2

import android.util.Log
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CooldownSettingsFetcher {
    suspend fun fetch() {
        try {
            var fetchedHoursSuspend: Long = 0L
            try {
                // Any exception while reading the key is swallowed and leaves 0, which sends the
                // flow on to the HTTP download.
                fetchedHoursSuspend = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("reward_cooldown_hours")
            } catch (_: Exception) {
            }
            // A positive value wins and returns at once, so onCloudSettingsLoaded is not called on
            // this path.
            if (fetchedHoursSuspend > 0L) {
                withContext(Dispatchers.Main) { AdManager.applyCooldownHours(fetchedHoursSuspend) }
                return
            }

            val client = OkHttpClient()
            // A run points the JSON file at this machine with -Dmtproto.cooldown_url.
            val request = Request.Builder().url(System.getProperty("mtproto.cooldown_url", "https://storage.example/cooldown-reward-hours/cooldown-reward-hours.json")).build()
            val response = client.newCall(request).execute()
            var body = response.body?.string().orEmpty()
            var fetchedHoursYandexSuspend: Long = 0L
            if (body.isNotEmpty()) {
                // This takes the first integer after the key, e.g. {"ad-free-hours": 12} gives
                // group 1 = "12"; a negative or quoted value does not match and ends up as the
                // default.
                val pattern = Pattern.compile("\\\"ad-free-hours\\\"\\s*:\\s*(\\d+)")
                val matcher = pattern.matcher(body)
                if (matcher.find()) {
                    val raw = matcher.group(1)
                    // Digits too long for a Long make toLongOrNull return null, which becomes 0
                    // and so leads to the default hours.
                    fetchedHoursYandexSuspend = raw?.toLongOrNull() ?: 0L
                }
                if (fetchedHoursYandexSuspend > 0L) {
                    withContext(Dispatchers.Main) { AdManager.applyCooldownHours(fetchedHoursYandexSuspend) }
                } else {
                    withContext(Dispatchers.Main) { AdManager.useDefaultCooldownHours() }
                }
            } else {
                withContext(Dispatchers.Main) { AdManager.useDefaultCooldownHours() }
            }
            withContext(Dispatchers.Main) { AdManager.onCloudSettingsLoaded() }
        } catch (e: Exception) {
            Log.e("AdManager", "Failed to fetch cloud settings: " + e.message)
            // Network or I/O errors from execute or from reading the body end up here and report
            // failure instead of loaded.
            withContext(Dispatchers.Main) { AdManager.onCloudSettingsFailed() }
        }
    }
}
