/*
 * Gives the monitoring library, through the b_2 interface, the request headers and the current
 * user id as a number. MonitorInitTask passes a new instance into its config builder.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.monitor;

import com.bytedance.apm.core.b_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ConfigProvider implements b_2 {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Map<String, String> a() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50211);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // A new HashMap is filled by NetUtil.a on each call, so separate calls never return the
        // same map object.
        Map headers = new HashMap();
        NetUtil.a(headers, true);
        return headers;
    }

    @Override
    public long c() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50212);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // The uid text from the account service is parsed as a long; an empty uid maps to 0, while
        // "12345", for example, gives 12345L.
        String uid = AccountImpl.createIAccountbyMonsterPlugin(false).currentUid();
        if (uid.length() == 0) {
            return 0L;
        }
        else {
            return Long.parseLong(uid);
        }
    }

    @Override
    public String b() {
        return "";
    }
}
