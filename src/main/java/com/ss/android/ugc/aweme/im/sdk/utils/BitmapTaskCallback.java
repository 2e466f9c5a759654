/*
 * Acts as the continuation attached to a bitmap decoding Task. It forwards a successful result to
 * the BitmapCallback and only logs a fault. A cancelled task produces neither a callback nor a log
 * entry, and then() always returns Unit.INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.BitmapCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class BitmapTaskCallback<TTaskResult, TContinuationResult> implements Continuation<Bitmap, Unit> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BitmapCallback callback;

    public BitmapTaskCallback(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit then(Task<Bitmap> task) {
        onBitmapTaskDone(task);
        return Unit.INSTANCE;
    }

    public final void onBitmapTaskDone(Task<Bitmap> task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28940).isSupported) {
            return;
        }
        // Success needs all three checks. The result can still be null when decoding failed
        // without an exception, and the callback receives that null.
        if (task.isCompleted() && !task.isFaulted() && !task.isCancelled()) {
            callback.onBitmapReady(task.getResult());
        } else if (task.isFaulted()) {
            Exception e2 = task.getError();
            // A faulted task may carry no error, so a placeholder keeps the log call supplied with
            // a Throwable.
            if (e2 == null) {
                e2 = new Exception("Unknown error");
            }
            ImLog.logErrorWithTrace("GeckoUtil", "getBitmap failed", e2);
        }
    }
}
