/*
 * Per-user callback used while building a room's participant list: each fetched model is cached in
 * the helper's session map under the uid this collector was made for, then appended to one of two
 * caller-owned lists by follow status.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SessionUserCollector extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<XrUserModel> followedUsers;
    public final List<XrUserModel> otherUsers;
    public final String uid;

    @Override
    public Object invoke(Object userModel) {
        invoke((XrUserModel) userModel);
        return Unit.INSTANCE;
    }

    public SessionUserCollector(String str, List list, List list2) {
        super(1);
        this.uid = str;
        this.followedUsers = list;
        this.otherUsers = list2;
    }

    public final void invoke(XrUserModel userModel) {
        if (PatchProxy.proxy(new Object[]{userModel}, this, changeQuickRedirect, false, 20790).isSupported) {
            return;
        }
        XrChatRoomSessionHelper.INSTANCE.getSessionMap().put(this.uid, userModel);
        Integer num = userModel.followStatus;
        // A follow status of exactly 2 goes to followedUsers; null or any other value goes to
        // otherUsers, and the helper later places the followed users first.
        if (num == null || num.intValue() != 2) {
            this.otherUsers.add(userModel);
        } else {
            this.followedUsers.add(userModel);
        }
    }
}
