/*
 * Passes each motion event to the host's onTouchEvent, whatever kind holds, and drops any result
 * the host returns.
 */
package ui.touch

import android.view.MotionEvent

/**
 * Forwards motion events to the host's onTouchEvent handler.
 */
class TouchEventListener(
    private val host: TouchTarget,
    private val kind: Int,
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        when (kind) {
            0 -> {
                host.onTouchEvent(event)
            }

            else -> {
                host.onTouchEvent(event)
            }
        }
    }
}
