/*
 * Serves a bridge request to read calendar events. readEvent first obtains a Context and its
 * ContentResolver from the bridge services, and fails through the callback if either is null. When
 * READ_CALENDAR is not granted on API 23 or later, it registers a broadcast receiver and launches
 * GetPermissionActivity to ask for the permission. The outcome broadcast then decides between
 * failing and querying. Otherwise it queries at once; queryCalendar runs the read on an I/O thread
 * and reports the result or error to the callback on the main thread.
 */
package com.bytedance.ies.xbridge.calendar.read;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import io.reactivex.Single;

import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.calendar.activity.GetPermissionActivity;
import com.bytedance.ies.xbridge.calendar.event.ReadCalendarEventParamModel;
import com.bytedance.ies.xbridge.calendar.operation.AbstractReadEventMethod;
import com.bytedance.ies.xbridge.calendar.read.model.ReadEventErrorCode;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.agilelogger.ALog;

public final class ReadCalendarEventMethod extends AbstractReadEventMethod {

  public final String logTag = "[XReadCalendarEventMethod]";

  public ReadCalendarEventMethod() {
  }

  /**
   * Registers the receiver, falling back to ReceiverRegisterCrashOptimizer when registration
   * throws and the optimizer is enabled.
   */
  public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    Intent intent;
    try {
      // If platform registration throws while the optimizer's fix is off, the original exception
      // propagates. Only with the fix on is registration retried through the optimizer, which
      // takes no Context.
      intent = context.registerReceiver(receiver, filter);
    } catch (Exception e) {
      if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
        throw e;
      }

      intent = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
    }

    return intent;
  }

  @Override
  public void readEvent(ReadCalendarEventParamModel param, ReadEventCallback callback, BridgeContext type) {
    final Context context = this.getService(Context.class);
    if (context == null) {
      ALog.e(this.logTag, "try to obtain context, but got a null.");
      ReadEventCallback.DefaultImpls.onFailure$default(callback, 0, "try to obtain context, but got a null.", 1, null);
    } else {
      final ContentResolver resolver = context.getContentResolver();
      if (resolver == null) {
        ALog.e(this.logTag, "try to obtain contentResolver, but got a null");
        ReadEventCallback.DefaultImpls.onFailure$default(callback, 0, "try to obtain contentResolver, but got a null", 1, null);
      } else if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0 && Build.VERSION.SDK_INT >= 23) {
        // Ask for the permission first and continue once GetPermissionActivity reports the outcome.
        BroadcastReceiver receiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // A null intent is reported as a missing permission.
            if (intent == null) {
              ReadEventCallback.DefaultImpls.onFailure$default(callback, 0, "have no permission", 1, null);
            } else {
              String action = intent.getAction();
              if (action != null) {
                // The switch on the action's hash only narrows the candidate, and equals confirms
                // it. A hash match with a different string breaks out to the unknown-action
                // handling below.
                switch (action.hashCode()) {
                  case -1791525932:
                    if (action.equals("GetPermissionActivity.permission_rejected")) {
                      if (context != null) {
                        // Every outcome unregisters the receiver before reporting, so it handles a
                        // single outcome per request.
                        context.unregisterReceiver(this);
                      }

                      ALog.d(ReadCalendarEventMethod.this.logTag, "user rejected permission");
                      // Rejection and denial use distinct error codes so the caller can tell them
                      // apart.
                      callback.onFailure(ReadEventErrorCode.UserRejected.getValue(), "user rejected permission");
                      return;
                    }
                    break;
                  case 1063370865:
                    if (action.equals("GetPermissionActivity.permission_denied")) {
                      if (context != null) {
                        context.unregisterReceiver(this);
                      }

                      ALog.d(ReadCalendarEventMethod.this.logTag, "user denied permission");
                      callback.onFailure(ReadEventErrorCode.UserDenied.getValue(), "user denied permission");
                      return;
                    }
                    break;
                  case 1627606181:
                    if (action.equals("GetPermissionActivity.permission_granted")) {
                      if (context != null) {
                        context.unregisterReceiver(this);
                      }

                      // With the permission granted, the query continues with the same parameters,
                      // callback and resolver captured from readEvent.
                      ReadCalendarEventMethod.this.queryCalendar(param, callback, type, resolver);
                      return;
                    }
                }
              }

              // Reached for a null action or for any action other than the three outcomes.
              if (context != null) {
                context.unregisterReceiver(this);
              }

              callback.onFailure(ReadEventErrorCode.Unknown.getValue(), "some unknown error happened!");
            }
          }
        };
        // The filter lists exactly the three outcome actions the receiver checks. It is registered
        // before the activity starts, so the outcome broadcast can be received.
        IntentFilter filter = new IntentFilter();
        filter.addAction("GetPermissionActivity.permission_denied");
        filter.addAction("GetPermissionActivity.permission_granted");
        filter.addAction("GetPermissionActivity.permission_rejected");
        registerReceiverSafely(context, receiver, filter);
        // The requested permission goes to GetPermissionActivity as a one-element string array
        // under the "permissions" extra.
        Intent intent = new Intent(context, GetPermissionActivity.class);
        intent.putExtra("permissions", new String[]{"android.permission.READ_CALENDAR"});
        context.startActivity(intent);
      } else {
        // Reached when the permission is already granted (checkSelfPermission returns 0), or below
        // API 23, where no runtime prompt applies.
        this.queryCalendar(param, callback, type, resolver);
      }
    }
  }

  /**
   * Runs the calendar query asynchronously and reports the result to the callback.
   */
  public final void queryCalendar(ReadCalendarEventParamModel param, ReadEventCallback callback, BridgeContext type, ContentResolver resolver) {
    // The callable runs on the I/O scheduler and the consumers run on the main thread. A Single
    // ends with one success or one error, so the callback hears back through exactly one of
    // SuccessConsumer and ErrorConsumer.
    Single.fromCallable(new CalendarQueryCallable(param, resolver)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer(callback), new ErrorConsumer(callback));
  }
}
