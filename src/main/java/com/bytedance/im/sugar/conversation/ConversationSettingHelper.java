package com.bytedance.im.sugar.conversation;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.handler.HandlerCenter;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.ImError;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the switches of a group to its setting ext on the IM server. The join audit switch is
 * kept there under "audit_switch" as "true" or "false", the form the group's local ext caches.
 */
public final class ConversationSettingHelper {
    public static final String KEY_AUDIT_SWITCH = "audit_switch";
    private static final ConversationSettingHelper INSTANCE = new ConversationSettingHelper();

    private ConversationSettingHelper() {
    }

    public static ConversationSettingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the group's audit switch on or off; the callback gets the new state once the server
     * has stored it. A group that is not loaded fails with code -1015, as the core does.
     */
    public void updateSwitchSetting(long conversationShortId, int conversationType, final boolean on, final ResultCallback2<Boolean> callback) {
        Conversation conversation = ConversationManager.getInstance().getConversationById(conversationShortId);
        if (conversation == null) {
            if (callback != null) {
                callback.onFailure(ImError.newBuilder().code(-1015).message("conversation not loaded").error);
            }
            return;
        }
        Map<String, String> ext = new HashMap<>();
        ext.put(KEY_AUDIT_SWITCH, String.valueOf(on));
        HandlerCenter.getInstance().updateConversationExt(conversation.getConversationId(), ext, new ResultCallback2<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                if (callback != null) {
                    callback.onSuccess(on);
                }
            }

            @Override
            public void onFailure(ImError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
