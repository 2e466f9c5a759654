/*
 * Supplies one extra common parameter, need_personal_recommend, whose value is the current
 * recommendation switch status from RecommendSwitchStore written as a string. The factory method
 * first asks ServiceLookup for a registered ICustomCommonParam and only falls back to one shared
 * instance of this class when none is found.
 */
package com.ss.android.ugc.sicily.compliance.impl.recommend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.applog.api.ICustomCommonParam;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@Metadata
public final class AccountCustomCommonParam implements ICustomCommonParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Map<String, String> provideCustomCommonParam() {
        // A hotfix patch registered for this method can supply the map instead, and then the store
        // is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49964);
        if (result.isSupported) {
            return (Map) result.result;
        }
        String str;
        String key = "need_personal_recommend";
        // The status is read on every call, so a change made through the write bridge shows up the
        // next time the parameter is built, for example "1" becomes "0".
        str = String.valueOf(RecommendSwitchStore.getSwitchStatus());
        return MapsKt.mapOf(new Pair<>(key, str));
    }

    public static ICustomCommonParam createICustomCommonParambyMonsterPlugin(boolean checkPlugin) {
        // A service found by the lookup always wins over the local instance.
        Object service = ServiceLookup.getService(ICustomCommonParam.class, checkPlugin);
        if (service != null) {
            return (ICustomCommonParam) service;
        }
        // Lazily created singleton when no service is provided
        if (ServiceLookup.customCommonParamInstance == null) {
            // The null check runs again inside the lock so that two threads that both saw null
            // still create only one instance.
            synchronized (ICustomCommonParam.class) {
                if (ServiceLookup.customCommonParamInstance == null) {
                    ServiceLookup.customCommonParamInstance = new AccountCustomCommonParam();
                }
            }
        }
        return (AccountCustomCommonParam) ServiceLookup.customCommonParamInstance;
    }
}
