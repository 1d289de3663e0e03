// Stand-in for the Yandex Mobile Ads SDK (internal class): every load answers "no fill".
package yads

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Job

class CtvInternalLoader(context: Context, environment: CtvBannerEnvironment) {
  val jobs: MutableList<Job> = mutableListOf()
  val cancellables: MutableList<Job> = mutableListOf()

  suspend fun loadAd(request: InternalAdRequest, size: InternalAdSize): InternalLoadResult = noFill()

  fun loadAd(request: InternalAdRequest, size: InternalAdSize, callback: (InternalLoadResult) -> Unit) {
    val result = noFill()
    Handler(Looper.getMainLooper()).post { callback(result) }
  }

  private fun noFill() = InternalLoadFailure(InternalLoadError(0, null, "No fill", null))
}
