/*
 * Holds one video event report as public mutable fields: name, source, group, play session,
 * access, three timestamps and a map of extra values. A new instance starts with all three times
 * at -1 and an empty custom map. The nested Builder fills one shared instance through chained
 * setters. Every method first offers its call to PatchProxy and, when the returned result is
 * marked supported, returns that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.simreporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class VideoEventInfo {
    /**
     * Static hook passed to every PatchProxy.proxy call made by this class; the Builder has a
     * separate one of its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Extra key-value pairs; addCustomMap only ever puts non-null values into it.
     */
    public HashMap<String, Object> customMap;
    public long endTime;
    public long eventTime;
    public String eventName;
    public long startTime;
    public String source;
    public String group;
    public String playSession;
    public String access;

    public VideoEventInfo() {

        // -1 marks a time that was never set, because the builder setters store any long exactly
        // as given.
        this.eventTime = -1;
        this.startTime = -1;
        this.endTime = -1;
        this.customMap = new HashMap<>();
    }

    /**
     * Merges the given map into customMap and returns this for chaining. A null map changes
     * nothing, and a null value is skipped, so an existing entry under that key survives. A
     * repeated key is overwritten: with customMap {a=1}, adding {a=2, b=null} leaves {a=2}.
     */
    public final VideoEventInfo addCustomMap(HashMap<String, Object> hashMap) {
        // When the proxied result is supported, the merge is skipped entirely and that result is
        // returned in its place.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hashMap}, this, quickRedirect, false, 39137);
        if (proxy.isSupported) {
            return (VideoEventInfo) proxy.result;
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

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The instance every setter writes to, and where callers read the result back. Passing an
         * existing info to the constructor edits that object in place.
         */
        public final VideoEventInfo info;

        /**
         * Each setter stores its argument unchanged, null included, and returns this builder so
         * calls can be chained.
         */
        public final Builder setEventName(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39127);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.eventName = str;
            return this;
        }

        public final Builder setSource(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39128);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.source = str;
            return this;
        }

        public final Builder setGroup(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39129);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.group = str;
            return this;
        }

        public final Builder setPlaySession(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39135);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.playSession = str;
            return this;
        }

        public final Builder setAccess(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 39132);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.access = str;
            return this;
        }

        public Builder(VideoEventInfo videoEventInfo) {
            this.info = videoEventInfo;
        }

        public final Builder setEventTime(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39131);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.eventTime = j;
            return this;
        }

        public final Builder setStartTime(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39136);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.startTime = j;
            return this;
        }

        public final Builder setEndTime(long j) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 39130);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.info.endTime = j;
            return this;
        }

        // Bit 0 of the mask means the info argument was left out, so a fresh one is created.
        public Builder(VideoEventInfo videoEventInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new VideoEventInfo() : videoEventInfo);
        }

        public Builder() {
            // Mask 1 sets bit 0, so the null is ignored and a fresh VideoEventInfo with default
            // fields becomes info.
            this(null, 1, null);
        }
    }

}
