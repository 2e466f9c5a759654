package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.refmsg.activity.RefMsgDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.DetailParams;
import com.ss.android.ugc.aweme.im.sdk.msgdetail.MediaBrowserActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The click side of IMLongClickListener: a row's views carry the same tags (50331648 the click
 * type, 67108864 its extra, 134217728 the message), and each click type has one action. A picture
 * (9, 26, 27) or video (29) opens the media browser at that message, among the chat's pictures and
 * videos; a voice message (19) plays, and a second tap stops it; a shared post's card (2, its
 * cover and title 4) opens the post's detail through the host; a quote (50, 63) opens the message
 * it quotes: a picture or video in the media browser, as its own tap does, else in
 * RefMsgDetailActivity.
 */
public class IMClickListener implements View.OnClickListener {
    public final ChatListener presenter;

    public IMClickListener(ChatListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Views without a type tag are not handled, as in onLongClick.
        Object type = v.getTag(50331648);
        if (!(type instanceof Integer)) {
            return;
        }
        Message2 message = (Message2) v.getTag(134217728);
        switch ((Integer) type) {
            case 9:
            case 26:
            case 27:
            case 29:
                openMediaBrowser(message);
                break;
            case 19:
                if (presenter.audioInputManager != null) {
                    presenter.audioInputManager.playMessage((Message2) v.getTag(67108864));
                }
                break;
            case 2:
                openPost(v.getContext(), (String) v.getTag(67108864), (Integer) v.getTag(50331649));
                break;
            case 4:
                ShareAwemeContent content = (ShareAwemeContent) v.getTag(100663296);
                openPost(v.getContext(), content.getItemId(), content.getAwemeType());
                break;
            case 50:
            case 63:
                openQuoted(v.getContext(), message);
                break;
            default:
                break;
        }
    }

    /** The browser pages through the chat's messages newest first, as the core lists them. */
    private void openMediaBrowser(Message2 message) {
        if (message == null || presenter.activity == null) {
            return;
        }
        List<Message2> messages = new ArrayList<>(presenter.messages);
        Collections.reverse(messages);
        DetailParams params = new DetailParams();
        params.conversationId = message.getConversationId();
        params.startMessage = message;
        params.messages = messages;
        params.isLatest = true;
        MediaBrowserActivity.start(presenter.activity, params);
    }

    private void openPost(Context context, String itemId, Integer awemeType) {
        IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
        if (proxy != null && itemId != null) {
            proxy.openAwemeDetailPage(context, itemId, awemeType != null ? awemeType : 0, null);
        }
    }

    /**
     * The quoted message as the chat holds it, found by its server id (a picture or video opens in
     * the media browser); a quoted text the chat no longer holds shows as the reference's hint keeps
     * it.
     */
    private void openQuoted(Context context, Message2 message) {
        ReferenceInfo reference = message != null ? message.getReferenceInfo() : null;
        if (reference == null) {
            return;
        }
        Message2 quoted = null;
        for (Message2 shown : presenter.messages) {
            if (reference.referenced_message_id != null && shown.getMsgId() == reference.referenced_message_id) {
                quoted = shown;
            }
        }
        BaseContent content = quoted != null ? MessageContentUtils.content(quoted) : null;
        if (content instanceof OnlyPictureContent || content instanceof ImageContent || content instanceof VideoContent) {
            openMediaBrowser(quoted);
            return;
        }
        Intent intent = new Intent(context, RefMsgDetailActivity.class)
                .putExtra("key_msg_type", quoted != null ? quoted.getMsgType() : reference.ref_message_type != null ? reference.ref_message_type.intValue() : -1);
        if (content instanceof EmojiContent) {
            EmojiContent emoji = (EmojiContent) content;
            intent.putExtra("key_emoji_local_url", emoji.getLocalUrl())
                    .putExtra("key_emoji_remote_url", emoji.getUrl())
                    .putExtra("key_emoji_width", emoji.getWidth())
                    .putExtra("key_emoji_height", emoji.getHeight())
                    .putExtra("key_emoji_type", emoji.getImageType());
        } else if (content instanceof TextContent) {
            intent.putExtra("key_text", ((TextContent) content).getText());
        } else if (content instanceof RefContent) {
            intent.putExtra("key_text", ((RefContent) content).getText());
        } else {
            RefMsgHint hint = GsonHelper.fromJson(reference.hint, RefMsgHint.class);
            intent.putExtra("key_text", hint != null ? hint.getContent() : null);
        }
        context.startActivity(intent);
    }
}
