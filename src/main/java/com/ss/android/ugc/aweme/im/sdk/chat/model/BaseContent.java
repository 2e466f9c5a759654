package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.io.Serializable;

/**
 * Base of every IM message content; subclasses are parsed from the message's JSON content.
 */
public class BaseContent implements Serializable {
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

    /** The one-line text shown for this message in the session list and notifications. */
    public String getMsgHint() {
        return "";
    }

    /** The share package that forwards this content; null where the content can't be shared. */
    public SharePackage generateSharePackage() {
        return null;
    }

    /** Marks the content as forwarded from the message with the given server id. */
    public static void wrapForward(BaseContent content, long originMsgId) {
        if (content != null) {
            content.forwardOriginMsgId = originMsgId;
        }
    }
}
