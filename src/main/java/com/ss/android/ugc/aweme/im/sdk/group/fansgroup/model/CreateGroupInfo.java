/*
 * Holds group-creation settings read from JSON: a maximum group count, the groups left, three
 * default switch values and a legal link URL. toString prints the nullable fields for logging.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class CreateGroupInfo {
    public static ChangeQuickRedirect redirect;
    @SerializedName("group_count_max_limit")
    public final Integer groupCountMaxLimit = 10;
    @SerializedName("group_num_left")
    public Integer groupNumLeft;
    @SerializedName("default_audit_switch")
    public Integer defaultAuditSwitch;
    @SerializedName("default_live_auto_sync")
    public Integer defaultLiveAutoSync;
    @SerializedName("default_item_auto_sync")
    public Integer defaultItemAutoSync;
    @SerializedName("legal_url")
    public String legalUrl;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19916);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Leaves out groupCountMaxLimit, and most labels directly follow the previous value with
        // no separator, e.g. "groupNumLeft: 3defaultAuditSwitch: 1".
        return "CreateFansGroupInfo groupNumLeft: " + this.groupNumLeft + "defaultAuditSwitch: " + this.defaultAuditSwitch + "defaultLiveAutoSyncSwitch: " + this.defaultLiveAutoSync + "defaultItemAutoSyncSwitch " + this.defaultItemAutoSync + "legalUrl: " + this.legalUrl;
    }
}
