/*
 * Checks that loading a 1280 by 720 fixed-size banner for the demo unit ends in exactly one
 * failure callback with the message "No fill", delivered only after the main looper runs, and
 * never in a loaded callback.
 */
package com.yandex.ads.ctv.banner

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreCtvBannerAdLoaderTest {

  @Test
  fun loadReportsNoFillToTheListener() {
    val errors = mutableListOf<CoreCtvAdLoadError>()
    CoreCtvBannerAdLoader(RuntimeEnvironment.getApplication()).loadAd(
      CoreCtvBannerAdRequestData(adUnitId = "demo-ctv-banner"),
      CoreCtvBannerAdSize(1280, 720, CoreCtvBannerAdSize.SizeType.FIXED),
      object : CoreCtvBannerAdLoadListener {
        override fun onAdLoaded(ad: CoreCtvBannerAd) {
          // A loaded ad fails the test at once, because only a failure is expected here.
          fail("the stand-in never fills")
        }

        override fun onAdFailedToLoad(error: CoreCtvAdLoadError) {
          errors += error
        }
      },
    )
    // The error arrives as a message on the main looper, not during the call.
    assertEquals(0, errors.size)
    // Runs the queued main-looper messages, which is when the failure callback is delivered.
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(1, errors.size)
    assertEquals("No fill", errors[0].detailedMessage)
  }
}
