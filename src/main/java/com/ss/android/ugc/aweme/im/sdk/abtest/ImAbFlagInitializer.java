/*
 * Computes the boolean that ImAbFlag.lazyEnabled caches. A supported PatchProxy result comes
 * first. Next comes the value returned by the d_2 call chain for ImAbFlag.class. If that call
 * throws an Exception, ImAbFlag.isEnabled is used, which is false.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ImAbFlagInitializer extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImAbFlagInitializer INSTANCE = new ImAbFlagInitializer();

    public ImAbFlagInitializer() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10230);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean value = false;
        // Only Exception is caught, so an Error propagates. Because a Kotlin Lazy stores no value
        // when its initializer throws, the next read runs this again.
        try {
            value = imsaas.com.bytedance.a.a.d_2.a().a(ImAbFlag.class);
        } catch (Exception e) {
            boolean result = ImAbFlag.instance.isEnabled();
            return result;
        }
        return value;
    }

}
