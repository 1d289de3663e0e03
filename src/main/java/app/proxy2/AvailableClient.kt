package app.proxy2

import android.graphics.drawable.Drawable

/**
 * Holds data about an available VLESS client to display in the list.
 */
data class AvailableClient(
    val packageName: String,
    val label: String,
    val placeholderRes: Int,
    val installedIcon: Drawable?,
    @JvmField val installed: Boolean
) {
    /**
     * Printed under the names AvailableClientInfo and isInstalled; installedIcon still takes part
     * in equality.
     */
    override fun toString(): String =
        "AvailableClientInfo(packageName=$packageName, label=$label, placeholderRes=$placeholderRes, " +
            "installedIcon=$installedIcon, isInstalled=$installed)"
}
