/*
 * Carries nine string fields for a suggestion event with value semantics: equals, hashCode and
 * toString all cover the same nine fields in the same order. copy builds a new bean from nine
 * values. copy$default fills in the bean's own values for the fields whose mask bit is set, and
 * the masked constructor does the same using null. The fields are public and mutable, so a bean
 * changed after it went into a hash-based collection may no longer be found there.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SugMonitorBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String groupId;
    public String imprId;
    public String queryId;
    public String rawQuery;
    public String sugSessionId;
    public String userTag;
    public String wordContent;
    public String wordPosition;
    public String wordsNum;

    public SugMonitorBean() {
        // Mask 511 has all nine bits set, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Unless the proxy takes the call, returns a new bean and leaves this one unchanged.
     */
    public final SugMonitorBean copy(String imprId, String queryId, String rawQuery, String sugSessionId, String groupId, String wordContent, String wordPosition, String wordsNum, String userTag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imprId, queryId, rawQuery, sugSessionId, groupId, wordContent, wordPosition, wordsNum, userTag}, this, changeQuickRedirect, false, 9204);
        if (result.isSupported) {
            return (SugMonitorBean) result.result;
        }
        return new SugMonitorBean(imprId, queryId, rawQuery, sugSessionId, groupId, wordContent, wordPosition, wordsNum, userTag);
    }

    public SugMonitorBean(String imprId, String queryId, String rawQuery, String sugSessionId, String groupId, String wordContent, String wordPosition, String wordsNum, String userTag) {
        this.imprId = imprId;
        this.queryId = queryId;
        this.rawQuery = rawQuery;
        this.sugSessionId = sugSessionId;
        this.groupId = groupId;
        this.wordContent = wordContent;
        this.wordPosition = wordPosition;
        this.wordsNum = wordsNum;
        this.userTag = userTag;
    }

    /**
     * Bit values 1, 2, 4 through 256 follow parameter order. A set bit replaces that argument with
     * null, and the marker is never read.
     */
    public SugMonitorBean(String imprId, String queryId, String rawQuery, String sugSessionId, String groupId, String wordContent, String wordPosition, String wordsNum, String userTag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : imprId, (mask & 2) != 0 ? null : queryId, (mask & 4) != 0 ? null : rawQuery, (mask & 8) != 0 ? null : sugSessionId, (mask & 16) != 0 ? null : groupId, (mask & 32) != 0 ? null : wordContent, (mask & 64) != 0 ? null : wordPosition, (mask & 128) != 0 ? null : wordsNum, (mask & 256) != 0 ? null : userTag);
    }

    /**
     * The method is static, so the proxy gets null as the instance. A set bit keeps the bean's
     * current value. For example, mask 510, which has every bit but 1, takes the new imprId and
     * copies the other eight fields.
     */
    public static SugMonitorBean copy$default(SugMonitorBean bean, String imprId, String queryId, String rawQuery, String sugSessionId, String groupId, String wordContent, String wordPosition, String wordsNum, String userTag, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean, imprId, queryId, rawQuery, sugSessionId, groupId, wordContent, wordPosition, wordsNum, userTag, Integer.valueOf(mask), marker}, null, changeQuickRedirect, true, 9205);
        if (result.isSupported) {
            return (SugMonitorBean) result.result;
        }
        return bean.copy((mask & 1) != 0 ? bean.imprId : imprId, (mask & 2) != 0 ? bean.queryId : queryId, (mask & 4) != 0 ? bean.rawQuery : rawQuery, (mask & 8) != 0 ? bean.sugSessionId : sugSessionId, (mask & 16) != 0 ? bean.groupId : groupId, (mask & 32) != 0 ? bean.wordContent : wordContent, (mask & 64) != 0 ? bean.wordPosition : wordPosition, (mask & 128) != 0 ? bean.wordsNum : wordsNum, (mask & 256) != 0 ? bean.userTag : userTag);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9202);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The same reference is equal at once. Otherwise the other object must be a SugMonitorBean
        // with every field equal, where a null matches only a null.
        if (this != obj) {
            return (obj instanceof SugMonitorBean) && Intrinsics.areEqual((Object) this.imprId, (Object) ((SugMonitorBean) obj).imprId) && Intrinsics.areEqual((Object) this.queryId, (Object) ((SugMonitorBean) obj).queryId) && Intrinsics.areEqual((Object) this.rawQuery, (Object) ((SugMonitorBean) obj).rawQuery) && Intrinsics.areEqual((Object) this.sugSessionId, (Object) ((SugMonitorBean) obj).sugSessionId) && Intrinsics.areEqual((Object) this.groupId, (Object) ((SugMonitorBean) obj).groupId) && Intrinsics.areEqual((Object) this.wordContent, (Object) ((SugMonitorBean) obj).wordContent) && Intrinsics.areEqual((Object) this.wordPosition, (Object) ((SugMonitorBean) obj).wordPosition) && Intrinsics.areEqual((Object) this.wordsNum, (Object) ((SugMonitorBean) obj).wordsNum) && Intrinsics.areEqual((Object) this.userTag, (Object) ((SugMonitorBean) obj).userTag);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i holds userTag's hash and stays 0 when userTag is null.
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9201);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String imprId = this.imprId;
        // Each step adds one field's hash, 0 for null, and multiplies by 31 before the next. For
        // example, with only userTag set, the earlier products stay 0 and the result is
        // userTag.hashCode().
        int hash1 = (imprId != null ? imprId.hashCode() : 0) * 31;
        String queryId = this.queryId;
        int hash2 = (hash1 + (queryId != null ? queryId.hashCode() : 0)) * 31;
        String rawQuery = this.rawQuery;
        int hash3 = (hash2 + (rawQuery != null ? rawQuery.hashCode() : 0)) * 31;
        String sugSessionId = this.sugSessionId;
        int hash4 = (hash3 + (sugSessionId != null ? sugSessionId.hashCode() : 0)) * 31;
        String groupId = this.groupId;
        int hash5 = (hash4 + (groupId != null ? groupId.hashCode() : 0)) * 31;
        String wordContent = this.wordContent;
        int hash6 = (hash5 + (wordContent != null ? wordContent.hashCode() : 0)) * 31;
        String wordPosition = this.wordPosition;
        int hash7 = (hash6 + (wordPosition != null ? wordPosition.hashCode() : 0)) * 31;
        String wordsNum = this.wordsNum;
        int hash8 = (hash7 + (wordsNum != null ? wordsNum.hashCode() : 0)) * 31;
        String userTag = this.userTag;
        if (userTag != null) {
            i = userTag.hashCode();
        }
        return hash8 + i;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9203);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null fields print as the word null.
        return "SugMonitorBean(imprId=" + this.imprId + ", queryId=" + this.queryId + ", rawQuery=" + this.rawQuery + ", sugSessionId=" + this.sugSessionId + ", groupId=" + this.groupId + ", wordContent=" + this.wordContent + ", wordPosition=" + this.wordPosition + ", wordsNum=" + this.wordsNum + ", userTag=" + this.userTag + ")";
    }
}
