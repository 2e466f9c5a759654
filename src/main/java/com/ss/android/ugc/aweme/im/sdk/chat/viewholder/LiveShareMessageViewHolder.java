/*
 * Renders a shared live-room card: owner name, status text and an action button whose state
 * follows the card's status, where 0 or 1 counts as enabled. Each bind first reports the room to
 * the hosting FragmentActivity's ChatLiveViewModel as not enabled, then sets the button. A click
 * on the card or the button goes through onActionClick and reports the room as enabled again, but
 * only when the status is 0 or 1 and a room id exists. initViews finds the views, wires the button
 * and, after layout, caps the owner-name width.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarListView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareLiveMessage;
import com.ss.android.ugc.aweme.im.sdk.live.ChatLiveViewModel;

import androidx.fragment.app.FragmentActivity;

import kotlin.Metadata;

@Metadata
public class LiveShareMessageViewHolder extends BaseChatViewHolder<ShareLiveMessage> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Assigned in initViews before it is used to load the status strings.
     */
    public Context context;

    public DmtTextView ownerNameText;

    public DmtTextView statusText;

    public DmtTextView subtitleText;

    public View contentView;

    public AvatarListView avatarList;

    public DmtTextView labelText;

    public DmtTextView actionButton;

    public View anchorView;

    @Override
    public void bind(Message2 msg, Message2 prevMsg, ShareLiveMessage content, int relation) {
        if (PatchProxy.proxy(new Object[]{msg, prevMsg, content, relation}, this, quickRedirect, false, 15271).isSupported) {
            return;
        }
        super.bind(msg, prevMsg, content, relation);
        // Tags the focus container with a fixed type value.
        focusListener.setTag(50331648, Integer.valueOf(53));
        if (content != null) {
            ownerNameText.setText(content.getRoomOwnerName());
            if (!isSelfMessage()) {
                ImSaasHelper.markLogicModify("mobFeedLiveShareMessageShow");
            }
        }
        // This runs even with null content. The button is then disabled with the second label, and
        // notifyLiveShareStatus does nothing.
        updateButtonState();
        // The card listener is replaced on every bind, while the button listener is set once in
        // initViews; both lead to showActionIfReady.
        focusListener.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 15247).isSupported) {
                    return;
                }
                onActionClick(LiveShareMessageViewHolder.this);
            }

        });
    }

    /**
     * Nothing is reported unless the owner-name view's activity is a FragmentActivity and content
     * is set. The uuid is null when there is no extraCallback.
     */
    private void notifyLiveShareStatus(boolean isLiveShareEnable) {
        if (PatchProxy.proxy(new Object[]{(byte) (isLiveShareEnable ? 1 : 0)}, this, quickRedirect, false, 15255).isSupported) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(ownerNameText);
        FragmentActivity fragmentActivity = (FragmentActivity) (activity instanceof FragmentActivity ? activity : null);
        if (fragmentActivity != null && this.content != null) {
            ChatLiveViewModel.Companion.obtain(fragmentActivity)
                    .updateStatus(this.extraCallback != null ? this.extraCallback.getUuid() : null, this.content.getRoomId(),
                            this.content.getStatus(), isLiveShareEnable);
        }
    }

    private void showActionIfReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15257).isSupported) {
            return;
        }
        // Only status 0 or 1 qualifies. Any other value, for example 2, skips the report, as does
        // a null room id.
        if ((this.content != null && this.content.getStatus() == 1)
                || (this.content != null && this.content.getStatus() == 0)) {
            if ((this.content != null ? this.content.getRoomId() : null) != null) {
                notifyLiveShareStatus(true);
            }

        }
    }

    private void updateButtonState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15259).isSupported) {
            return;
        }
        // The room is reset to not enabled before the button state is decided, so a rebound card
        // never keeps an earlier enabled report.
        notifyLiveShareStatus(false);
        boolean isEnable = (this.content != null && this.content.getStatus() == 1)
                || (this.content != null && this.content.getStatus() == 0);
        // Enabled state and label come from the same status test: enabled cards get one label
        // string, and others get the second.
        if (actionButton != null) {
            actionButton.setEnabled(isEnable);
            actionButton.setText(isEnable ? actionButton.getResources().getText(2131756264)
                    : actionButton.getResources().getText(2131756266));
        }
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15265).isSupported) {
            return;
        }
        super.initViews();

        this.context = itemView.getContext();

        this.focusListener = ContentViewContainer.Companion.wrap(itemView.findViewById(R.id.privacy_policy_content));
        this.ownerNameText = itemView.findViewById(R.id.profile_action_name);
        this.statusText = itemView.findViewById(2131297480);
        this.subtitleText = itemView.findViewById(R.id.message_view);
        this.contentView = itemView.findViewById(2131296432);
        this.avatarList = itemView.findViewById(2131296431);
        this.labelText = itemView.findViewById(2131296423);
        this.actionButton = itemView.findViewById(2131297481);
        this.anchorView = itemView.findViewById(2131298924);

        // Attached once per holder here, unlike the card listener set in bind.
        actionButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 15248).isSupported) {
                    return;
                }
                onActionClick(LiveShareMessageViewHolder.this);
            }

        });

        // Here isSelfMessage() returns false, so the else branch runs. A subclass returning true
        // would hide the owner name and get the other status string.
        if (this.isSelfMessage()) {
            ownerNameText.setVisibility(View.GONE);
            statusText.setText(context.getString(2131756269));
        } else {
            statusText.setText(context.getString(2131756270));
        }
        // Limit the owner name to the width left beside the status text once laid out
        anchorView.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15249).isSupported) {
                    return;
                }
                // The code runs through post so that both views are measured first. For example,
                // an anchor 300 px wide and status text 120 px wide cap the owner name at 180 px.
                int totalWidth = getAnchorView().getMeasuredWidth();
                int statusWidth = getStatusText().getMeasuredWidth();
                getOwnerNameText().setMaxWidth(totalWidth - statusWidth);
            }
        });
    }

    public LiveShareMessageViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    /**
     * Fixed to false, so bind's show marker runs for every card with content.
     */
    @Override
    public boolean isSelfMessage() {
        return false;
    }

    /**
     * These getters serve the posted runnable. When the proxy reports the call as supported, its
     * result is returned instead of the field.
     */
    public final DmtTextView getOwnerNameText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15270);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return this.ownerNameText;
    }

    public final DmtTextView getStatusText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15252);
        if (result.isSupported) {
            return (DmtTextView) result.result;
        }
        return this.statusText;
    }

    public final View getAnchorView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15269);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.anchorView;
    }

    /**
     * Static entry point shared by both click listeners.
     */
    public static final void onActionClick(LiveShareMessageViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, quickRedirect, true, 15264).isSupported) {
            return;
        }
        holder.showActionIfReady();
    }
}
