/*
 * Chooses the tip messages for MainActivity. Mode 0 only loads the remote notice. Any other mode
 * takes the list from StartupTasks mode 2, fetched on IO. If that list is empty it falls back to
 * the "message_main" remote config list, then to the built-in tips, and posts the result on Main.
 */
package app.ui2

import com.boardgames.bd.mtproto.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notice.loadRemoteMessage

internal class MessageListLoader(private val activity: MainActivity, private val mode: Int) {
    suspend fun run() {
        if (mode == 0) {
            run {
                loadRemoteMessage(activity, MainActivity.noticeUrl())
            }
            return
        }
        val yandexMessages = withContext(Dispatchers.IO) { StartupTasks(activity, 2).run() as List<String> }
        val firebaseListRaw = activity.remoteConfig?.getString("message_main")
        val firebaseList = if (firebaseListRaw != null) MainActivity.parseStringList(firebaseListRaw) else emptyList()
        val builtinTips = if (activity.isRussianRegion()) activity.tipMessages else emptyList()
        var finalMessages = yandexMessages
        // For example, an empty network list, an empty config list and a non-Russian region pass
        // an empty list to updateTipMessages.
        if (finalMessages.isEmpty()) finalMessages = if (firebaseList.isNotEmpty()) firebaseList else builtinTips
        withContext(Dispatchers.Main) { activity.updateTipMessages(finalMessages) }
    }
}
