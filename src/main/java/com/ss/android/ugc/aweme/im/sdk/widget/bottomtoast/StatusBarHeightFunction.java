/*
 * Supplies the value for BottomToast.statusBarHeightLazy. When the lazy is first read, invoke
 * returns ScreenUtils.getNavigationBarHeight boxed as an Integer, and the lazy keeps that value
 * for later reads.
 */
package com.ss.android.ugc.aweme.im.sdk.widget.bottomtoast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StatusBarHeightFunction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StatusBarHeightFunction INSTANCE = new StatusBarHeightFunction();

    @Override
    public Object invoke() {
        return getNavigationBarHeight();
    }

    /**
     * Returns the PatchProxy result instead when PatchProxy reports the call as supported.
     */
    public final int getNavigationBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30616);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ScreenUtils.getNavigationBarHeight();
    }

    public StatusBarHeightFunction() {
        super(0);
    }
}
