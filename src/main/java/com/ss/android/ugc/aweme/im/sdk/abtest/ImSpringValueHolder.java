/*
 * Gives static access to an integer read from SettingsManager through ImSpringValueLoader.
 * valueLazy runs the loader on the first getValue call, and every later call returns that cached
 * number unless PatchProxy supplies one.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSpringValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSpringValueHolder instance = new ImSpringValueHolder();
    public static final Lazy valueLazy = LazyKt.lazy(ImSpringValueLoader.INSTANCE);

    public static final int getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10646);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) valueLazy.getValue()).intValue();
    }
}
