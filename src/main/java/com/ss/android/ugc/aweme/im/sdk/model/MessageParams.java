package com.ss.android.ugc.aweme.im.sdk.model;

import com.bytedance.ies.im.core.api.reboot.SessionInfo;

import java.util.Map;

/**
 * What a sent message carries for the send report: where the user came from, whether the chat is
 * with a stranger, and the extra keys of the feature that sent it.
 */
public class MessageParams extends SessionInfo {
    public String secondPreviousPage;
    public String pageSource;
    public String toUserId;
    public String groupType;
    public String processId;
    /** Whether the chat is a stranger chat. */
    public boolean stranger;
    /** Whether the peer is a stranger to the sender; null when unknown. */
    public Boolean peerStrange;
    /** Whether the message is a birthday greeting. */
    public boolean birthday;
    public Map<String, String> extraParams;

    public final void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
