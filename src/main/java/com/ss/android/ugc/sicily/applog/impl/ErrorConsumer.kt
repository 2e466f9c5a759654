package com.ss.android.ugc.sicily.applog.impl

import io.reactivex.functions.Consumer
/**
 * Shared error handler for the login status subscription made in ApplogImpl.init.
 */
class ErrorConsumer private constructor(): Consumer<Throwable> {

  override fun accept(t: Throwable) {
    handleError(t)
  }

  // Errors from the login status stream are ignored.
  fun handleError(t: Throwable) {

  }

  companion object {
    @JvmField
    val instance: ErrorConsumer = ErrorConsumer()
  }
}
