package com.bytedance.ies.im.core.config2;

import com.bytedance.common.utility.m;
import com.bytedance.ies.im.core.api.ImDependencies;
import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionTypeConfigProvider extends Lambda implements Function0 {
    public static final ConnectionTypeConfigProvider instance;

    static {
        instance = new ConnectionTypeConfigProvider();
    }

    public ConnectionTypeConfigProvider() {
        super(0);
    }

    // The wifi type is always allowed, the mobile type needs Wi-Fi or 4G and above,
    // the none type needs Wi-Fi; any other value is not allowed.
    public final boolean isNetworkAllowed() {
        // This runs only inside openLazy, so the network state checked below is the one at the
        // first isOpen call.
        int type = a_2.a().b(ConnectionTypeConfig.class);

        if (type == ConnectionTypeConfig.instance.getWifiType()) {
            return true;
        }
        if (type == ConnectionTypeConfig.instance.getMobileType()) {
            m.a_2 networkType = m.e(ImDependencies.INSTANCE.getRuntimeDepend().getContext());
            return networkType.isWifi() || networkType.is4GOrHigher();
        }
        if (type == ConnectionTypeConfig.instance.getNoneType()) {
            return m.e(ImDependencies.INSTANCE.getRuntimeDepend().getContext()).isWifi();
        }
        // Any other code turns the switch off. With the default codes 1, 2 and 4, a read of 0 or 3
        // gives false.
        return false;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isNetworkAllowed());
    }
}
