/*
 * Decides whether the group detail screen's entrance item shows a red dot and pushes that choice
 * to the given DotTextItemLayout. As a zero-argument function it can be handed to code that runs
 * it later. Each invoke reads the activity's current conversation and the settings singleton
 * afresh, so the result follows their state at call time rather than at construction.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeSetting;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DotTextItemLayout;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * abTest and group role control the red dot of the entrance
 */
@Metadata
public final class EntranceDotUpdater extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DotTextItemLayout layout;
    public final GroupChatDetailActivity activity;

    public EntranceDotUpdater(DotTextItemLayout layout, GroupChatDetailActivity activity) {
        super(0);
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        updateEntranceDot();
        return Unit.INSTANCE;
    }

    /**
     * A group-specific dot is wanted only when every condition holds: the mode setting is on, a
     * conversation is loaded, it is a special group, the current user's role equals the owner
     * value, the conversation's creator is the owner, and its group entrance dot has not been
     * marked shown.
     */
    public final void updateEntranceDot() {
        int dotFlag;
        boolean showDot = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17282).isSupported) {
            return;
        }
        if (ModeSetting.INSTANCE.isEnabled() && this.activity.previewCallback != null && ImCoreUtils.isSpecialGroup(this.activity.previewCallback)) {
            GroupManager groupManager = GroupManager.Companion.getInstance();
            Conversation conversation = this.activity.previewCallback;
            String conversationId;
            // Missing ids fall back to empty strings, so the role lookup always gets non-null
            // arguments.
            if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
                conversationId = "";
            }
            CharSequence userIdText = ImUserUtils.getCurrentUserId();
            String userId;
            if (userIdText == null || (userId = userIdText.toString()) == null) {
                userId = "";
            }
            if (groupManager.getMemberRole(conversationId, userId) == GroupRole.OWNER.getValue() && ImCoreUtils.isCreatorOwner(this.activity.previewCallback)) {
                ConversationSettingsManager settingsManager = ConversationSettingsManager.getInstance();
                Conversation currentConversation = this.activity.previewCallback;
                if (!settingsManager.isGroupEntranceDotShown(currentConversation != null ? currentConversation.getConversationId() : null)) {
                    dotFlag = 1;
                } else {
                    dotFlag = 0;
                }
            } else {
                dotFlag = 0;
            }
        } else {
            dotFlag = 0;
        }
        // The dot shows if the group-specific flag is set or the general entrance dot has not been
        // shown yet. Only when both fail does it fall back to showDot, which stays false. For
        // example, a non-owner whose general dot was already shown gets no dot.
        this.layout.setShowEntranceDot(dotFlag != 0 || !ConversationSettingsManager.getInstance().isEntranceDotShown() ? true : showDot);
    }
}
