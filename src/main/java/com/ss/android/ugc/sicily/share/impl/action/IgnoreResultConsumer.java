/*
 * Rx consumer whose accept casts each emitted value to Boolean and passes it to ignoreResult,
 * which does nothing with it, so a stream can be subscribed without using its values.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class IgnoreResultConsumer<T> implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    public final void ignoreResult(Boolean it) {
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 66828).isSupported) {
            return;
        }
    }

    @Override
    public void accept(Object bool) {
        // A value that is not a Boolean throws ClassCastException here before ignoreResult runs.
        ignoreResult((Boolean) bool);
    }
}
