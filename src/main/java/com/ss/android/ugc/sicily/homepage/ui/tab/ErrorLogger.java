/*
 * RxJava error consumer for the presenter's tab load. Passing it to subscribe means a failed load
 * ends here in onError rather than in RxJava's global error handler.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorLogger<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }

    public final void onError(Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 53329);
    }
}
