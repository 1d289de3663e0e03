package com.yandex.ads.ctv.banner

import android.content.Context
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import yads.CtvBannerEnvironment
import yads.CtvInternalLoader
import yads.InternalLoadFailure
import yads.InternalLoadSuccess

/**
 * Loader for CTV banner ads.
 *
 * Use it to request one banner ad and receive loaded ad.
 */
class CoreCtvBannerAdLoader(context: Context) {

  private val internalLoader: CtvInternalLoader = CtvInternalLoader(
    context = context,
    environment = CtvBannerEnvironment(context),
  )

  private val converter = CoreInternalCtvConverter()
  private val typesConverter = CtvBannerTypesConverter()

  /**
   * Cancel loading of every banner ad that is currently loading.
   */
  fun cancelLoading() {
    // Iterates over a copy, so the loop is not broken if the list changes while jobs are being
    // cancelled.
    ArrayList(internalLoader.jobs).forEach { job ->
      if (job.isActive) {
        // Only active jobs need cancelling; completed or already cancelled ones are skipped.
        job.cancel()
      }
    }
    // Clears finished and cancelled jobs alike, so the loader keeps no references after
    // cancellation.
    internalLoader.jobs.clear()
    // Cancellables are cancelled unconditionally and also iterated over a copy.
    ArrayList(internalLoader.cancellables).forEach { cancellable ->
      cancellable.cancel()
    }
    internalLoader.cancellables.clear()
  }

  /**
   * Load banner ad, return result(including ad) on suspend.
   *
   * @param data Ad request data.
   * @param size Ad size.
   * @return Instance of [CoreCtvBannerAdLoadResult].
   */
  suspend fun loadAd(
    data: CoreCtvBannerAdRequestData,
    size: CoreCtvBannerAdSize,
  ): CoreCtvBannerAdLoadResult {
    val internalRequest = typesConverter.toInternalRequest(data)
    val internalSize = typesConverter.toInternalSize(size)
    // The when has no else branch, so a new result type must be handled here before this compiles.
    return when (val result = internalLoader.loadAd(internalRequest, internalSize)) {
      is InternalLoadSuccess ->
        CoreCtvBannerAdLoadResult.Success(converter.wrapAd(result.ad))

      is InternalLoadFailure ->
        CoreCtvBannerAdLoadResult.Failure(typesConverter.toCoreLoadError(result.error))
    }
  }

  /**
   * Load banner ad, deliver the result to the listener.
   *
   * @param data [CoreCtvBannerAdRequestData].
   * @param size [CoreCtvBannerAdSize].
   * @param listener  [CoreCtvBannerAdLoadListener]  listener.
   */
  fun loadAd(
    data: CoreCtvBannerAdRequestData,
    size: CoreCtvBannerAdSize,
    listener: CoreCtvBannerAdLoadListener,
  ) {
    val internalRequest = typesConverter.toInternalRequest(data)
    val internalSize = typesConverter.toInternalSize(size)
    // The listener runs from the internal loader's callback. It gets exactly one of loaded or
    // failed for each result.
    internalLoader.loadAd(
      internalRequest,
      internalSize,
    ) { result ->
      when (result) {
        is InternalLoadSuccess -> listener.onAdLoaded(converter.wrapAd(result.ad))
        is InternalLoadFailure -> listener.onAdFailedToLoad(typesConverter.toCoreLoadError(result.error))
      }
    }
  }
}
