/*
 * Holds a fixed list of six registry name strings and one check that InnerNoticePushManager's
 * in-app eligibility test calls. The list is filled once in the static initializer, and the check
 * never reads it.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextMonitor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class GuideRegistryNames {

    public static ChangeQuickRedirect quickRedirect;
    public static final GuideRegistryNames INSTANCE = new GuideRegistryNames();

    public static final List<String> registryNames;

    /**
     * Unless the proxy supplies a result, this refreshes AppContextMonitor state and then answers
     * false, so the in-app path of InnerNoticePushManager.isEligible fails at this call.
     */
    public final boolean hasGuideBlocking() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24966);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        AppContextMonitor.INSTANCE.refreshState();
        return false;
    }

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("ThemeGuideRegistry");
        arrayList.add("FillCollegePopViewRegistry");
        arrayList.add("PrivacyFavoriteGuideRegistry");
        arrayList.add("UniqueIdGuideRegistry");
        arrayList.add("AvatarAndNickNameGuideRegistry");
        arrayList.add("RecommendUserDialogRegistryForProfile");
        registryNames = arrayList;
    }
}
