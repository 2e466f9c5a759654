package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.io.Serializable;

/**
 * Base of every IM message content; subclasses are parsed from the message's JSON content.
 */
public class BaseContent extends com.bytedance.ies.im.core.api.reboot.DefaultConfig implements Serializable {
    /** Server id of the message this content was forwarded from; 0 when not forwarded. */
    @SerializedName("forward_origin_msgid")
    public long forwardOriginMsgId;
    /** The message type this content is sent as (e.g. 703 for a text reply to a story). */
    @SerializedName("type")
    public int type;
    /** A system content (e.g. an exam template) carried along with this content; may be null. */
    public SystemContent extContent;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SystemContent getExtContent() {
        return this.extContent;
    }

    /** The hint a content takes from settings or resources, set by tryInit; null until then. */
    public transient String msgHint;

    /** Sets msgHint for the contents whose hint is not in their JSON; nothing to set here. */
    public void tryInit() {
    }

    /** The one-line text shown for this message in the session list and notifications. */
    public String getMsgHint() {
        if (this.msgHint == null) {
            tryInit();
        }
        return this.msgHint != null ? this.msgHint : "";
    }

    /**
     * The hint, led by the sender's name when showSender is set and a name is given; bracket puts
     * the name in brackets.
     */
    public String wrapMsgHint(boolean showSender, boolean bracket, String senderName, int conversationType) {
        String hint = getMsgHint();
        if (!showSender || TextUtils.isEmpty(senderName)) {
            return hint;
        }
        return (bracket ? "[" + senderName + "]" : senderName + ": ") + hint;
    }

    /** The share package that forwards this content: a message's, whose extras the forward fills in. */
    public SharePackage generateSharePackage() {
        return new SharePackage.Builder().setTargetId("message").build();
    }

    /** Marks the content as forwarded from the message with the given server id. */
    public static void wrapForward(BaseContent content, long originMsgId) {
        if (content != null) {
            content.forwardOriginMsgId = originMsgId;
        }
    }
}
