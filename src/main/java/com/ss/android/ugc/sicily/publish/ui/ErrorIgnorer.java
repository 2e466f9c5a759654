/*
 * Shared RxJava error consumer: accept casts its argument to Throwable and passes it to
 * ignoreError, whose only work is the PatchProxy call, so the error goes no further.
 */
package com.ss.android.ugc.sicily.publish.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorIgnorer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    public final void ignoreError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 64629);
    }

    @Override
    public void accept(Object object) {
        ignoreError((Throwable) object);
    }
}
