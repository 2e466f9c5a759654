/*
 * Builds the list of share platforms offered to the user from the remote share setting.
 * getPlatforms walks the configured sharePlatforms in order, createPlatform turns each known id
 * into a platform subclass, and createShareSession gives each platform a new ShareAction chosen by
 * shareMethod. Nothing is cached: each call reads the setting again and returns new objects.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SharePlatformConfig;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.impl.action2.CommandShareAction;
import com.ss.android.ugc.sicily.share.impl.action2.LinkShareAction;
import com.ss.android.ugc.sicily.share.impl.action2.ShareAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class SharePlatformRegistry {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Single shared instance; the class holds no instance fields, so this only gives callers one
     * access point.
     */
    public static final SharePlatformRegistry instance = new SharePlatformRegistry();

    /**
     * Called once per created platform, so no two platforms share one sharer object, and each call
     * reads shareMethod again.
     */
    private final ShareAction createShareSession() {
        ShareAction shareAction;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66926);
        if (proxy.isSupported) {
            return (ShareAction) proxy.result;
        }
        // 配置为1时使用口令分享，否则使用链接分享
        Integer num = ShareFacade.INSTANCE.getShareSetting().shareMethod;
        // A null shareMethod, or any value other than 1, selects link sharing.
        if (num != null && num.intValue() == 1) {
            shareAction = new CommandShareAction();
        } else {
            LinkShareAction linkShareAction = new LinkShareAction();
            shareAction = linkShareAction;
            // useShortLink is set to false on every link action made here.
            linkShareAction.useShortLink = false;
        }
        return shareAction;
    }

    /**
     * Returns null for an id that matches none of the four key names, and getPlatforms drops such
     * entries.
     */
    private final SharePlatform createPlatform(SharePlatformConfig sharePlatformConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePlatformConfig}, this, patchRedirect, false, 66927);
        if (proxy.isSupported) {
            return (SharePlatform) proxy.result;
        }
        // Ids are matched against SharePlatform key names. Intrinsics.areEqual accepts a null id,
        // which matches nothing.
        String platformId = sharePlatformConfig.getPlatformId();
        if (Intrinsics.areEqual((Object) platformId, (Object) com.ss.android.ugc.sicily.share.api.SharePlatform.QQ.getKeyName())) {
            return new QqPlatform(createShareSession(), sharePlatformConfig);
        }
        if (Intrinsics.areEqual((Object) platformId, (Object) com.ss.android.ugc.sicily.share.api.SharePlatform.WEIBO.getKeyName())) {
            return new WeiboPlatform(createShareSession(), sharePlatformConfig);
        }
        if (Intrinsics.areEqual((Object) platformId, (Object) com.ss.android.ugc.sicily.share.api.SharePlatform.WEIXIN.getKeyName())) {
            return new WeixinPlatform(createShareSession(), sharePlatformConfig);
        }
        if (Intrinsics.areEqual((Object) platformId, (Object) com.ss.android.ugc.sicily.share.api.SharePlatform.WEIXIN_MOMENT.getKeyName())) {
            return new WeixinMomentPlatform(createShareSession(), sharePlatformConfig);
        }
        return null;
    }

    /**
     * Example: sharePlatforms holding configs with the WEIBO key name, an unknown id and the QQ
     * key name, in that order, gives [WeiboPlatform, QqPlatform].
     */
    public final List<SharePlatform> getPlatforms() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66928);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<SharePlatformConfig> list = ShareFacade.INSTANCE.getShareSetting().sharePlatforms;
        if (list != null) {
            // Platforms keep the order of sharePlatforms. A null list gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList();
            for (SharePlatformConfig sharePlatformConfig : list) {
                SharePlatform createPlatform = createPlatform(sharePlatformConfig);
                if (createPlatform != null) {
                    arrayList.add(createPlatform);
                }
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }
}
