/*
 * Loads the value behind ImLimitHolder.getLimit: the holder's Lazy calls invoke, which boxes
 * getLimitValue. getLimitValue returns a PatchProxy result when one is supported, and otherwise
 * the long that SettingsManager holds under ImLimitHolder.class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImLimitLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImLimitLoader INSTANCE = new ImLimitLoader();

    public ImLimitLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Long.valueOf(getLimitValue());
    }

    /**
     * A direct call skips the holder's cache, so SettingsManager is queried on every call.
     */
    public final long getLimitValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10628);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return SettingsManager.getInstance().getLongValue(ImLimitHolder.class);
    }
}
