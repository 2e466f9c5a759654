/*
 * Gson model for a batch of notices returned in one response, with a status code, a status message
 * and the list under notice_list_v2. equals, hashCode and toString work by value over those three
 * fields. The no-argument constructor goes through the mask constructor, so every field starts at
 * its default.
 */
package com.ss.android.ugc.aweme.notification.general.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeBatchDetailResponse {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("notice_list_v2")
    public List<? extends BaseNotice> noticeList;
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("status_msg")
    public String statusMsg;

    public NoticeBatchDetailResponse() {
        // Mask 7 sets bits 1, 2 and 4, which gives code 0, an empty message and a null list.
        this(0, null, null, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 34319);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof NoticeBatchDetailResponse)) {
                return false;
            }
            NoticeBatchDetailResponse noticeBatchDetailResponse = (NoticeBatchDetailResponse) obj;
            // Lists are compared with their own equals, so two responses whose lists hold equal
            // elements in the same order are equal.
            if (!(this.statusCode == noticeBatchDetailResponse.statusCode) || !Intrinsics.areEqual((Object) this.statusMsg, (Object) noticeBatchDetailResponse.statusMsg) || !Intrinsics.areEqual(this.noticeList, noticeBatchDetailResponse.noticeList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34318);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: code 0, an empty message and a null list give (0*31 + 0)*31 + 0 = 0, so a
        // default response hashes to 0.
        int hashStatusCode = Integer.hashCode(this.statusCode) * 31;
        String msg = this.statusMsg;
        int i = 0;
        int hashWithMsg = (hashStatusCode + (msg != null ? msg.hashCode() : 0)) * 31;
        List<? extends BaseNotice> list = this.noticeList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashWithMsg + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34321);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "NoticeBatchDetailResponse(code=" + this.statusCode + ", msg=" + this.statusMsg + ", list=" + this.noticeList + ")";
    }

    public NoticeBatchDetailResponse(int statusCode, String statusMsg, List<? extends BaseNotice> noticeList) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
        this.noticeList = noticeList;
    }

    // Arguments whose bit is set in mask take their default value
    public NoticeBatchDetailResponse(int statusCode, String statusMsg, List noticeList, int mask, DefaultConstructorMarker marker) {
        // Unlike statusMsg, a defaulted noticeList is null rather than empty, so callers must
        // check it before iterating.
        this((mask & 1) != 0 ? 0 : statusCode, (mask & 2) != 0 ? "" : statusMsg, (mask & 4) != 0 ? null : noticeList);
    }
}
