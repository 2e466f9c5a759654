/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to the stored callback.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Function1
            callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // Skips the callback when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 68726).isSupported) return;
        callback.invoke(t);
    }
}
