/*
 * Converts core request and size types into internal ones before loading, and converts internal
 * errors, response sizes and impression data back into core types. Most values are copied field by
 * field. Only the size-type enums and the preferred theme need real translation, and the theme
 * goes through the injected RequestedAdThemeFactory.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize
import com.yandex.ads.ctv.banner.CoreCtvImpressionData
import yads.InternalAdRequest
import yads.InternalAdSize
import yads.InternalImpressionData
import yads.InternalLoadError
import yads.InternalResponseAdSize
import yads.InternalResponseSizeType
import yads.InternalSizeType
import yads.RequestedAdThemeFactory

internal class CtvBannerTypesConverter(
  private val requestedAdThemeFactory: RequestedAdThemeFactory = RequestedAdThemeFactory(),
) {

  /**
   * Optional fields pass through as given, nulls included. preferredTheme is wrapped only when it
   * is set, so an absent theme stays null instead of reaching the factory.
   */
  fun toInternalRequest(data: CoreCtvBannerAdRequestData): InternalAdRequest = with(data) {
    InternalAdRequest(
      adUnitId = adUnitId,
      contextQuery = contextQuery,
      contextTags = contextTags,
      age = age,
      gender = gender,
      location = location,
      parameters = parameters,
      biddingData = biddingData,
      preferredTheme = if (preferredTheme != null) requestedAdThemeFactory.wrap(preferredTheme) else null,
    )
  }

  fun toInternalSize(size: CoreCtvBannerAdSize): InternalAdSize = with(size) {
    // FIXED and FLEXIBLE map by name, while width and height are copied without any range check.
    val internalSizeType = when (sizeType) {
      CoreCtvBannerAdSize.SizeType.FIXED -> InternalSizeType.FIXED
      CoreCtvBannerAdSize.SizeType.FLEXIBLE -> InternalSizeType.FLEXIBLE
    }
    InternalAdSize(
      width = width,
      height = height,
      sizeType = internalSizeType,
    )
  }

  /**
   * Copies all four error fields one to one.
   */
  fun toCoreLoadError(error: InternalLoadError): CoreCtvAdLoadError = CoreCtvAdLoadError(
    code = error.code,
    responseCode = error.responseCode,
    detailedMessage = error.detailedMessage,
    requestId = error.requestId,
  )

  fun toCoreResponseAdSize(size: InternalResponseAdSize): CoreCtvBannerResponseAdSize {
    val sizeType = when (size.sizeType) {
      InternalResponseSizeType.FIXED -> CoreCtvBannerResponseAdSize.SizeType.FIXED
      InternalResponseSizeType.FLEXIBLE -> CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE
    }
    return CoreCtvBannerResponseAdSize(
      width = size.width,
      height = size.height,
      sizeType = sizeType,
    )
  }

  /**
   * A null input returns null rather than an empty impression object, and otherwise only rawData
   * is carried over.
   */
  fun toCoreImpressionData(impressionData: InternalImpressionData?): CoreCtvImpressionData? {
    if (impressionData == null) {
      return null
    }
    return CoreCtvImpressionData(rawData = impressionData.rawData)
  }
}
