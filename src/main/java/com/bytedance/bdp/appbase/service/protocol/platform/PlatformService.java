package com.bytedance.bdp.appbase.service.protocol.platform;

import android.content.SharedPreferences;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.utils.BdpAppKVUtil;

/**
 * Login to the mini-app open platform and the user's bound phone number. The platform session of
 * each app and the anonymous id are read from the "bdp_platform" preferences.
 */
public abstract class PlatformService extends ContextService<BaseAppContext> {
    public PlatformService(BaseAppContext context) {
        super(context);
    }

    public abstract void loginPlatform(String hostSession, long startTime, PlatformLoginListener listener);

    public abstract void requestGetBindPhoneNumber(boolean trackEvent, boolean forceLogin, BindPhoneNumberListener listener);

    public abstract void requestLoginPlatform(boolean forceLoginHostClient, long startTime, PlatformLoginListener platformLoginListener, HostClientLoginListener hostClientLoginListener);

    private SharedPreferences preferences() {
        return BdpAppKVUtil.getInstance().getSharedPreferences(getContext().getApplicationContext(), "bdp_platform");
    }

    /** The platform session of the app, or null before a login stored one. */
    public String getPlatformSession(String appId) {
        return preferences().getString("session_" + appId, null);
    }

    /** The anonymous id the platform gave this device, or null before one was stored. */
    public String getLocalTmpId() {
        return preferences().getString("anonymous_id", null);
    }

    @Override
    public void onDestroy() {
    }
}
