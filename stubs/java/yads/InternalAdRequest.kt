// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

import android.location.Location

class InternalAdRequest(
  adUnitId: String,
  contextQuery: String?,
  contextTags: List<String>?,
  age: String?,
  gender: String?,
  location: Location?,
  parameters: Map<String, String>?,
  biddingData: String?,
  preferredTheme: Any?,
)
