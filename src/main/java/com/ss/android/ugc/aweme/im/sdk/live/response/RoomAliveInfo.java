/*
 * Carries one room's alive flag from the alive-check reply, mapped from room_id and alive, with
 * value equality over both fields.
 */
package com.ss.android.ugc.aweme.im.sdk.live.response;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public final class RoomAliveInfo {
    
    public static ChangeQuickRedirect patchRedirect;
    
    @SerializedName("room_id")
    public final long roomId;
    
    @SerializedName("alive")
    public final boolean alive;
    
    public RoomAliveInfo(long roomId, boolean alive) {
        super();
        this.roomId = roomId;
        this.alive = alive;
    }
    
    /**
     * Defaults are roomId 0 and alive false, so an entry read without alive counts as not alive.
     */
    public RoomAliveInfo() {
        this(0L, false);
    }
    
    /**
     * Equal when roomId and alive both match; the same reference is equal at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoomAliveInfo) {
                RoomAliveInfo other = (RoomAliveInfo) obj;
                if (this.roomId == other.roomId && this.alive == other.alive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21148);
        if (result.isSupported)
            return (Integer) result.result;
        final int hashCode = Long.hashCode(this.roomId) * 31;
        return hashCode + (this.alive ? 1 : 0);
    }
    
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21151);
        if (result.isSupported)
            return (String) result.result;
        return (("IMRoomAliveInfo(roomId=" + this.roomId) + ", alive=") + this.alive + ")";
    }
}
