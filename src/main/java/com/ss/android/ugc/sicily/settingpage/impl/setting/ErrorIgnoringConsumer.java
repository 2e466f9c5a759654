/*
 * Provides the shared error Consumer that DebugInfoFragment gives to the auth status subscription.
 * Each Throwable reaches ignoreError, which only offers it to PatchProxy, so the error goes no
 * further.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static ChangeQuickRedirect redirector;
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    public final void ignoreError(Throwable th) {
        PatchProxy.proxy(new Object[]{th}, this, redirector, false, 66600);
    }

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable) obj);
    }
}
