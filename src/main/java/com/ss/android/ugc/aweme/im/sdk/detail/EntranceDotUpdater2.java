/*
 * Decides whether the group chat detail page shows its entrance dot, and sets that on the layout.
 * The dot shows when the entrance dot has not been shown yet. It also shows when the current user
 * is the creating owner of a qualifying group whose own group dot has not been shown. Both checks
 * read ConversationSettingsManager, and the owner check also reads the fragment's conversation and
 * the member role from GroupManager.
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

@Metadata
public final class EntranceDotUpdater2 extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DotTextItemLayout layout;
    public final GroupChatDetailFragment fragment;

    public EntranceDotUpdater2(DotTextItemLayout dotTextItemLayout, GroupChatDetailFragment groupChatDetailFragment) {
        super(0);
        this.layout = dotTextItemLayout;
        this.fragment = groupChatDetailFragment;
    }

    @Override
    public Object invoke() {
        // This stays false, which hides the dot, unless one of the two conditions below holds.
        boolean showDot = false;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17434).isSupported) {
            // Owner-specific dot: only for the owner of a qualifying group that has not marked it yet
            boolean ownerDot = false;
            if (ModeSetting.INSTANCE.isEnabled() && this.fragment.conversation != null && ImCoreUtils.isSpecialGroup(this.fragment.conversation)) {
                GroupManager groupManager = GroupManager.Companion.getInstance();
                Conversation conversation = this.fragment.conversation;
                String conversationId;
                // A missing conversation or id falls back to the empty string, so the role lookup
                // always gets a non-null key.
                if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
                    conversationId = "";
                }
                CharSequence currentUserId = ImUserUtils.getCurrentUserId();
                String userId;
                if (currentUserId == null || (userId = currentUserId.toString()) == null) {
                    userId = "";
                }
                // Both the role check and the creator check must pass, so an admin or plain member
                // never gets the owner dot.
                if (groupManager.getMemberRole(conversationId, userId) == GroupRole.OWNER.getValue() && ImCoreUtils.isCreatorOwner(this.fragment.conversation)) {
                    ConversationSettingsManager settingsManager = ConversationSettingsManager.getInstance();
                    Conversation current = this.fragment.conversation;
                    ownerDot = !settingsManager.isGroupDotShown(current != null ? current.getConversationId() : null);
                }
            }
            DotTextItemLayout dotTextItemLayout = this.layout;
            // For example, if the entrance dot was already shown and ownerDot is false, the dot is
            // hidden; if either one is true, the dot shows.
            if (ownerDot || !ConversationSettingsManager.getInstance().isEntranceDotShown()) {
                showDot = true;
            }
            dotTextItemLayout.setShowEntranceDot(showDot);
        }
        // Returns Unit in both cases; when PatchProxy reports the call as supported, the layout is
        // left untouched.
        return Unit.INSTANCE;
    }
}
