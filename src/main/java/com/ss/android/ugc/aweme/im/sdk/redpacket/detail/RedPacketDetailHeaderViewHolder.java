/*
 * Companion.create inflates the header layout and builds the holder, whose constructor looks up
 * the four views once. setViewData then fills them from a RedPacketDetail and can run again on the
 * same holder when the row is rebound.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetail;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

/**
 * First row of the red packet detail list: the sender's avatar and name, the packet's title, and
 * the amount the current user received (hidden when nothing was received).
 */
public final class RedPacketDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public final String conversationId;
    public final AvatarImageView avatarView;
    public final DmtTextView nameView;
    public final DmtTextView titleView;
    public final DmtTextView amountView;

    /**
     * Finds each view once here so that every later setViewData call only sets values.
     * conversationId is kept on the holder but is not read by anything in this class.
     */
    public RedPacketDetailHeaderViewHolder(View itemView, String conversationId) {
        super(itemView);
        this.conversationId = conversationId;
        avatarView = itemView.findViewById(R.id.im_red_packet_header_avatar);
        nameView = itemView.findViewById(R.id.im_red_packet_header_name);
        titleView = itemView.findViewById(R.id.im_red_packet_header_title);
        amountView = itemView.findViewById(R.id.im_red_packet_header_amount);
    }

    /**
     * A null sender leaves the avatar and name as an earlier bind left them. The title and amount
     * are always rewritten, so they never carry over from an earlier bind.
     */
    public final void setViewData(RedPacketDetail detail) {
        RedPacketUserInfo sender = detail.user;
        if (sender != null) {
            ImFrescoHelper.bindAvatar(avatarView, sender.avatar);
            nameView.setText(sender.nickname);
        }
        RedPacketInfo2 info = detail.info;
        titleView.setText(info != null ? info.getTitle() : null);
        // A missing info counts as 0 received. Only an amount above 0 is shown, so the amount row
        // stays gone both for a null info and for a zero.
        long received = info != null ? info.getCurUserReceivedAmount() : 0L;
        if (received > 0) {
            // The amount is formatted from cents by formatCents, and the string resource
            // R.string.um is appended after it.
            amountView.setText(RedPacketUtils.instance.formatCents(received) + RedPacketErrorsKt.getString(R.string.um));
            amountView.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.GONE);
        }
    }

    public static final class Companion {
        public final RedPacketDetailHeaderViewHolder create(ViewGroup parent, String conversationId) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
            // Passing true would add it to the parent twice.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_red_packet_detail_header, parent, false);
            return new RedPacketDetailHeaderViewHolder(itemView, conversationId);
        }
    }
}
