/*
 * Error consumer that discards failures: accept forwards to handleError, which only consults
 * PatchProxy and ignores its result. fetchPages uses INSTANCE so that a failed page load ends
 * without touching any LiveData.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
        PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66515);
    }
}
