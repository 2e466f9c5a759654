/*
 * Describes the conversation a red packet belongs to: the full and short conversation ids, whether
 * it is a group, and either the single target's uid and sec uid or the group's member count. The
 * ids and group flag are fixed at construction, while the target ids and member count are set
 * afterwards through setters. For a one-to-one conversation isValid passes only after both target
 * setters have given non-empty values; a group passes with the default member count of 1.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class RedPacketEnv implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String conversationId;
    public final String conversationShortId;
    public int groupMemberCount;
    public final boolean isGroupConversation;
    public String targetSecUid;
    public String targetUid;

    /**
     * Target ids start as empty strings rather than null so isValid can call length() on them;
     * groupMemberCount starts at 1, which already satisfies the group check.
     */
    public RedPacketEnv(String str, String str2, boolean z) {
        this.conversationId = str;
        this.conversationShortId = str2;
        this.isGroupConversation = z;
        this.targetUid = "";
        this.targetSecUid = "";
        this.groupMemberCount = 1;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final String getConversationShortId() {
        return this.conversationShortId;
    }

    public final int getGroupMemberCount() {
        return this.groupMemberCount;
    }

    public final String getTargetSecUid() {
        return this.targetSecUid;
    }

    public final String getTargetUid() {
        return this.targetUid;
    }

    public final boolean isGroupConversation() {
        return this.isGroupConversation;
    }

    /**
     * Requires a non-empty short id. A group then needs groupMemberCount above 0; a one-to-one
     * chat needs both target ids non-empty. Example: a group with its count set to 0 fails, and a
     * private chat whose targetSecUid was never set fails. conversationId is not checked.
     */
    public final boolean isValid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25465);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this.conversationShortId.length() == 0) {
            return false;
        }
        if (this.isGroupConversation) {
            return this.groupMemberCount > 0;
        }
        return this.targetUid.length() > 0 && this.targetSecUid.length() > 0;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25466);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // conversationId is left out of the log line; every other field is included.
        return "RedPacketEnv{conversationShortId=" + this.conversationShortId + ", isGroupConversation=" + this.isGroupConversation + ", targetUid=" + this.targetUid + ", targetSecUid=" + this.targetSecUid + ", groupMemberCount=" + this.groupMemberCount + '}';
    }

    /**
     * Unlike the target setters, this one does not go through PatchProxy and accepts any value,
     * including 0 or a negative count, either of which makes isValid fail for a group.
     */
    public final void setGroupMemberCount(int i2) {
        this.groupMemberCount = i2;
    }

    public final void setTargetSecUid(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25468).isSupported) {
            this.targetSecUid = str;
        }
    }

    public final void setTargetUid(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25467).isSupported) {
            this.targetUid = str;
        }
    }
}
