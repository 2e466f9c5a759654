/*
 * Supplies the starting map of recent share targets. It reads the saved recent share contacts from
 * ConversationSettingsManager. When nothing is saved, it falls back to a new ShareLruMap built
 * with 10. ShareContactCache hands the singleton INSTANCE to a Kotlin lazy, so invoke normally
 * runs on the first cache read.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.share.model.ShareLruMap;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheSupplier extends Lambda<LinkedHashMap<String, Integer>>
        implements Function0<LinkedHashMap<String, Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final CacheSupplier INSTANCE = new CacheSupplier();

    public CacheSupplier() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final LinkedHashMap<String, Integer> invoke() {
        // When a redirect is installed and reports isSupported, its result replaces the whole body
        // and the saved map is not read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27888);
        if (proxy.isSupported) {
            return (LinkedHashMap) proxy.result;
        }
        LinkedHashMap<String, Integer> savedContacts = ConversationSettingsManager.getInstance().getRecentShareContacts();
        // 本地没有记录时新建一个缓存
        return savedContacts == null ? new ShareLruMap<>(10) : savedContacts;
    }
}
