/*
 * Feeds the result of a sender lookup back into a group invite card. Each instance holds the card
 * info, the holder and the exact content object it was built for. Both the result path and the
 * error path pass these, with the card's group name, to GroupInviteViewHolder.refreshInviteText,
 * which ignores the update if the holder has since moved to other content.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GroupInviteContent;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupInviteCardInfo;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class GroupInviteQueryCallback implements UserQueryCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupInviteCardInfo cardInfo;
    public final GroupInviteContent inviteContent;
    public final GroupInviteViewHolder viewHolder;

    @Override // com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback
    public void onQueryError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 15302).isSupported) {
            return;
        }
        GroupInviteViewHolder.refreshInviteText(this.viewHolder, null, this.cardInfo.getGroupName(), this.inviteContent);
        ImLog.logError("GroupInviteViewHolder", "bind onQueryError: " + th.getMessage());
    }

    @Override // com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback
    public void onQueryResult(IMUser iMUser) {
        if (PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 15301).isSupported) {
            return;
        }
        GroupInviteViewHolder.refreshInviteText(this.viewHolder, iMUser, this.cardInfo.getGroupName(), this.inviteContent);
    }

    /**
     * Stores the three references that both callback methods need later.
     */
    public GroupInviteQueryCallback(GroupInviteCardInfo groupInviteCardInfo, GroupInviteViewHolder groupInviteViewHolder, GroupInviteContent groupInviteContent) {
        this.cardInfo = groupInviteCardInfo;
        this.viewHolder = groupInviteViewHolder;
        this.inviteContent = groupInviteContent;
    }
}
