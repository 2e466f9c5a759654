/*
 * Share item for a user: its share id is the user's secUid, and its share type is a fixed string.
 */
package com.ss.android.ugc.sicily.share.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserShareItem extends ShareItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UserStruct user;

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66754);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // user is dereferenced directly, so this item must be built with a non-null UserStruct
        // before getShareId is called.
        return this.user.getSecUid();
    }

    public UserShareItem(UserStruct userStruct) {
        // The null argument selects the ShareItem overload that takes a DefaultConstructorMarker,
        // which calls the no-argument constructor.
        super(null);
        this.user = userStruct;
    }

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareType() {
        return "kesong_share_user";
    }
}
