/*
 * Holds the target of a reply being composed: the item replied to, a second item kept as first,
 * the hint text, and the two reply ids. It behaves as a value type, since equals, hashCode and
 * toString all cover the same five fields, so two instances built from equal parts compare equal
 * and hash alike. CommentBuilder reads the item's type and both ids from it.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReplyToInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String hintText;
    public final String replyToReplyId;
    public final CommentItem first;
    public final CommentItem item;

    /**
     * Stores the arguments as given, with no null checks, so any of the five fields may be null.
     */
    public ReplyToInfo(CommentItem commentItem, CommentItem commentItem2, String str, String str2, String str3) {
        this.item = commentItem;
        this.first = commentItem2;
        this.hintText = str;
        this.replyId = str2;
        this.replyToReplyId = str3;
    }

    // Bits 8 and 16 of the mask leave replyId and replyToReplyId null
    public ReplyToInfo(CommentItem commentItem, CommentItem commentItem2, String str, String str2, String str3, int i, DefaultConstructorMarker marker) {
        // Example: mask 24 (8 | 16) drops both ids, while mask 8 nulls only replyId and keeps the
        // given replyToReplyId; other bits have no effect here.
        this(commentItem, commentItem2, str, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : str3);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47046);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity returns true at once; null or any non-ReplyToInfo gives false; otherwise all
        // five fields must match, each compared null-safely.
        if (this != obj) {
            if (obj instanceof ReplyToInfo) {
                ReplyToInfo replyToInfo = (ReplyToInfo) obj;
                if (!Intrinsics.areEqual(this.item, replyToInfo.item) || !Intrinsics.areEqual(this.first, replyToInfo.first) || !Intrinsics.areEqual((Object) this.hintText, (Object) replyToInfo.hintText) || !Intrinsics.areEqual((Object) this.replyId, (Object) replyToInfo.replyId) || !Intrinsics.areEqual((Object) this.replyToReplyId, (Object) replyToInfo.replyToReplyId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47045);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields in declaration order with multiplier 31, using 0 for null and wrapping
        // on int overflow; with only hintText set, to hash h, the result is 961h because h is
        // multiplied by 31 twice.
        CommentItem commentItem = this.item;
        int hashCode = (commentItem != null ? commentItem.hashCode() : 0) * 31;
        CommentItem commentItem2 = this.first;
        int hashCode2 = (hashCode + (commentItem2 != null ? commentItem2.hashCode() : 0)) * 31;
        String str = this.hintText;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.replyId;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.replyToReplyId;
        return hashCode4 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Declared after the methods but assigned in the constructor like replyToReplyId, and counted
     * in equals, hashCode and toString.
     */
    public final String replyId;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47047);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ReplyToInfo(item=" + this.item + ", first=" + this.first + ", hintText=" + this.hintText + ", replyId=" + this.replyId + ", replyToReplyId=" + this.replyToReplyId + ")";
    }
}
