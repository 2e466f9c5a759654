/*
 * Holds the red packet's open environment for a list model, and turns a fetched packet's info into
 * a state string stored on its chat message. setRedPacket has to run before any getter, because
 * getPacketId, getPacketToken and getMessage read envelopeId, orderNumber and message straight
 * from that environment. updateRedPacketMessage picks the state, puts it into the message's local
 * ext and hands the message to MessageService to save. On success it posts a
 * RedPacketMsgUpdateEvent carrying the message's uuid through EventBusUtils; on failure it only
 * logs.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketMsgUpdateEvent;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.RedPacketType;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class RedPacketViewModel<T> extends BaseListModel<T> {

    public static final Companion Companion = new Companion(null);
    /**
     * When a patch is installed, PatchProxy.proxy reads this field and may answer a call in place
     * of the method body; the methods below begin with that check and return its result when
     * isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by every getter below; it stays null until setRedPacket or a direct assignment sets it,
     * and the getters then throw NullPointerException.
     */
    public RedPacketOpenEnv redPacket;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public final String getPacketId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25982);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return redPacket.envelopeId;
    }

    public final String getPacketToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25987);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return redPacket.orderNumber;
    }

    public final Message2 getMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25984);
        if (proxy.isSupported) {
            return (Message2) proxy.result;
        }
        return redPacket.message;
    }

    public final void setRedPacket(RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketOpenEnv}, this, changeQuickRedirect, false, 25988).isSupported) {
            return;
        }
        this.redPacket = redPacketOpenEnv;
    }

    // Stores the packet's open state in the message's local ext and saves the message.
    public final void updateRedPacketMessage(RedPacketInfo2 redPacketInfo) {
        if (PatchProxy.proxy(new Object[]{redPacketInfo}, this, changeQuickRedirect, false, 25985).isSupported) {
            return;
        }
        // Both the message and the info are needed. If either is missing, the message id (or null)
        // and the info's debug string (or null) are logged, and nothing is written or saved.
        if (getMessage() == null || redPacketInfo == null) {
            RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("updateRedPacketMessage invalid: ");
            Message2 message = getMessage();
            sb.append(message != null ? Long.valueOf(message.getMsgId()) : null);
            sb.append(", ");
            sb.append(redPacketInfo != null ? redPacketInfo.toDebugString() : null);
            redPacketLogger.logError("RedPacketViewModel", sb.toString());
        } else {
            // The message is read again here, so the null check guards this second read rather
            // than the one above.
            Message2 message2 = getMessage();
            if (message2 == null) {
                Intrinsics.throwNpe();
            }
            Map<String, String> localExt = message2.getLocalExt();
            long curUserReceivedAmount = redPacketInfo.getCurUserReceivedAmount();
            // The state stays "opened" when the current user received a positive amount.
            // Otherwise: all received gives "none_left", except that SINGLE_FIXED packets keep
            // "opened"; not all received and overdue gives "expired"; anything else gives
            // "unopened". Example: amount 0, not all received, overdue → "expired".
            String str = "opened";
            if (curUserReceivedAmount <= 0) {
                if (redPacketInfo.isAllReceived()) {
                    if (redPacketInfo.getRedPacketType() != RedPacketType.SINGLE_FIXED.getValue()) {
                        str = "none_left";
                    }
                } else if (redPacketInfo.isOverDue()) {
                    str = "expired";
                } else {
                    str = "unopened";
                }
            }
            // The state goes into the map returned by getLocalExt; it is saved only through the
            // updateMessage call below.
            localExt.put("a:s_awe_red_packet_state", str);
            MessageService instance = MessageService.Companion.getInstance();
            Message2 message3 = getMessage();
            if (message3 == null) {
                Intrinsics.throwNpe();
            }
            // The outcome is handled only in this callback and is not returned to the caller of
            // updateRedPacketMessage.
            instance.updateMessage(message3, new ResultCallback2<Message2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFailure(ImError imError) {
                    if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 25980).isSupported) {
                        return;
                    }
                    RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
                    StringBuilder sb = new StringBuilder();
                    sb.append("updateRedPacketMessage failed: ");
                    // When the error object itself is null, "null" is logged in place of the
                    // message.
                    sb.append(imError != null ? imError.errorMsg : null);
                    redPacketLogger.logError("RedPacketViewModel", sb.toString());
                }

                @Override
                public void onSuccess(Message2 message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25981).isSupported) {
                        return;
                    }
                    // The event carries the uuid of the view model's current message, read at
                    // callback time, not the uuid of the message passed to onSuccess.
                    Message2 message2 = RedPacketViewModel.this.getMessage();
                    if (message2 == null) {
                        Intrinsics.throwNpe();
                    }
                    String uuid = message2.getUuid();
                    EventBusUtils.postEvent(new RedPacketMsgUpdateEvent(uuid));
                }
            });
        }
    }
}
