package com.bytedance.im.sugar.audit;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ConversationSetting;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.sugar.conversation.ConversationSettingHelper;

import java.util.Map;

/**
 * Reads whether joining a group needs the owner's approval: the audit switch that
 * ConversationSettingHelper writes to the group's setting ext.
 */
public final class GroupAuditManager {
    private static final GroupAuditManager INSTANCE = new GroupAuditManager();

    private GroupAuditManager() {
    }

    public static GroupAuditManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers from the setting the core holds for the group; a missing setting or key is off. A
     * group that is not loaded fails with code -1015.
     */
    public void getAuditSwitch(long conversationShortId, int conversationType, ResultCallback2<Boolean> callback) {
        Conversation conversation = ConversationManager.getInstance().getConversationById(conversationShortId);
        if (conversation == null) {
            callback.onFailure(ImError.newBuilder().code(-1015).message("conversation not loaded").error);
            return;
        }
        ConversationSetting setting = conversation.getSettingInfo();
        Map<String, String> ext = setting != null ? setting.getExt() : null;
        callback.onSuccess(ext != null && "true".equals(ext.get(ConversationSettingHelper.KEY_AUDIT_SWITCH)));
    }
}
