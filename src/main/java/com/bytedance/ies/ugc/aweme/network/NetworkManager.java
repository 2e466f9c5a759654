package com.bytedance.ies.ugc.aweme.network;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.net2.Config2;
import com.ss.android.ugc.aweme.net2.ConfigListener;

/**
 * Sets up the app's network from a Config2: the kernel gets the config's depend, and the config's
 * interceptors join every Retrofit made after. init tells the listener when it starts, and when it
 * succeeded or failed.
 */
public final class NetworkManager {
    public static final NetworkManager INSTANCE = new NetworkManager();

    private volatile Config2 config;
    private boolean prepared;

    private NetworkManager() {
    }

    public Config2 getConfig() {
        return config;
    }

    public void init(Config2 config, ConfigListener listener) {
        this.config = config;
        listener.onInit(config);
        listener.onStart(config);
        try {
            prepare();
        } catch (RuntimeException e) {
            listener.onFailure(config);
            return;
        }
        listener.onSuccess(config);
    }

    /**
     * Applies the first config given to init, once; before init it does nothing.
     */
    public synchronized void prepare() {
        Config2 config = this.config;
        if (prepared || config == null) {
            return;
        }
        if (config.httpClient != null) {
            TTNetInit.setTTNetDepend(config.httpClient);
        }
        for (Interceptor interceptor : config.interceptors) {
            RetrofitUtils.a(interceptor);
        }
        TTNetInit.preInitCronetKernel();
        prepared = true;
    }
}
