/*
 * Supplies the initializer for WsConnectProtocol.lazyValue. loadValue reads the int stored in the
 * A/B settings under the WsConnectProtocol class key and logs it, and invoke boxes it for the
 * Lazy.
 */
package com.ss.android.ugc.aweme.notice.ws.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WsConnectProtocolLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final WsConnectProtocolLoader INSTANCE = new WsConnectProtocolLoader();

    @Override
    public Object invoke() {
        // Boxed because Function0 returns Object; WsConnectProtocol unboxes it through Number.
        return Integer.valueOf(loadValue());
    }

    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33861);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // There is no catch or fallback here. The int the settings manager returns is used as is,
        // and an exception reaches the caller of lazyValue, which will retry the load on its next
        // read.
        int value = AbSettingsManager.getInstance().getIntValue(WsConnectProtocol.class);
        AppLogger.log(3, "WsConnectProtocol", "value:" + value + " ");
        return value;
    }

    public WsConnectProtocolLoader() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
