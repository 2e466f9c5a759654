/*
 * Reads the integer that ImSpringValueHolder caches. invoke boxes getSpringValue, which returns a
 * PatchProxy result when one is supported, and otherwise the int SettingsManager stores under
 * ImSpringValueHolder.class.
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
public final class ImSpringValueLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringValueLoader INSTANCE = new ImSpringValueLoader();

    public ImSpringValueLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getSpringValue());
    }

    /**
     * Unlike the holder, this method caches nothing, so each direct call queries SettingsManager
     * again.
     */
    public final int getSpringValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10645);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return SettingsManager.getInstance().getIntValue(ImSpringValueHolder.class);
    }
}
