/*
 * Static helpers that send IM messages from share flows. createDialog shows a ShareDialog for one
 * ChatUser and, on confirm, sends that user's card plus the typed text to the user's uid.
 * sendShareMessage builds a CardContent for a video item and sends it to a conversation, then
 * sends a second message holding optional text and emoji. Both paths wrap the sending in a
 * BindPhoneMsgSender built around an EmojiSendCallback and call sendMsg on that sender; the
 * callback's sendMsg holds the MessageBuilder calls and the toast.
 */
package com.ss.android.ugc.aweme.im.sdk.share2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AwemeItem;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.chat.model.CardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.UserContent;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatUser;
import imsaas.com.ss.android.ugc.aweme.im.service.model.UserIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The dialog is already showing when it is returned; context and user are captured by the
     * listeners and used only when confirm is clicked.
     */
    public static Dialog createDialog(final Context context, final ChatUser user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, user}, null, changeQuickRedirect, true, 16348);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Dialog dialog = new ShareDialog.Builder(context)
                .setChatUser(user)
                .setConfirmListener(new ShareDialog.ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final String text) {
                        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16346).isSupported) {
                            return;
                        }
                        new BindPhoneMsgSender(context, new EmojiSendCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void sendMsg() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16345).isSupported) {
                                    return;
                                }
                                // Both items go into one message: the user card first, then the
                                // text, which is why the capacity is 2.
                                List contents = new ArrayList<>(2);
                                contents.add(UserContent.obtain(user));
                                contents.add(TextContent.obtain(text));
                                MessageBuilder.newBuilder()
                                        .target(user.user.getUid())
                                        .contents(contents)
                                        .send();
                                DmtToast.makeToast(context, 2131756907, Toast.LENGTH_LONG).show();
                            }
                        }).sendMsg();
                    }
                })
                .setCancelListener(new ShareDialog.ClickListener() {
                    // Cancel sends nothing and shows no toast.
                    @Override
                    public void onClick(String text) {
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * item and item.getUser() are dereferenced before any sending, so neither may be null; text
     * and emojiModel are optional.
     */
    public static void sendShareMessage(final Context context, final AwemeItem item, final String conversationId, final UrlModel coverUrl,
                                        final String desc, final String text, final EmojiModel emojiModel) {
        if (PatchProxy.proxy(new Object[]{context, item, conversationId, coverUrl, desc, text, emojiModel}, null, changeQuickRedirect, true, 16349).isSupported) {
            return;
        }
        final CardContent card = new CardContent();
        card.setCoverUrl(coverUrl);
        card.setAwemeId(item.getAwemeId());
        // With desc "nice" the result is "{0} {1}：nice" (full-width colon); a null or empty desc
        // leaves "{0} {1}" as is.
        String displayContent = "{0} {1}";
        if (!TextUtils.isEmpty(desc)) {
            displayContent += "：" + desc;
        }
        card.setDisplayContent((displayContent));


        // The uid list holds one entry: the item author's uid and secUid.
        ArrayList<UserIdentity> arrayList = new ArrayList<>();
        arrayList.add(new UserIdentity(item.getUser().getUid(), item.getUser().getSecUid()));
        card.setUidList(arrayList);
        // Strings come from the application context rather than the passed context, in CN/EN
        // pairs.
        card.setReplace1CN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756302));
        card.setReplace1EN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756303));
        card.setVersion(0);
        card.setSenderHintCN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756304));
        card.setSenderHintEN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756305));
        // Receiver hints reuse the same two resources as the sender hints, so both sides get
        // identical hint text.
        card.setReceiverHintCN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756304));
        card.setReceiverHintEN(AppContextManager.INSTANCE.getApplicationContext().getResources().getString(2131756305));


        new BindPhoneMsgSender(context, new EmojiSendCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void sendMsg() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16347).isSupported) {
                    return;
                }
                // The card and the user's own content go out as two separate messages, card first.
                List cards = new ArrayList<>();
                List contents = new ArrayList<>();
                cards.add(card);
                if(!TextUtils.isEmpty(text)) {
                    contents.add(TextContent.obtain(text));
                }
                if(null != emojiModel) {
                    contents.add(EmojiContent.obtain(emojiModel));
                }
                // This local ext map is attached only to the card message, not to the text/emoji
                // message.
                Map<String, String> localExt = new HashMap<>();
                localExt.put("a:s_awe_push_close", "1");
                MessageBuilder.newBuilder()
                        .target(conversationId)
                        .localExt(localExt)
                        .contents(cards)
                        .send();
                // With neither text nor emoji, contents is empty and is still passed to this
                // second send.
                MessageBuilder.newBuilder()
                        .target(conversationId)
                        .contents(contents)
                        .send();
                DmtToast.makeToast(context, 2131755440, Toast.LENGTH_LONG).show();
            }
        }).sendMsg();
    }


}
