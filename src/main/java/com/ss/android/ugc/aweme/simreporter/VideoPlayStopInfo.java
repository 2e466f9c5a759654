/*
 * Carries one video play-stop report: success flag and error code, play, wait and cache figures,
 * super-resolution state, playback speed, network library, a metrics view, bitrate request and
 * download segment lists, extra JSON and a map of extra values. The constructor sets sentinel
 * defaults, and the nested Builder writes into one shared instance through chained setters.
 * addCustomMap and putCustom add extra values straight onto the info. Every method first offers
 * its call to PatchProxy and returns that result when it is marked supported.
 */
package com.ss.android.ugc.aweme.simreporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simreporter.metrics.InputView;
import com.ss.android.ugc.playerkit.model.BitrateInfo;
import com.ss.android.ugc.playerkit.model.SegmentList;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.json.JSONArray;

@Metadata
public final class VideoPlayStopInfo {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created once when the class loads; Companion holds no state.
     */
    public static final Companion companion = new Companion(null);
    public long curCacheSize;
    public int isSuperResolution;
    /**
     * srFailReason is not set by the constructor, so it stays 0 while isSuperResolution starts at
     * -1.
     */
    public int srFailReason;
    public int errorCode;
    /**
     * buffering, networkLibType, metricsInfo and the two lists keep Java defaults (false or null)
     * until set.
     */
    public boolean buffering;
    public String networkLibType;
    public int trafficEconomyMode;
    public InputView metricsInfo;
    public long playDuration;
    public float speed;
    public String playSess;
    public List<BitrateInfo> requests;
    public List<SegmentList> downloadInfos;
    public HashMap<String, Object> customMap;
    /**
     * Stays null unless setExtraJson is called, and toString does not include it.
     */
    public JSONArray extraJson;
    public long waitDuration;
    public int isSuccess;


    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 39124);
        // The text leaves out speed and extraJson; every other field appears, lists and
        // metricsInfo through their own toString.
        return proxy.isSupported ? (String) proxy.result : "VideoPlayStopInfo(isSuccess=" + this.isSuccess + ", errorCode=" + this.errorCode + ", playDuration=" + this.playDuration + ", curCacheSize=" + this.curCacheSize + ", waitDuration=" + this.waitDuration + ", isSuperResolution=" + this.isSuperResolution + ", srFailReason=" + this.srFailReason + ", traffic_economy_mode=" + this.trafficEconomyMode + ", buffering=" + this.buffering + ", networkLibType=" + this.networkLibType + ", playSess=" + this.playSess + ", metricsInfo=" + this.metricsInfo + ", requests=" + this.requests + ", downloadInfos=" + this.downloadInfos + ", customMap=" + this.customMap + ")";
    }

    /**
     * Merges non-null entries into customMap and returns this. A null map is a no-op, a null value
     * keeps any earlier entry, and a repeated key is overwritten: {a=1} plus {a=2, b=null} becomes
     * {a=2}.
     */
    public final VideoPlayStopInfo addCustomMap(HashMap<String, Object> hashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hashMap}, this, quickRedirect, false, 39123);
        if (proxy.isSupported) {
            return (VideoPlayStopInfo) proxy.result;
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

    /**
     * Adds a single entry and returns this. A null value is ignored, so an earlier entry under
     * that key stays. The key is not checked, and HashMap accepts a null key.
     */
    public final VideoPlayStopInfo putCustom(String str, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, quickRedirect, false, 39126);
        if (proxy.isSupported) {
            return (VideoPlayStopInfo) proxy.result;
        }
        if (obj != null) {
            this.customMap.put(str, obj);
        }
        return this;
    }

    public VideoPlayStopInfo() {

        // isSuccess starts at 0 rather than -1, so a stop report built without setIsSuccess reads
        // as 0.
        this.isSuccess = 0;
        this.errorCode = -1;
        this.playDuration = -1L;
        this.curCacheSize = -1L;
        this.waitDuration = -1L;
        this.isSuperResolution = -1;
        // Speed defaults to 1.0 rather than a sentinel, so an unset speed looks the same as an
        // explicit 1.0.
        this.speed = 1.0f;
        this.trafficEconomyMode = -1;
        this.customMap = new HashMap<>();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The instance every setter writes to. Fields with no setter here, such as errorCode,
         * playDuration, waitDuration, buffering and trafficEconomyMode, keep their defaults unless
         * written on info directly.
         */
        public final VideoPlayStopInfo info;

        public final Builder setMetricsInfo(InputView inputView) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputView}, this, quickRedirect, false, 39102);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.metricsInfo = inputView;
            return this;
        }

        public final Builder setNetworkLibType(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39106);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.networkLibType = str;
            return this;
        }

        /**
         * Stores the float as given, with no range check.
         */
        public final Builder setSpeed(float f) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 39122);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.speed = f;
            return this;
        }

        public final Builder setIsSuperResolution(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39119);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.isSuperResolution = i;
            return this;
        }

        public final Builder setSrFailReason(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39111);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.srFailReason = i;
            return this;
        }

        public final Builder setIsSuccess(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39118);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.isSuccess = i;
            return this;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * info; setRequests does the same.
         */
        public final Builder setDownloadInfos(List<SegmentList> list) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 39115);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.downloadInfos = list;
            return this;
        }

        public final Builder setCurCacheSize(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39098);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.curCacheSize = j;
            return this;
        }

        public final Builder setPlaySess(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39109);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.playSess = str;
            return this;
        }

        public Builder(VideoPlayStopInfo videoPlayStopInfo) {
            this.info = videoPlayStopInfo;
        }

        public final Builder setRequests(List<BitrateInfo> list) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 39120);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.requests = list;
            return this;
        }

        public final Builder setExtraJson(JSONArray jSONArray) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 39117);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.extraJson = jSONArray;
            return this;
        }

        // Bit 0 of the mask means the info argument was left out, so a fresh one is created.
        public Builder(VideoPlayStopInfo videoPlayStopInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Because the mask is checked before the info argument, passing null with mask 0
            // leaves info null and the setters would then fail.
            this((i & 1) != 0 ? new VideoPlayStopInfo() : videoPlayStopInfo);
        }

        public Builder() {
            // Mask 1 sets bit 0, so a fresh VideoPlayStopInfo with default fields becomes info.
            this(null, 1, null);
        }
    }

}
