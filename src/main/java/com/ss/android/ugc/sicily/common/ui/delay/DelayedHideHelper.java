/*
 * Schedules a hide on the main looper 300 ms after construction and lets it be cancelled. The
 * constructor creates a TipPopup as the callback and posts a runnable that sets delayElapsed and
 * then calls onHide. cancel drops any pending work, calls onCancel only if the runnable already
 * ran, and resets the flag.
 */
package com.ss.android.ugc.sicily.common.ui.delay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DelayedHideHelper {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final DelayCallback callback;
  public boolean delayElapsed;
  public final Handler handler;

  public final void cancel() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48812).isSupported) {
      return;
    }
    Handler handler = this.handler;
    if (handler != null) {
      // A null token removes every pending callback and message on this handler, not only the hide
      // runnable.
      handler.removeCallbacksAndMessages(null);
    }
    // A cancel within the first 300 ms is silent; a later cancel reports onCancel, which then
    // always follows an earlier onHide.
    if (this.delayElapsed) {
      DelayCallback delayCallback = this.callback;
      if (delayCallback != null) {
        delayCallback.onCancel();
      }
    }
    // Resetting the flag makes a second cancel silent, so onCancel fires at most once per elapsed
    // hide.
    this.delayElapsed = false;
  }

  public DelayedHideHelper(Activity activity) {
    this.callback = new TipPopup(activity);
    Looper mainLooper = Looper.getMainLooper();
    this.handler = new Handler(mainLooper);
    Handler handler = this.handler;
    if (handler != null) {
      handler.postDelayed(new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.lang.Runnable
        public final void run() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48811).isSupported) {
            return;
          }
          DelayedHideHelper.this.delayElapsed = true;
          DelayCallback delayCallback = DelayedHideHelper.this.callback;
          if (delayCallback == null) {
            return;
          }
          delayCallback.onHide();
        }
      }, 300L);
    }
  }
}
