/*
 * Assigns codes 1 to 4 to the four constants; TYPE_MENTION_AND_SEND_BY_GROUP_OWNER has its own
 * code, 4, not a sum of the codes 1 and 2.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum MentionType {
    TYPE_MENTION(1),
    TYPE_SEND_BY_GROUP_OWNER(2),
    TYPE_AUTO_SEND_BY_SERVER(3),
    TYPE_MENTION_AND_SEND_BY_GROUP_OWNER(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    MentionType(int i) {
        this.value = i;
    }
}
