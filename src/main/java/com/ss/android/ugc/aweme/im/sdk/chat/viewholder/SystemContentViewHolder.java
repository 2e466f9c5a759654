/*
 * Shows system tip messages in a chat as a single text line. bind looks up the conversation and
 * rewrites group mute and welcome tips on the content object to match its current state. It then
 * passes the result to ChatMessageBinder. When an extraCallback is present, onViewAttached either
 * reports a red packet order number to the red packet callback or logs the scene from the first
 * template key's extra map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSwitchConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ModeSetting;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatMessageBinder;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendListener;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketService;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SystemContentViewHolder extends BaseChatViewHolder<SystemContent> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Found by initViews; bind writes the tip text into it.
     */
    public TextView tipView;

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15846).isSupported) {
            super.initViews();
            this.tipView = (TextView) findViewById(R.id.tip_text);
        }
    }

    @Override
    public void onViewAttached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15848).isSupported) {
            super.onViewAttached();
            // Nothing happens unless both an extraCallback and bound content exist.
            if (this.extraCallback != null && this.content != null) {
                RedPacketService.OrderNoParser orderNoParser = RedPacketService.Companion;
                BaseContent baseContent = this.content;
                if (baseContent == null) {
                    Intrinsics.throwNpe();
                }
                // A non-empty order number takes priority. The callback gets the conversation id,
                // the order number, isSelf and false, and scene logging is skipped.
                String orderNo = orderNoParser.extractOrderNo((SystemContent) baseContent);
                if (!TextUtils.isEmpty(orderNo)) {
                    RedPacketSendListener callback = RedPacketServiceImpl.INSTANCE.getCallback();
                    String conversationId = this.extraCallback.getConversationId();
                    if (orderNo == null) {
                        Intrinsics.throwNpe();
                    }
                    callback.onRedPacketEvent(conversationId, orderNo, this.extraCallback.isSelf(), false);
                    return;
                }
                BaseContent checkedContent = this.content;
                if (checkedContent == null) {
                    Intrinsics.throwNpe();
                }
                // Scene logging needs a template with at least one key whose extra map exists, and
                // only the first key is read.
                if (((SystemContent) checkedContent).getTemplate() != null) {
                    BaseContent templateContent = this.content;
                    if (templateContent == null) {
                        Intrinsics.throwNpe();
                    }
                    if (((SystemContent) templateContent).getTemplate().length != 0) {
                        BaseContent keyContent = this.content;
                        if (keyContent == null) {
                            Intrinsics.throwNpe();
                        }
                        SystemContent.Key key = ((SystemContent) keyContent).getTemplate()[0];
                        if (key != null && key.getExtra() != null) {
                            // A key whose extra map has no scene entry logs a null scene.
                            ImEventTracker.logSystemTipScene(key.getExtra().get("scene"), this.extraCallback.getConversationId());
                        }
                    }
                }
            }
        }
    }

    public SystemContentViewHolder(View view, int type) {
        super(view, type);
    }

    @Override
    public void bind(Message2 msg, Message2 message2, SystemContent systemContent, int i) {
        if (!PatchProxy.proxy(new Object[]{msg, message2, systemContent, Integer.valueOf(i)}, this, patchRedirect, false, 15847).isSupported) {
            super.bind(msg, message2, systemContent, i);
            // When no conversation is found, nothing is rewritten or bound, so tipView keeps its
            // previous text.
            Conversation conversation = ConversationManager.Companion.getInstance()
                    .getConversationByConvId(msg != null ? msg.getConversationId() : null);
            if (conversation != null) {
                // For this content type, the tip and the first template key's name follow the mute
                // state. The content must carry at least one template key.
                if (systemContent != null && systemContent.getType() == 9994) {
                    if (conversation.isMute()) {
                        systemContent.setTips(RedPacketErrorsKt.getString(R.string.im_group_muted_tips));
                        // A muted conversation gets the muted tip with the unmute action name. The
                        // else branch gives the reverse pair.
                        systemContent.getTemplate()[0].setName(RedPacketErrorsKt.getString(R.string.im_group_unmute_action));
                    } else {
                        systemContent.setTips(RedPacketErrorsKt.getString(R.string.im_group_unmuted_tips));
                        systemContent.getTemplate()[0].setName(RedPacketErrorsKt.getString(R.string.im_group_mute_action));
                    }
                } else if (systemContent != null && systemContent.getType() == 9995) {
                    // Example: with the mode enabled, a conversation created by creator fans and a
                    // switch value of 2, the condition is false and the tip and template are
                    // cleared. The same case with a switch value of 1 shows the welcome tip.
                    if (ModeSetting.INSTANCE.isEnabled() && (!ImCoreUtils.isCreatorFansCreated(conversation)
                            || ImSwitchConfig.instance.getSwitchValue() != 2)) {
                        systemContent.setTips(RedPacketErrorsKt.getString(R.string.im_group_welcome_tips));
                        // Replaces any template with a single key: action 4, key "1", the welcome
                        // setting link, and the conversation's short id and id as extra.
                        SystemContent.Key[] keys = new SystemContent.Key[1];
                        SystemContent.Key key = new SystemContent.Key();
                        key.setAction(4);
                        key.setLink("aweme://chat/group_management/welcome_setting");
                        key.setKey("1");
                        key.setName(RedPacketErrorsKt.getString(R.string.im_group_welcome_setting));
                        Pair<String, String>[] pairs = new Pair[2];
                        pairs[0] = new Pair<>("conversation_short_id", String.valueOf(conversation.getConversationShortId()));
                        pairs[1] = new Pair<>("conversation_id", conversation.getConversationId());
                        key.setExtra(MapsKt.mapOf(pairs));
                        keys[0] = key;
                        systemContent.setTemplate(keys);
                    } else {
                        // An empty tip and no template leave no welcome text or action to bind.
                        systemContent.setTips("");
                        systemContent.setTemplate(null);
                    }
                }
                // The content was changed in place, so the rewritten tip and template stay on the
                // object after this bind.
                ChatMessageBinder.bindSystemTipText(msg, systemContent, this.tipView, this.senderUid, this.cellMode, -1);
            }
        }
    }
}
