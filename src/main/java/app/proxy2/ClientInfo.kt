/*
 * Holds one app entry's package name, label, icon, proxy-support flag and optional subtitle, which
 * Java callers may omit through JvmOverloads.
 */
package app.proxy2

import android.graphics.drawable.Drawable

data class ClientInfo @JvmOverloads constructor(@JvmField val packageName: String, val label: String, val icon: Drawable, @JvmField val supportsProxy: Boolean, val subtitle: String? = null) {

    override fun toString(): String =
        "VlessClientInfo(packageName=$packageName, label=$label, icon=$icon, supportsProxy=$supportsProxy, subtitle=$subtitle)"
}
