/*
 * Carries the outcome of a video response: a success flag, a status, an error message, an update
 * callback and a map of extra values. -1 marks an unset flag or status. The nested Builder sets
 * only the success flag; other fields must be written on its info directly. Each method first
 * offers its call to PatchProxy and returns that result when it is marked supported.
 */
package com.ss.android.ugc.aweme.simreporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simreporter.callback.UpdateCallback;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class VideoResponseInfo {
    public static ChangeQuickRedirect quickRedirect;
    public int isSuccess;
    public int status;
    public HashMap<String, Object> customMap;
    /**
     * callback and errorMessage start null; toString shows callback but not errorMessage.
     */
    public UpdateCallback callback;
    public String errorMessage;


    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 39149);
        return proxy.isSupported ? (String) proxy.result : "VideoResponseInfo(isSuccess=" + this.isSuccess + ", status=" + this.status + ", customMap=" + this.customMap + ", callback=" + this.callback + ")";
    }

    /**
     * Merges non-null entries into customMap and returns this. A null map changes nothing, and for
     * a repeated key the incoming non-null value wins.
     */
    public final VideoResponseInfo addCustomMap(HashMap<String, Object> hashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hashMap}, this, quickRedirect, false, 39148);
        if (proxy.isSupported) {
            return (VideoResponseInfo) proxy.result;
        }
        if (hashMap != null) {
            for (String str : hashMap.keySet()) {
                Object obj = hashMap.get(str);
                if (obj != null) {
                    this.customMap.put(str, obj);
                }
            }
        }
        return this;
    }

    public VideoResponseInfo() {

        this.isSuccess = -1;
        this.status = -1;
        this.customMap = new HashMap<>();
    }

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The instance setIsSuccess writes to and callers read back; an info passed in is edited
         * in place.
         */
        public final VideoResponseInfo info;

        public final Builder setIsSuccess(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39143);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.isSuccess = i;
            return this;
        }

        public Builder(VideoResponseInfo videoResponseInfo) {
            this.info = videoResponseInfo;
        }

        // Bit 0 of the mask means the info argument was left out, so a fresh one is created.
        public Builder(VideoResponseInfo videoResponseInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new VideoResponseInfo() : videoResponseInfo);
        }

        public Builder() {
            // Mask 1 sets bit 0, so the null is ignored and a fresh VideoResponseInfo becomes
            // info.
            this(null, 1, null);
        }
    }

}
