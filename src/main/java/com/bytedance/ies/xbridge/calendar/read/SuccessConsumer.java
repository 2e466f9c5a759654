/*
 * Delivers the outcome of the asynchronous calendar read to the callback. accept casts the emitted
 * value to CalendarEventResultModel, and handleResult reports success with it, or a NotFound
 * failure when the result is null.
 */
package com.bytedance.ies.xbridge.calendar.read;

import io.reactivex.functions.Consumer;

import com.bytedance.ies.xbridge.calendar.event.CalendarEventResultModel;
import com.bytedance.ies.xbridge.calendar.operation.AbstractReadEventMethod;
import com.bytedance.ies.xbridge.calendar.read.model.ReadEventErrorCode;

public final class SuccessConsumer<T> implements Consumer {
  public final AbstractReadEventMethod.ReadEventCallback callback;

  public SuccessConsumer(AbstractReadEventMethod.ReadEventCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object value) {
    this.handleResult((CalendarEventResultModel) value);
  }

  public final void handleResult(CalendarEventResultModel result) {
    // A null result counts as nothing found rather than as an empty success.
    if (result == null) {
      this.callback.onFailure(ReadEventErrorCode.NotFound.getValue(), "read calendar but got a null.");
    } else {
      this.callback.onSuccess(result, "read success");
    }

  }
}
