/*
 * Wraps one calendar read as a Callable so it can run off the calling thread: call delegates to
 * loadCalendarEvent, which passes the stored parameters and content resolver to
 * CalendarEventQuery's shared instance and returns its result model unchanged.
 */
package com.bytedance.ies.xbridge.calendar.read;

import android.content.ContentResolver;

import com.bytedance.ies.xbridge.calendar.event.CalendarEventResultModel;
import com.bytedance.ies.xbridge.calendar.event.ReadCalendarEventParamModel;
import com.bytedance.ies.xbridge.calendar.read.query.CalendarEventQuery;

import java.util.concurrent.Callable;

public final class CalendarQueryCallable implements Callable {
  public final ReadCalendarEventParamModel param;
  public final ContentResolver resolver;

  /**
   * The raw Callable type makes the result an Object; SuccessConsumer casts it back to
   * CalendarEventResultModel.
   */
  @Override
  public Object call() {
    return this.loadCalendarEvent();
  }

  public final CalendarEventResultModel loadCalendarEvent() {
    return CalendarEventQuery.INSTANCE.query(this.param, this.resolver);
  }

  public CalendarQueryCallable(ReadCalendarEventParamModel param, ContentResolver resolver) {
    this.param = param;
    this.resolver = resolver;
  }
}
