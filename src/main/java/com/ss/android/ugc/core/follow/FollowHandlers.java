/*
 * Builds the default handler list for a user; FollowButton uses it when bind gets no custom list.
 */
package com.ss.android.ugc.core.follow;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.follow.action.BlockedFollowAction;
import com.ss.android.ugc.core.follow.action.FollowPromptAction;
import com.ss.android.ugc.core.follow.action.LoginFollowAction;
import com.ss.android.ugc.core.follow.action.UnfollowConfirmAction;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FollowHandlers {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new ArrayList on each call, holding four handlers for the same user in this order:
     * LoginFollowAction, FollowPromptAction, UnfollowConfirmAction, BlockedFollowAction. A
     * supported PatchProxy result is returned in its place.
     */
    public static final List<FollowActionHandler> createHandlers(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, changeQuickRedirect, true, 42420);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LoginFollowAction(userStruct));
        arrayList.add(new FollowPromptAction(userStruct));
        arrayList.add(new UnfollowConfirmAction(userStruct));
        arrayList.add(new BlockedFollowAction(userStruct));
        return arrayList;
    }
}
