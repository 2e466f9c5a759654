/*
 * Error handler for the device-id subscription; it passes each Throwable to logError, where only
 * the hotfix proxy sees it.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.settings;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * A single shared instance that CombineSettingsRequestTask passes as its error callback.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object error) {
        // The cast assumes the stream delivers only Throwables; any other type would throw
        // ClassCastException here.
        logError((Throwable) error);
    }

    // The error is swallowed; only the hotfix hook is invoked.
    public final void logError(Throwable error) {
        PatchProxy.proxy(new Object[]{error}, this, changeRedirect, false, 50230);
    }
}
