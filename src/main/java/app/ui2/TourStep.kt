/*
 * Pairs a list of target ids with a string resource; one id becomes a one-element list.
 */
package app.ui2

import androidx.annotation.StringRes

data class TourStep(
    @JvmField val targetIds: List<Int>,
    @JvmField @StringRes val textResId: Int
) {
    constructor(targetId: Int, @StringRes textResId: Int) : this(listOf(targetId), textResId)
}
