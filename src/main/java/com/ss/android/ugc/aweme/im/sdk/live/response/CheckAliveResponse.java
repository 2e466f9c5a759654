/*
 * Holds the parsed alive-check reply, a list of per-room results under data, with value equality
 * over that list.
 */
package com.ss.android.ugc.aweme.im.sdk.live.response;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;
import java.util.Objects;

public final class CheckAliveResponse extends BaseResponse {
    
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Null when no list was given or read; LivePollManager treats null and empty alike and reads
     * only the first item.
     */
    @SerializedName("data")
    public final List<RoomAliveInfo> data;
    
    /**
     * The no-arg form leaves data null; Gson can use it to create the instance before filling
     * data.
     */
    public CheckAliveResponse() {
        this(null);
    }
    
    public CheckAliveResponse(List<RoomAliveInfo> data) {
        this.data = data;
    }
    
    /**
     * Compares only data, through Objects.equals so two null lists are equal; fields inherited
     * from BaseResponse play no part.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 21145);
        if (result.isSupported)
            return (Boolean) result.result;
        if (this != obj) {
            if (obj instanceof CheckAliveResponse) {
                if (Objects.equals(this.data, ((CheckAliveResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Matches equals: a null list hashes to 0, otherwise the list's own hash is used.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21144);
        if (result.isSupported)
            return (Integer) result.result;
        final List<RoomAliveInfo> list = this.data;
        return ((list != null)) ? list.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21146);
        if (result.isSupported)
            return (String) result.result;
        return "CheckAliveResponse(data=" + this.data + ")";
    }
}
