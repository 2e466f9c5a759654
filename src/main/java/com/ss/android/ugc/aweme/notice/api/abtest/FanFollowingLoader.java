/*
 * Supplies the boolean for FanFollowingFlags.lazyValue. invoke boxes loadValue, which reads the
 * boolean settings entry keyed by the FanFollowingFlags class.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FanFollowingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FanFollowingLoader INSTANCE = new FanFollowingLoader();

    public FanFollowingLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Must box a Boolean, because FanFollowingFlags casts the cached value to Boolean and an
        // Integer here would throw ClassCastException.
        return Boolean.valueOf(loadValue());
    }

    public final boolean loadValue() {
        // A supported PatchProxy result takes the place of the settings read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33469);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return AbSettingsManager.getInstance().getBoolean(FanFollowingFlags.class);
    }
}
