/*
 * When the outgoing animation ends, records the new section index, swaps in its text and fades it
 * in over 220 ms.
 */
package app.ui2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.boardgames.bd.mtproto.MainActivity

internal class SectionTextAnimationListener(private val activity: MainActivity, private val sectionIndex: Int, private val sectionText: String) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.tipIndex = sectionIndex
        activity.manualSectionDescription.setText(sectionText)
        val alphaAnim = ObjectAnimator.ofFloat(activity.manualSectionDescription, View.ALPHA, 0f, 1f)
        alphaAnim.duration = 220
        alphaAnim.start()
        // Removing the task before posting it again restarts the rotation timer, so the next tip
        // comes a full tipRotationDelayMs after this one and only one post stays queued.
        activity.tipRotationTask?.let { activity.tipHandler.removeCallbacks(it) }
        activity.tipRotationTask?.let { activity.tipHandler.postDelayed(it, activity.tipRotationDelayMs) }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
