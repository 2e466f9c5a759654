/*
 * Provides a shared Consumer singleton. Its accept casts each value to Throwable, so any other
 * type throws ClassCastException, and passes it to ignoreError, which only offers the call to
 * PatchProxy and otherwise drops it.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect redirector;
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    public final void ignoreError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, redirector, false, 66575);
    }

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable) obj);
    }
}
