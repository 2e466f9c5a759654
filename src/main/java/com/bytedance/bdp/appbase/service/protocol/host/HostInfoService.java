/*
 * Supplies host data to a sandboxed app context by reading two services from the BdpManager
 * singleton. User info is fetched again on every call. General host info is built once, stored in
 * a public field and returned from there afterwards. onDestroy does nothing, so the cached value
 * lives as long as this service object.
 */
package com.bytedance.bdp.appbase.service.protocol.host;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.DevicesUtil;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.HostInfo;
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.UserInfo;

import kotlin.Metadata;

/**
 * 宿主信息（业务），包含HostApp的userId，RegularHostAppInfo。
 */
@Metadata
public class HostInfoService extends ContextService<SandboxAppContext> {
    /**
     * 获取宿主的用户信息
     */
    public HostAppUserInfo getHostAppUserInfo() {
        // The account service is queried on each call and nothing is cached, so each call returns
        // the login state as it is at that moment.
        UserInfo userInfo = BdpManager.getInst().getService(BdpAccountService.class).getUserInfo();

        return new HostAppUserInfo(
                userInfo.userId,
                userInfo.secUserId,
                userInfo.sessionId,
                userInfo.login
        );
    }

    /**
     * Cache for getRegularHostAppInfo; it is null until the first call. Because the field is
     * public, setting it back to null makes the next call rebuild it.
     */
    public RegularHostAppInfo regularHostAppInfo;
    /**
     * 获取宿主通用信息
     */
    public RegularHostAppInfo getRegularHostAppInfo() {
        // Once built, the same instance is returned every time, so later changes to the host info
        // are not picked up.
        if (regularHostAppInfo != null) {
            return regularHostAppInfo;
        }
        HostInfo hostInfo = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo();

        // Five values come from the host's HostInfo, and the sixth is read from the application
        // context through DevicesUtil.
        RegularHostAppInfo appInfo =
                new RegularHostAppInfo(hostInfo.getAppId(),
                        hostInfo.getAppName(),
                        hostInfo.getChannel(),
                        hostInfo.getVersionCode(),
                        hostInfo.getUpdateVersionCode(),
                        DevicesUtil.getVersion(getContext().getApplicationContext()));

        // The instance is stored before returning so that later calls take the early return. Two
        // threads calling at the same time can each build an instance, and the last write wins.
        regularHostAppInfo = appInfo;

        return appInfo;
    }

    public HostInfoService(SandboxAppContext context) {
        super(context);
    }

    /**
     * Nothing is released here, and regularHostAppInfo is not cleared.
     */
    @Override
    public void onDestroy() {
    }
}
