/*
 * Describes one notice group from JSON: its group number, notices, display name, icon, label, jump
 * schema, update type and async flag. Only toString is overridden.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import kotlin.Metadata;

import java.util.List;

@Metadata
public final class NoticeListStruct {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("group")
    public int group;

    @SerializedName("need_async")
    public boolean needAsync;

    @SerializedName("notice_list_v2")
    public List<? extends BaseNotice> noticeList;

    @SerializedName("image_url")
    public UrlModel iconUrl;

    /**
     * name and jumpSchema start as empty strings rather than null.
     */
    @SerializedName("name")
    public String name = "";

    @SerializedName("label_text")
    public String labelText;

    @SerializedName("jump_schema")
    public String jumpSchema = "";

    /**
     * Stores the raw int of NoticeUpdateType.UPDATE, which is 1;
     * NoticeUpdateType.Companion.fromValue maps such an int back to the enum.
     */
    @SerializedName("update_type")
    public int updateType = NoticeUpdateType.UPDATE.getValue();

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33704);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The printed order differs from declaration order, and noticeList prints through its own
        // toString.
        return "NoticeListStruct(group=" + this.group + ", noticeList=" + this.noticeList
                + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", labelText="
                + this.labelText + ", jumpSchema=" + this.jumpSchema + ", updateType="
                + this.updateType + ", needAsync=" + this.needAsync + ")";
    }
}
