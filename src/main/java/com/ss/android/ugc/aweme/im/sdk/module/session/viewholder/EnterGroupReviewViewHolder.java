package com.ss.android.ugc.aweme.im.sdk.module.session.viewholder;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.ItemAnimationManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.sender.SessionSender;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

/**
 * The row of pending requests to join the user's groups: its icon, its name and the count of
 * requests waiting as a badge.
 */
public class EnterGroupReviewViewHolder extends BaseSessionViewHolder {

    public EnterGroupReviewViewHolder(View itemView, SessionSender sender, ItemAnimationManager animationManager) {
        super(itemView, sender, animationManager);
    }

    @Override
    public void bind(SessionRequest session, int position) {
        super.bind(session, position);
        ImFrescoHelper.bindAvatar(this.avatarView, session);
        this.nameView.setText(session.getKey());
        this.pointView.setVisibility(View.GONE);
        this.badgeView.setVisibility(session.priority > 0 ? View.VISIBLE : View.GONE);
        this.badgeView.setBadgeCount(session.priority);
        updateBadges();
    }
}
