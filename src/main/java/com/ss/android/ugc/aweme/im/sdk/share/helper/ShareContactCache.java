/*
 * Keeps an ordered, saved record of recent share targets. Single users are keyed by uid with value
 * 0, and group chats by conversation id with value 1. The map is loaded lazily through
 * CacheSupplier on first access. updateContacts moves each qualifying contact to the newest end,
 * then writes the whole map back through ConversationSettingsManager.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 一个简单的缓存，将最近转发到的单聊和群聊id进行存储，存在本地。
 */
public final class ShareContactCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ShareContactCache INSTANCE = new ShareContactCache();

    /**
     * Created on the first getCache call; every later update changes and saves this same map.
     */
    public static final Lazy<LinkedHashMap<String, Integer>> cache = LazyKt.lazy(CacheSupplier.INSTANCE);

    public final void updateContacts(List<IMContact> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27890).isSupported) {
            for (IMContact iMContact : list) {
                if (iMContact instanceof IMUser) {
                    IMUser iMUser = (IMUser) iMContact;
                    // Only users with follow status 2 are recorded; other users, and conversations
                    // that are not group chats, are skipped.
                    if (iMUser.getFollowStatus() == 2) {
                        // 先移除再插入，使其排到最近的位置
                        if (getCache().containsKey(iMUser.getUid())) {
                            getCache().remove(iMUser.getUid());
                        }
                        // In an insertion-ordered LinkedHashMap, put on an existing key keeps its
                        // old position, which is why the key is removed first. With [A, B, G],
                        // sharing to A gives [B, G, A].
                        getCache().put(iMUser.getUid(), 0);
                    }
                } else if (iMContact instanceof IMConversation) {
                    IMConversation iMConversation = (IMConversation) iMContact;
                    if (iMConversation.getConversationType() == ConversationType2.GROUP_CHAT) {
                        if (getCache().containsKey(iMConversation.getConversationId())) {
                            getCache().remove(iMConversation.getConversationId());
                        }
                        getCache().put(iMConversation.getConversationId(), 1);
                    }
                }
            }
            // Saved once per call after the loop, even when no contact qualified.
            ConversationSettingsManager.getInstance().setRecentShareContacts(getCache());
        }
    }

    public final LinkedHashMap<String, Integer> getCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27889);
        // Returns the lazily loaded map unless a redirect supplies one.
        return proxy.isSupported ? (LinkedHashMap) proxy.result : (LinkedHashMap) cache.getValue();
    }
}
