package app.proxy

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity

/**
 * Supplies the activity's view-model factory, store or creation extras, chosen by mode.
 */
class ViewModelSource(
    private val activity: VlessMonitorActivity,
    private val mode: Int,
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    /**
     * Mode 0 gives the factory and 1 gives the store. Any other mode gives the creation extras.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.getDefaultViewModelProviderFactory()
            1 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }
    }
}
