/*
 * Splits one batched user-list response back into the separate requests that were merged into it.
 * For each FetchRequest in requests that has a callback, it calls onQueryResult with the response
 * user whose secUid matches the request's, or onQueryError when the batch failed or no user
 * matched. Requests without a callback are skipped, since nobody is waiting for them.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BatchFetchCallback extends ImCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds IMUserCache.FetchRequest items without a type parameter. BufferFlushConsumer passes
     * its deduplicated list, so each callback appears here at most once.
     */
    public final List requests;

    public BatchFetchCallback(List requests) {
        super();
        this.requests = requests;
    }

    @Override
    public void onError(Throwable error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16667).isSupported) {
            return;
        }
        // The base ImCallback handling runs first. Then each waiting callback gets a new
        // IllegalStateException of its own rather than the original throwable.
        super.onError(error);
        for (IMUserCache.FetchRequest request : (List<IMUserCache.FetchRequest>) requests) {
            if (request.callback != null) {
                request.callback.onQueryError(new IllegalStateException("fetchUserListWithSecUid error"));
            }
        }
    }

    @Override
    public void onResult(ImResponseModel response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16668).isSupported) {
            return;
        }
        for (IMUserCache.FetchRequest request : (List<IMUserCache.FetchRequest>) requests) {
            if (request.callback != null) {
                Iterable users = response.users;
                if (users != null) {
                    Object match = null;
                    for (Object candidate : users) {
                        // Matching uses only secUid, with null-safe equality. A request made by
                        // uid or openUid alone has a null secUid, so it matches only a response
                        // user whose secUid is also null.
                        if (Intrinsics.areEqual((Object) request.secUid, (Object) ((IMContact) candidate).getSecUid())) {
                            match = candidate;
                            break;
                        }
                    }
                    IMUser user = (IMUser) match;
                    if (user != null) {
                        request.callback.onQueryResult(user);
                        continue;
                    }
                }
                // Reached when response.users is null or holds no matching user. Each caller
                // therefore still hears back exactly once.
                request.callback.onQueryError(new IllegalStateException("not find user"));
            }
        }
    }
}
