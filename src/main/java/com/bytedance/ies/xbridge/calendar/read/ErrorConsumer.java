/*
 * Turns any error from the asynchronous calendar read into a callback failure: accept casts the
 * value to Throwable, and handleError reports it with the NotFound code, appending the throwable's
 * message to a fixed text.
 */
package com.bytedance.ies.xbridge.calendar.read;

import io.reactivex.functions.Consumer;

import com.bytedance.ies.xbridge.calendar.operation.AbstractReadEventMethod;
import com.bytedance.ies.xbridge.calendar.read.model.ReadEventErrorCode;

public final class ErrorConsumer<T> implements Consumer {
  public final AbstractReadEventMethod.ReadEventCallback callback;

  public ErrorConsumer(AbstractReadEventMethod.ReadEventCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object value) {
    this.handleError((Throwable) value);
  }

  public final void handleError(Throwable throwable) {
    this.callback.onFailure(ReadEventErrorCode.NotFound.getValue(), "read calendar with a failure operation. error msg = " + throwable.getMessage());
  }
}
