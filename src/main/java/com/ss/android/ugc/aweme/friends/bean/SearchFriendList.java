/*
 * Holds a friend search response: a list of Datum groups, an error number, an Extra, and log and
 * message strings. Fields without SerializedName use their own names as JSON keys under Gson's
 * default naming.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata
public final class SearchFriendList extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * data, errno and extra start non-null, so their getters return an empty list, an empty string
     * and an empty Extra until set. logId and msg start null.
     */
    public ArrayList<Datum> data = new ArrayList<>();
    public String errno = "";
    public Extra extra = new Extra();
    @SerializedName("log_id")
    public String logId;
    public String msg;

    public final ArrayList<Datum> getData() {
        return this.data;
    }

    public final String getErrno() {
        return this.errno;
    }

    public final Extra getExtra() {
        return this.extra;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * These three setters skip the assignment when PatchProxy reports the call supported. setLogId
     * and setMsg always assign.
     */
    public final void setData(ArrayList<Datum> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9198).isSupported) {
            this.data = data;
        }
    }

    public final void setErrno(String errno) {
        if (!PatchProxy.proxy(new Object[]{errno}, this, changeQuickRedirect, false, 9199).isSupported) {
            this.errno = errno;
        }
    }

    public final void setExtra(Extra extra) {
        if (!PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 9200).isSupported) {
            this.extra = extra;
        }
    }
}
