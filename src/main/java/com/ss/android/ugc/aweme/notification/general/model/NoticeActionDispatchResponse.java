/*
 * Gson model for the result of dispatching a notice action. It holds a status code and message,
 * the notice id, an action status, an ActionResponse and a nullable item-disable flag. equals and
 * hashCode compare all six fields by value, and toString prints them under short labels. The mask
 * constructor fills in defaults for unset arguments, and the no-argument constructor uses it with
 * every bit set.
 */
package com.ss.android.ugc.aweme.notification.general.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.sicily.ActionResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticeActionDispatchResponse {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("action_res")
    public final ActionResponse actionResponse;
    @SerializedName("action_status")
    public int actionStatus;
    @SerializedName("item_disable")
    public final Boolean itemDisable;
    @SerializedName("notice_id")
    public String noticeId;
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("status_msg")
    public String statusMsg;

    /**
     * Mask 63 is 1+2+4+8+16+32, so all six fields take defaults: code 0, empty message and id,
     * actionStatus 1, no ActionResponse, and itemDisable false.
     */
    public NoticeActionDispatchResponse() {
        this(0, null, null, 0, null, null, 63, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 34312);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same instance is equal at once; otherwise a non-instance is unequal, and the fields
        // are compared one by one, with null matching null through Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof NoticeActionDispatchResponse)) {
                return false;
            }
            NoticeActionDispatchResponse noticeActionDispatchResponse = (NoticeActionDispatchResponse) obj;
            if (!(this.statusCode == noticeActionDispatchResponse.statusCode) || !Intrinsics.areEqual((Object) this.statusMsg, (Object) noticeActionDispatchResponse.statusMsg) || !Intrinsics.areEqual((Object) this.noticeId, (Object) noticeActionDispatchResponse.noticeId)) {
                return false;
            }
            if (!(this.actionStatus == noticeActionDispatchResponse.actionStatus) || !Intrinsics.areEqual(this.actionResponse, noticeActionDispatchResponse.actionResponse) || !Intrinsics.areEqual(this.itemDisable, noticeActionDispatchResponse.itemDisable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34311);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the fields in order with multiplier 31, counting null as 0; a default instance
        // gives ((0*31+0)*31+1)*31 = 31, then 31*31 + 0 = 961, plus 1237 for Boolean false, which
        // is 2198.
        int hashStatusCode = Integer.hashCode(this.statusCode) * 31;
        String msg = this.statusMsg;
        int i = 0;
        int hashWithMsg = (hashStatusCode + (msg != null ? msg.hashCode() : 0)) * 31;
        String nid = this.noticeId;
        int hashWithStatus = (((hashWithMsg + (nid != null ? nid.hashCode() : 0)) * 31) + Integer.hashCode(this.actionStatus)) * 31;
        ActionResponse noticeActionResponse = this.actionResponse;
        int hashWithResponse = ((hashWithStatus + (noticeActionResponse != null ? noticeActionResponse.hashCode() : 0)) * 31) + i;
        Boolean bool = this.itemDisable;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashWithResponse + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34314);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "NoticeActionDispatchResponse(code=" + this.statusCode + ", msg=" + this.statusMsg + ", nid=" + this.noticeId + ", actionStatus=" + this.actionStatus + ", actionRsp=" + this.actionResponse + ", itemDisable=" + this.itemDisable + ")";
    }

    public NoticeActionDispatchResponse(int statusCode, String statusMsg, String noticeId, int actionStatus, ActionResponse actionResponse, Boolean itemDisable) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
        this.noticeId = noticeId;
        this.actionStatus = actionStatus;
        this.actionResponse = actionResponse;
        this.itemDisable = itemDisable;
    }

    // Arguments whose bit is set in mask take their default value
    public NoticeActionDispatchResponse(int statusCode, String statusMsg, String noticeId, int actionStatus, ActionResponse actionResponse, Boolean itemDisable, int mask, DefaultConstructorMarker marker) {
        // The noticeId test is written with == 0 but has the same effect as the others: when bit 4
        // is set, the id is "".
        this((mask & 1) != 0 ? 0 : statusCode, (mask & 2) != 0 ? "" : statusMsg, (mask & 4) == 0 ? noticeId : "", (mask & 8) != 0 ? 1 : actionStatus, (mask & 16) != 0 ? null : actionResponse, (mask & 32) != 0 ? Boolean.valueOf(false) : itemDisable);
    }
}
