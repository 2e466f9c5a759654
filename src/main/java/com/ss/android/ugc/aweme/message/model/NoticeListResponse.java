/*
 * Response body for a notice list fetch. Gson fills noticeList from notice_list_v2 alongside the
 * BaseResponse fields, and toString reduces the list to the notice ids. As in the other models, a
 * supported PatchProxy result takes precedence in toString.
 */
package com.ss.android.ugc.aweme.message.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class NoticeListResponse extends BaseResponse {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("notice_list_v2")
    public List<? extends BaseNotice> noticeList;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32469);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The text is the base response string, then "multi:", then the nid list, or "null" when
        // noticeList is null; notices with nids 11 and 12 print as multi:[11, 12].
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("multi:");
        List<? extends BaseNotice> list = this.noticeList;
        List nidList = null;
        if (list != null) {
            List nids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (BaseNotice notice : list) {
                nids.add(notice.getNid());
            }
            nidList = nids;
        }
        sb.append(nidList);
        return sb.toString();
    }
}
