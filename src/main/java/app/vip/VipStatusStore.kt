package app.vip

import android.content.Context
import app.trial.TrialTimer

/** Saves the VIP server's answer with the time it was given (read back by TrialTimer). */
object VipStatusStore {
    fun save(context: Context, isVip: Boolean, checkedAtMs: Long) {
        TrialTimer.prefs(context).edit()
            .putBoolean("is_vip", isVip)
            .putLong("vip_last_check_ts", checkedAtMs)
            .apply()
    }
}
