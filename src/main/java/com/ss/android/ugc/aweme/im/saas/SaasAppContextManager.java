package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * The hosts the IM SaaS talks to (IM server, token, websocket and the IM business API) and the
 * host app's facts as the IM service reads them.
 */
public final class SaasAppContextManager {
    /**
     * The aid the IM server knows the host by, the one HostSicilyInitializer checks.
     */
    public static final int SAAS_APP_ID = 325528;

    public static final String ORIGINAL_IM_HOST = "https://im-open.example";

    public static final String TOKEN_HOST = "https://im-open.example";

    public static final String WS_HTTP_HOST = "https://push-gateway.example";

    public static final String WS_URL = "wss://push-gateway.example/ws/v2";

    public static final String IM_BUSINESS_API_HOST = "https://im-open.service.example/aweme/v1/";

    private static final HostAppContext HOST_APP_CONTEXT = new HostAppContext();

    private SaasAppContextManager() {
    }

    public static HostAppContext getHostAppContextManager() {
        return HOST_APP_CONTEXT;
    }

    /**
     * The host app's version, channel and name, read from AppContextManager at call time.
     */
    public static final class HostAppContext {
        public long getVersionCode() {
            return AppContextManager.getVersionCode();
        }

        public String getChannel() {
            return AppContextManager.getChannel();
        }

        public String getAppName() {
            return AppContextManager.getAppName();
        }
    }
}
