/*
 * Adapts any one-argument Kotlin function into a Function1 over Bitmap. invoke forwards the bitmap
 * unchanged and always returns Unit, whatever the wrapped function returns.
 * EditPreviewScene.loadMedia uses it to give its caller's callback to PreviewExportTask.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallbackWrapper extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        // A non-Bitmap argument fails here with ClassCastException; null passes through to the
        // wrapped callback.
        invoke((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 62314).isSupported) {
            this.callback.invoke(bitmap);
        }
    }

    public CallbackWrapper(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
