/*
 * Carries one video play-start report: app and video identifiers, play session, cache and
 * preloader figures, play mode, resolution, bitrate, network type, start and end times and a map
 * of extra values. The constructor puts empty strings and sentinel numbers in place, so unset
 * fields have known values. The nested Builder writes into one shared instance through chained
 * setters, and toString renders a subset of the fields as text. Every method first offers its call
 * to PatchProxy and returns that result when it is marked supported.
 */
package com.ss.android.ugc.aweme.simreporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public class VideoPlayStartInfo {
    /**
     * Static hook passed to every PatchProxy.proxy call made by this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    public int bitrate;
    public int isHitCache;
    public int playMode;
    public int preCacheSize;
    public int preloaderType;
    public String access;
    public String appId;
    public String appVersion;
    public String groupId;
    /**
     * startTime and endTime get no value in the constructor, so they stay 0 until the builder sets
     * them.
     */
    public long startTime;
    public long endTime;
    public int resolution;
    public int videoDuration;
    public String playSess;
    public String networkType;
    /**
     * Extra key-value pairs; addCustomMap only puts non-null values into it.
     */
    public HashMap<String, Object> customMap;


    @Override
    public String toString() {
        // The text covers app version, app id, duration, group, preloader type, session, access,
        // cache hit, pre-cache size and custom map. Play mode, times, resolution, bitrate and
        // network type are not part of it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 39095);
        return proxy.isSupported ? (String) proxy.result : "VideoPlayStartInfo(appVersion=" + this.appVersion + ", appId=" + this.appId + ", videoDuration=" + this.videoDuration + ", group_id=" + this.groupId + ", preloader_type=" + this.preloaderType + ", play_sess=" + this.playSess + ", access=" + this.access + ", isHitCache=" + this.isHitCache + ", preCacheSize=" + this.preCacheSize + ", customMap=" + this.customMap + ")";
    }

    /**
     * Merges non-null entries into customMap and returns this. A null map is a no-op, a null value
     * leaves any earlier entry alone, and a repeated key is replaced: with customMap {k=1}, adding
     * {k=null, m=2} gives {k=1, m=2}.
     */
    public final VideoPlayStartInfo addCustomMap(HashMap<String, Object> hashMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hashMap}, this, quickRedirect, false, 39097);
        if (proxy.isSupported) {
            return (VideoPlayStartInfo) proxy.result;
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

    public VideoPlayStartInfo() {

        // Strings start empty rather than null, so a report built without setting them carries
        // empty strings; a setter can still store null over them.
        this.appVersion = "";
        this.appId = "";
        this.groupId = "";
        this.playSess = "";
        this.access = "";
        // -1 marks a number that was never set.
        this.videoDuration = -1;
        // preloaderType is the only number given a positive default, so a caller that never calls
        // setPreloaderType reports 2.
        this.preloaderType = 2;
        this.isHitCache = -1;
        this.preCacheSize = -1;
        this.playMode = -1;
        this.customMap = new HashMap<>();
        this.networkType = "";
        // resolution and bitrate default to 0 rather than -1, so an unset value can't be told
        // apart from an explicit 0.
        this.resolution = 0;
        this.bitrate = 0;
    }

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The instance every setter writes to and callers read back. Passing an existing info to
         * the constructor edits that object in place.
         */
        public final VideoPlayStartInfo info;

        /**
         * Each string setter stores its argument as given; null replaces the empty-string default.
         */
        public final Builder setAppVersion(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39091);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.appVersion = str;
            return this;
        }

        public final Builder setAppId(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39077);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.appId = str;
            return this;
        }

        public final Builder setGroupId(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39075);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.groupId = str;
            return this;
        }

        public final Builder setPlaySess(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39082);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.playSess = str;
            return this;
        }

        public final Builder setAccess(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39085);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.access = str;
            return this;
        }

        public final Builder setNetworkType(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39080);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.networkType = str;
            return this;
        }

        /**
         * The int setters do no range check, so -1 can also be stored on purpose and then reads
         * the same as unset.
         */
        public final Builder setVideoDuration(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39078);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.videoDuration = i;
            return this;
        }

        public final Builder setPreloaderType(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39076);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.preloaderType = i;
            return this;
        }

        public final Builder setIsHitCache(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39088);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.isHitCache = i;
            return this;
        }

        public final Builder setPreCacheSize(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39093);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.preCacheSize = i;
            return this;
        }

        public final Builder setPlayMode(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39089);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.playMode = i;
            return this;
        }

        public final Builder setResolution(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39083);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.resolution = i;
            return this;
        }

        public final Builder setBitrate(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 39086);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.bitrate = i;
            return this;
        }

        public Builder(VideoPlayStartInfo videoPlayStartInfo) {
            this.info = videoPlayStartInfo;
        }

        public final Builder setStartTime(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39081);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.startTime = j;
            return this;
        }

        public final Builder setEndTime(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39090);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.endTime = j;
            return this;
        }

        // Bit 0 of the mask means the info argument was left out, so a fresh one is created.
        public Builder(VideoPlayStartInfo videoPlayStartInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new VideoPlayStartInfo() : videoPlayStartInfo);
        }

        public Builder() {
            // Mask 1 sets bit 0, so the null is ignored and a fresh VideoPlayStartInfo with
            // default fields becomes info.
            this(null, 1, null);
        }
    }

}
