/*
 * Holds one notice detail request, keyed by notice id and type, with an extra group number;
 * equality, hashing and the text form all cover these three fields. Each method first offers its
 * call to PatchProxy with quickRedirect and a method id. When that result is marked supported, it
 * is returned and the method's own body does not run.
 */
package com.ss.android.ugc.aweme.message.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeDetailReqModel {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("notice_id")
    public long noticeId;
    @SerializedName("type")
    public int type;

    /**
     * Because group is transient, Gson's default modifier exclusion skips it, so it stays in
     * memory only unless the Gson instance is configured otherwise.
     */
    @Expose(deserialize = false, serialize = true)
    public transient Integer group;

    public NoticeDetailReqModel(long noticeId, int type, Integer group) {
        this.noticeId = noticeId;
        this.type = type;
        this.group = group;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public NoticeDetailReqModel(long noticeId, int type, Integer group, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : noticeId, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? null : group);
    }

    public NoticeDetailReqModel() {
        // Mask 7 sets bits 1, 2 and 4, so all three defaults apply: id 0, type 0 and a null group.
        this(0, 0, null, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 32465);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A reference to the same object returns true straight away. Otherwise group is compared
        // null-safely, so two null groups count as equal.
        if (this != obj) {
            if (obj instanceof NoticeDetailReqModel) {
                NoticeDetailReqModel noticeDetailReqModel = (NoticeDetailReqModel) obj;
                if (this.noticeId == noticeDetailReqModel.noticeId && this.type == noticeDetailReqModel.type && Intrinsics.areEqual(this.group, noticeDetailReqModel.group)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32464);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // For example, noticeId 5 and type 2 give (5 * 31 + 2) * 31 = 4867, and a null group adds
        // 0.
        int intValue = ((Long.valueOf(this.noticeId).hashCode() * 31) + Integer.valueOf(this.type).hashCode()) * 31;
        Integer num = this.group;
        return intValue + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32466);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "NoticeDetailReqModel(nid=" + this.noticeId + ", type=" + this.type + ", group=" + this.group + ")";
    }
}
