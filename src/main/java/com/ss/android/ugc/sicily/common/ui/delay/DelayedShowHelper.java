/*
 * Schedules a show on the main looper 300 ms after construction and lets it be cancelled. The
 * constructor creates a TipPopup as the callback and posts a runnable that sets shown and then
 * calls onShow. cancel removes pending work, calls onCancel only if the show already happened, and
 * clears shown.
 */
package com.ss.android.ugc.sicily.common.ui.delay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class DelayedShowHelper {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final DelayCallback callback;
  public final Handler handler;
  public boolean shown;

  public final void cancel() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48802).isSupported) {
      return;
    }
    Handler handler = this.handler;
    if (handler != null) {
      // A null token clears every pending callback and message on this handler.
      handler.removeCallbacksAndMessages(null);
    }
    // Cancelling before the delay only stops the show; after it, onCancel pairs with the earlier
    // onShow.
    if (this.shown) {
      DelayCallback delayCallback = this.callback;
      if (delayCallback != null) {
        delayCallback.onCancel();
      }
    }
    // Cleared so that repeated cancel calls report onCancel only once.
    this.shown = false;
  }

  public DelayedShowHelper(Activity activity) {
    this.callback = new TipPopup(activity);
    Looper mainLooper = Looper.getMainLooper();
    this.handler = new Handler(mainLooper);
    Handler handler = this.handler;
    if (handler != null) {
      handler.postDelayed(new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.lang.Runnable
        public final void run() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48801).isSupported) {
            return;
          }
          DelayedShowHelper.this.shown = true;
          DelayCallback delayCallback = DelayedShowHelper.this.callback;
          if (delayCallback == null) {
            return;
          }
          delayCallback.onShow();
        }
      }, 300L);
    }
  }
}
