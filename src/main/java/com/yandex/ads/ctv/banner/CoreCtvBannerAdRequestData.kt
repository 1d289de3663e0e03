package com.yandex.ads.ctv.banner

import android.location.Location
import com.yandex.mobile.ads.common.AdTheme

/**
 * Data necessary to request CTV banner ad.
 *
 * @param adUnitId Unique identifier of the ad unit. Cannot be null.
 * @param contextQuery String of content keywords which describes current app or screen.
 * @param contextTags List of content keywords which describes current app or screen.
 * @param age Age of the user. Optional.
 * @param gender Gender of the user. Optional.
 * @param location Location of the user. Optional.
 * @param parameters Key-value pairs for additional targeting. Optional.
 * @param biddingData Bidding data. Optional.
 * @param preferredTheme Preferred theme for the banner ad. Optional.
 */
class CoreCtvBannerAdRequestData(
  val adUnitId: String,
  val contextQuery: String? = null,
  val contextTags: List<String>? = null,
  val age: String? = null,
  val gender: String? = null,
  val location: Location? = null,
  val parameters: Map<String, String>? = null,
  val biddingData: String? = null,
  val preferredTheme: AdTheme? = null,
)
