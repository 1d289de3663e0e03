/*
 * Lists the core-level reasons a CTV banner bind can fail, each paired with a default message that
 * is used when no detailed message is given.
 */
package com.yandex.ads.ctv.banner

/**
 * Core-level failure reasons for CTV banner binding.
 */
enum class CoreCtvAdBindingFailureReason(private val defaultDetailedMessage: String) {
  NOT_LOADED("Cannot bind CTV banner ad before it is loaded"),
  NATIVE_INTEGRATION_FAILED("Native ad integration failed"),
  NATIVE_BIND_FAILED("Failed to bind native ad"),
  DIVKIT_RENDER_FAILED("Failed to render DivKit ad"),
  EMPTY_CONTAINER("Ad container is empty after render"),
  ;

  /**
   * The reason is the constant's name, for example "EMPTY_CONTAINER", and a null detailedMessage
   * falls back to the default.
   */
  fun toFailure(detailedMessage: String? = null): CoreCtvAdBindingFailure {
    return CoreCtvAdBindingFailure(
      reason = name,
      detailedMessage = detailedMessage ?: defaultDetailedMessage,
    )
  }
}
