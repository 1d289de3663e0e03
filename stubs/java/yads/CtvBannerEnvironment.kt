// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

import android.content.Context

class CtvBannerEnvironment(context: Context)
