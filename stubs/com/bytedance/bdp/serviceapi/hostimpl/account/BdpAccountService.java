// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to tell the mini-app base about its signed-in user and to
// open its login screen.
package com.bytedance.bdp.serviceapi.hostimpl.account;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.account.callback.LoginCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.UserInfo;

public interface BdpAccountService extends IBdpService {
    UserInfo getUserInfo();

    void login(Activity activity, LoginCallback callback);
}
