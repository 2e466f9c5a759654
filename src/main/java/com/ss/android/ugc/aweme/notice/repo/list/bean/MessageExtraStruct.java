/*
 * Maps five string fields from a message-extra JSON object and gives them value semantics through
 * equals, hashCode and toString. Each override first asks PatchProxy.proxy for a replacement
 * result and returns it when isSupported is set. equals and hashCode visit the fields in the same
 * order (accountType, messageExtra, noticeType, orderId, templateId), so equal objects hash equal.
 * Constructors chain from the no-argument form through the mask form to the five-argument form.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MessageExtraStruct {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("account_type")
    public String accountType;

    /**
     * Holds the nested message_extra value as raw text; it is not parsed into another type here.
     */
    @SerializedName("message_extra")
    public String messageExtra;

    @SerializedName("notice_type")
    public String noticeType;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("template_id")
    public String templateId;

    @Override
    public final boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect,
                false, 33698);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Fields are compared null-safely in declaration order, and the && chain stops at the
        // first mismatch; objects of other classes, and null, fail the instanceof test.
        if ((obj instanceof MessageExtraStruct) && Intrinsics.areEqual((Object) this.accountType,
                (Object) ((MessageExtraStruct) obj).accountType) && Intrinsics
                        .areEqual((Object) this.messageExtra,
                                (Object) ((MessageExtraStruct) obj).messageExtra) && Intrinsics
                                        .areEqual((Object) this.noticeType,
                                                (Object) ((MessageExtraStruct) obj).noticeType)
                && Intrinsics.areEqual((Object) this.orderId, (Object) ((MessageExtraStruct) obj).orderId)
                && Intrinsics.areEqual((Object) this.templateId,
                        (Object) ((MessageExtraStruct) obj).templateId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reused for accountType, noticeType and orderId, while messageExtra and templateId use
        // their own zero-initialised locals.
        int fieldHash;
        int templateIdHash = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33696);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String accountType = this.accountType;
        int messageExtraHash = 0;
        if (accountType != null) {
            fieldHash = accountType.hashCode();
        } else {
            fieldHash = 0;
        }
        // Each later field multiplies the running total by 31 once more, so accountType ends up
        // scaled by 31^4 = 923521. With only accountType set, the result is accountType.hashCode()
        // * 923521, wrapped to int; with only templateId set, it is just templateId.hashCode().
        int accountTypePart = fieldHash * 31;
        String messageExtra = this.messageExtra;
        if (messageExtra != null) {
            messageExtraHash = messageExtra.hashCode();
        }
        int messageExtraPart = (accountTypePart + messageExtraHash) * 31;
        String noticeType = this.noticeType;
        if (noticeType != null) {
            fieldHash = noticeType.hashCode();
        } else {
            fieldHash = 0;
        }
        int noticeTypePart = (messageExtraPart + fieldHash) * 31;
        String orderId = this.orderId;
        if (orderId != null) {
            fieldHash = orderId.hashCode();
        } else {
            fieldHash = 0;
        }
        int orderIdPart = (noticeTypePart + fieldHash) * 31;
        String templateId = this.templateId;
        if (templateId != null) {
            templateIdHash = templateId.hashCode();
        }
        // templateId is added last with no 31 factor, and a null templateId contributes the
        // initial 0.
        return orderIdPart + templateIdHash;
    }

    @Override
    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33699);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MessageExtraStruct(accountType=" + this.accountType + ", messageExtra="
                + this.messageExtra + ", noticeType=" + this.noticeType + ", orderId=" + this.orderId
                + ", templateId=" + this.templateId + ")";
    }

    /**
     * Assigns the arguments unchanged, in the same order as the fields and the hash.
     */
    public MessageExtraStruct(String accountType, String messageExtra, String noticeType,
            String orderId, String templateId) {
        this.accountType = accountType;
        this.messageExtra = messageExtra;
        this.noticeType = noticeType;
        this.orderId = orderId;
        this.templateId = templateId;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public MessageExtraStruct(String accountType, String messageExtra, String noticeType,
            String orderId, String templateId, int mask, DefaultConstructorMarker marker) {
        // Mask bits follow parameter order: 1 accountType, 2 messageExtra, 4 noticeType, 8
        // orderId, 16 templateId. Every default is null, so mask 6 keeps accountType, orderId and
        // templateId and clears the other two.
        this((mask & 1) != 0 ? null : accountType, (mask & 2) != 0 ? null : messageExtra,
                (mask & 4) != 0 ? null : noticeType,
                (mask & 8) != 0 ? null : orderId, (mask & 16) != 0 ? null : templateId);
    }

    public MessageExtraStruct() {
        // 31 sets all five bits, so every field starts null regardless of the nulls passed here.
        this(null, null, null, null, null, 31, null);
    }
}
