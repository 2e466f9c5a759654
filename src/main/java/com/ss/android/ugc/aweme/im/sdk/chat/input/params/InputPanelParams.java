/*
 * For a ChatParams session, computes which input features a chat input panel allows. The final
 * flags are computed once in the constructor from global IM config and per-conversation switches,
 * so later config changes do not reach an existing instance. The other mutable fields are not set
 * here and keep Java defaults. Author supporter chats are the main special case: image, voice and
 * emoji each also require the matching ConversationUtils switch for them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.params;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.StatusCodes;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ConversationUtils;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.game.GameConfig;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InputPanelParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public boolean autoReplyEnabled;
    public final ChatParams chatSession;
    public boolean draftEnabled;
    public final boolean enterpriseRestricted;
    public boolean isFromProfile;
    public boolean gameChatEnabled;
    public final boolean sendEmojiAllowed;
    public final boolean sendVoiceAllowed;
    public final boolean sendImageAllowed;
    public String hintText;
    public boolean sendPicEnabled;
    public String chatSource;
    public boolean isMediaEnabled;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Evaluated on each call, not cached: it returns true only when picture sending is enabled
     * globally and, for an author supporter chat, image sending is also enabled. For example, a
     * supporter chat with image sending off returns false even when enableSendPic() is true. The
     * log line records all three inputs.
     */
    public final boolean isSendPicEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13422);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ImLog.logInfo("InputPanelParams", "enableSendPic = " + ImConfig2.enableSendPic() + " isSendImageEnabled = " + ConversationUtils.isSendImageEnabled() + "isAuthorSupporterChat = " + this.chatSession.isAuthorSupporterChat());
        return ImConfig2.enableSendPic() && (!this.chatSession.isAuthorSupporterChat() || ConversationUtils.isSendImageEnabled());
    }

    public InputPanelParams(ChatParams chatParams) {
        this.chatSession = chatParams;
        // Author supporter chats are limited to the features enabled for them
        this.sendImageAllowed = !this.chatSession.isAuthorSupporterChat() || ConversationUtils.isSendMediaEnabled();
        // Voice and emoji each need the global ImSdkCore switch, and a supporter chat also needs
        // the matching per-conversation switch.
        this.sendVoiceAllowed = ImSdkCore.get().enableSendVoice() && (!this.chatSession.isAuthorSupporterChat() || ConversationUtils.isSendVoiceEnabled());
        this.sendEmojiAllowed = ImSdkCore.get().enableSendEmoji() && (!this.chatSession.isAuthorSupporterChat() || ConversationUtils.isSendEmojiEnabled());
        // True only when the chat is not an enterprise chat and is not a supporter chat with emoji
        // disabled; for example, an enterprise chat always gives false.
        this.enterpriseRestricted = (this.chatSession.isEnterpriseChat() || (this.chatSession.isAuthorSupporterChat() && !ConversationUtils.isSendEmojiEnabled())) ? false : true;
        this.gameChatEnabled = GameConfig.INSTANCE.isEnabled();
        // Both flags are read once from StatusCodes at construction.
        this.draftEnabled = StatusCodes.instance.isStatusOneOrTwo();
        this.autoReplyEnabled = StatusCodes.instance.isStatusOneOrThree();
    }
}
