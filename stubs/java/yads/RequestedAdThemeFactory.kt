// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

import com.yandex.mobile.ads.common.AdTheme

class RequestedAdThemeFactory {
  fun wrap(theme: AdTheme): Any = theme
}
