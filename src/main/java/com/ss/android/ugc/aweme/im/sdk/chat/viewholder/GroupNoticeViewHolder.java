/*
 * Renders a group notice message and records that the notice has been shown. On attach, it tracks
 * the notice kind for two content types. On bind, it reads a shown marker from the message's ext
 * map, renders the notice with a type-specific label, and on first display writes the marker and
 * the serialized content back into the message and saves it. The marker in ext carries state
 * between binds: once it is saved, later binds skip the write.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SenderContent;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.image.ImageModuleProvider;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class GroupNoticeViewHolder extends BaseChatViewHolder<SenderContent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupNoticeViewHolder(View view, int mode) {
        super(view, mode);
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder
    public void onViewAttached() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15333).isSupported) {
            super.onViewAttached();
            // Only types 100122 and 100123 are tracked, as "admin" and "announce"; any other type,
            // or null content, tracks nothing.
            if (this.content != null) {
                switch (this.content.getType()) {
                    case 100122:
                        ImEventTracker.trackNoticeType("admin");
                        return;
                    case 100123:
                        ImEventTracker.trackNoticeType("announce");
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.viewholder.BaseChatViewHolder
    public void bind(Message2 oldMessage, Message2 newMessage, SenderContent content, int pos) {
        if (PatchProxy.proxy(new Object[]{oldMessage, newMessage, content, Integer.valueOf(pos)}, this, changeQuickRedirect, false, 15334).isSupported) {
            return;
        }
        super.bind(oldMessage, newMessage, content, pos);
        if (content != null) {
            Map<String, String> ext = this.extraCallback.getExt();
            // The flag depends on whether the key is present, not on its value; a null ext map
            // counts as not shown.
            content.setHasShow(ext != null ? ext.containsKey("group_notice_show") : false);
            String noticeText = content.getNoticeText(oldMessage.getConversationId());
            // Types 100121, 100122 and 100123 each get their own label from a string resource. Any
            // other type gets no label and uses oldMessage's conversation id instead of
            // extraCallback's.
            switch (content.getType()) {
                case 100121:
                    ChatMessageBinder.bindNotice(this.itemView.getContext(), this.hostView, noticeText, AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756419), content, content.getType(), this.extraCallback.getConversationId());
                    break;
                case 100122:
                    ChatMessageBinder.bindNotice(this.itemView.getContext(), this.hostView, noticeText, ImageModuleProvider.getAppContext().getResources().getString(2131756553), content, content.getType(), this.extraCallback.getConversationId());
                    break;
                case 100123:
                    ChatMessageBinder.bindNotice(this.itemView.getContext(), this.hostView, noticeText, ImageModuleProvider.getAppContext().getResources().getString(2131755405), content, content.getType(), this.extraCallback.getConversationId());
                    break;
                default:
                    ChatMessageBinder.bindNotice(this.itemView.getContext(), this.hostView, noticeText, null, content, content.getType(), oldMessage.getConversationId());
                    break;
            }
            // Example: on the first bind the ext map lacks the key, so hasShow is false, the
            // marker is added and the message is saved. The next bind finds the key and skips this
            // block.
            if (!content.getHasShow()) {
                Map<String, String> ext2 = this.extraCallback.getExt();
                if (ext2 == null) {
                    // A missing ext map is created so the marker has somewhere to be stored.
                    ext2 = new HashMap<>();
                }
                ext2.put("group_notice_show", "show");
                this.extraCallback.setExt(ext2);
                // The content is serialized to JSON and stored together with the updated ext, so
                // updateMessage saves both at once.
                this.extraCallback.setContent(GsonHelper.toJson(content));
                MessageUtils.updateMessage(this.extraCallback);
            }
        }
    }
}
