/*
 * Implements the relation service: it loads recent contacts through a RelationsListLoader and
 * queries single users through IMUserCache. Loaded lists go to RecentContactLoadCallback and load
 * errors to RecentContactErrorCallback, and both report to the caller's listener.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.RelationsListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.service.IImRelationService;

import kotlin.Metadata;

@Metadata
public final class ImRelationServiceImpl implements IImRelationService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadRecentContact(IImRelationService.RelationLoadListener listener) {
        if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 27786).isSupported)
            return; 
        RelationViewState relationViewState = new RelationViewState(1, false);
        relationViewState.isFirstLoad = false;
        relationViewState.isSelected = true;
        // Both callbacks are subscribed before refresh() starts the load; mask 12 leaves the third
        // and fourth parameters at their defaults.
        ContactListLoader.subscribe$default(new RelationsListLoader("ImRelationService-loadRecentContact", relationViewState), new RecentContactLoadCallback(listener), new RecentContactErrorCallback(listener), null, null, 12, null).refresh();
    }

    @Override
    public void queryIMUser(String uid, String secUid, UserQueryCallback callback) {
        if (PatchProxy.proxy(new Object[] {uid, secUid, callback}, this, changeQuickRedirect, false, 27782).isSupported)
            return;
        // && binds tighter than ||, so a non-empty uid is enough on its own, and otherwise secUid
        // must be non-empty. Example: uid null with a non-empty secUid queries the cache, while
        // uid and secUid both empty reach onQueryError with an IllegalArgumentException.
        if (uid != null && uid.length() != 0 || secUid.length() != 0) {
            IMUserCache.queryUser(uid, secUid, "ImRelationService-queryIMUser", callback);
            return;
        }
        callback.onQueryError(new IllegalArgumentException("query user uid and secUid empty: " + uid + ", " + secUid));
    }
}
