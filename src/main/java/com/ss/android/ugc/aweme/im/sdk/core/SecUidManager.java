/*
 * Resolves a user's sec uid by falling back through the IMUser itself, the locally cached contact,
 * and an in-memory map from uid to sec uid. SecUidSyncListener fills that map when a participant
 * update names a user the user cache does not hold; getCachedSecUid reads it. registerListener
 * attaches that listener to the IM platform and unregisterListener detaches it. Lookups still work
 * without the listener, but then they see only what the map already holds.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.manager.ImManager;
import com.bytedance.im.core.model.ParticipantUpdateListener;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class SecUidManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the first registerListener and cleared by unregisterListener; a non-null value means
     * the listener was registered.
     */
    public static ParticipantUpdateListener listener;
    public static final SecUidManager INSTANCE = new SecUidManager();
    /**
     * Holds uid strings mapped to sec uids for users the participant listener saw but could not
     * find in the user cache. As a ConcurrentHashMap it allows puts and gets from different
     * threads without extra locking.
     */
    public static ConcurrentHashMap<String, String> secUidCache;

    static {
        SecUidManager.secUidCache = new ConcurrentHashMap<String, String>();
    }

    /**
     * Static accessor that ignores its argument and returns the shared map; SecUidSyncListener
     * uses it to store entries.
     */
    public static final ConcurrentHashMap getSecUidCache(final SecUidManager secUidManager) {
        return SecUidManager.secUidCache;
    }

    /**
     * Returns an empty string when the uid is empty, absent from the map, or mapped to an empty
     * value. The emptiness check also keeps a null key away from the map, so this path never
     * returns null.
     */
    public final String getCachedSecUid(final String s) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 16837);
        if (result.isSupported) {
            return (String) result.result;
        }
        String secUid;
        if (TextUtils.isEmpty((CharSequence)s)) {
            secUid = "";
        }
        else {
            secUid = SecUidManager.secUidCache.get(s);
            if (TextUtils.isEmpty((CharSequence)secUid)) {
                secUid = "";
            }
        }
        return secUid;
    }

    /**
     * Uses the user when one is given; only when user is null does it look up the map under s, and
     * s is ignored otherwise.
     */
    public final String resolveSecUid(final IMUser user, final String s) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{user, s}, this, changeQuickRedirect, false, 16835);
        if (result.isSupported) {
            return (String) result.result;
        }
        String secUid;
        if (user == null) {
            secUid = this.getCachedSecUid(s);
        }
        else {
            secUid = this.getSecUid(user);
        }
        return secUid;
    }

    /**
     * Takes the first non-empty sec uid in this order: the user's own, the local contact for the
     * user's uid, then the map entry for that uid, else an empty string. Example: uid "42" with no
     * sec uid, no local contact and a map of {"42": "x"} gives "x". A null user or an empty uid
     * gives "" without any lookup.
     */
    public final String getSecUid(final IMUser user) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 16830);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (user != null) {
            if (!TextUtils.isEmpty((CharSequence)user.getUid())) {
                String secUid;
                if (TextUtils.isEmpty((CharSequence)user.getSecUid())) {
                    final IMContact localUser = IMUserCache.getLocalUser(user.getUid(), (String) null);
                    if (localUser != null && !TextUtils.isEmpty((CharSequence)localUser.getSecUid())) {
                        secUid = localUser.getSecUid();
                    }
                    else {
                        secUid = this.getCachedSecUid(user.getUid());
                    }
                }
                else {
                    secUid = user.getSecUid();
                }
                return secUid;
            }
        }
        return "";
    }

    /**
     * Looks up the local contact for uid s and resolves its sec uid; the resolved value is neither
     * returned nor stored here.
     */
    public final void prefetchSecUid(final String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 16833).isSupported) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence)s)) {
            return;
        }
        // When no local contact exists, resolveSecUid falls back to the map entry for s.
        this.resolveSecUid(IMUserCache.getLocalUser(s, (String) null), s);
    }

    public final void registerListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16831).isSupported) {
            return;
        }
        // Creates the listener lazily as the SecUidSyncListener singleton; the platform receives
        // it on every call, not only the first.
        if (SecUidManager.listener == null) {
            SecUidManager.listener = SecUidSyncListener.INSTANCE;
        }
        final ImManager platformService2 = ImPlatform.getPlatformService();
        final ParticipantUpdateListener listener = SecUidManager.listener;
        platformService2.addConversationListener(listener);
    }

    public final void unregisterListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16832).isSupported) {
            return;
        }
        // Does nothing when no listener was registered, so a second call has no effect.
        if (SecUidManager.listener != null) {
            final ImManager platformService2 = ImPlatform.getPlatformService();
            // The platform holds a single conversation listener that add assigns, so null clears it.
            platformService2.addConversationListener(null);
            SecUidManager.listener = null;
        }
    }
}
