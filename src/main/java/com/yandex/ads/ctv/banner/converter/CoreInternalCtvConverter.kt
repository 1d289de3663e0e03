/*
 * Translates internal SDK ad objects and results into their public core counterparts. wrapAd
 * passes this converter to CoreCtvBannerAdWrapper as its converter. The binding, click and info
 * conversions are done here. Response sizes and impression data are delegated to the injected
 * CtvBannerTypesConverter.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvAdBindingFailure
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo
import com.yandex.ads.ctv.banner.CoreCtvImpressionData
import yads.InternalBannerAd
import yads.InternalBannerInfo
import yads.InternalBindingFailed
import yads.InternalBindingFailure
import yads.InternalBindingResult
import yads.InternalBindingSucceeded
import yads.InternalClickFailed
import yads.InternalClickFailureReason
import yads.InternalClickResult
import yads.InternalClickSucceeded
import yads.InternalImpressionData

internal class CoreInternalCtvConverter(
  private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter(),
) {

  /**
   * Each call builds a new wrapper around the given ad. The converter it receives is this same
   * instance, not a new one.
   */
  fun wrapAd(ad: InternalBannerAd): CoreCtvBannerAd = CoreCtvBannerAdWrapper(ad, converter = this)

  fun toCoreAdInfo(info: InternalBannerInfo): CoreCtvBannerAdInfo = with(info) {
    CoreCtvBannerAdInfo(
      adUnitId = adUnitId,
      lastResponseAdSize = typesConverter.toCoreResponseAdSize(lastResponseAdSize),
    )
  }

  /**
   * The when covers both internal binding results. A failure is copied as is, so the core reason
   * stays the internal reason string and is not matched against CoreCtvAdBindingFailureReason
   * constants.
   */
  fun toCoreBindingResult(result: InternalBindingResult): CoreCtvAdBindingResult = when (result) {
    is InternalBindingSucceeded -> CoreCtvAdBindingResult.Success
    is InternalBindingFailed ->
      CoreCtvAdBindingResult.Failure(toCoreBindingFailure(result.failure))
  }

  /**
   * The failure reason is mapped one to one by constant name, and the detailed message passes
   * through unchanged.
   */
  fun toCoreClickResult(result: InternalClickResult): CoreCtvAdClickResult = when (result) {
    is InternalClickSucceeded -> CoreCtvAdClickResult.Success
    is InternalClickFailed -> CoreCtvAdClickResult.Failure(
      reason = result.reason.toCoreClickFailureReason(),
      detailedMessage = result.detailedMessage,
    )
  }

  /**
   * A null input yields null here, because the delegate checks for it before building anything.
   */
  fun toCoreImpressionData(impressionData: InternalImpressionData?): CoreCtvImpressionData? =
    typesConverter.toCoreImpressionData(impressionData)

  private fun InternalClickFailureReason.toCoreClickFailureReason(): CoreCtvAdClickFailureReason {
    return when (this) {
      InternalClickFailureReason.CLICK_HANDLING_FAILED ->
        CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
      InternalClickFailureReason.URL_OPEN_FAILED -> CoreCtvAdClickFailureReason.URL_OPEN_FAILED
      InternalClickFailureReason.DEEPLINK_OPEN_FAILED ->
        CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED
      InternalClickFailureReason.EMPTY_CLICK_URL -> CoreCtvAdClickFailureReason.EMPTY_CLICK_URL
      InternalClickFailureReason.NO_CLICK_HANDLER -> CoreCtvAdClickFailureReason.NO_CLICK_HANDLER
    }
  }

  /**
   * Both the reason and the message are copied without any translation or default, unlike
   * CoreCtvAdBindingFailureReason.toFailure.
   */
  private fun toCoreBindingFailure(
    failure: InternalBindingFailure,
  ): CoreCtvAdBindingFailure = CoreCtvAdBindingFailure(
    reason = failure.reason,
    detailedMessage = failure.detailedMessage,
  )
}
