/*
 * A mutable bag of settings for one playback: source, timing, volume, speed, looping, decoding and
 * the chosen audio or dubbing streams. The nested StreamOptions describes one candidate stream.
 * Identity is narrow: equals matches only key and uri, and hashCode uses only key. As a result,
 * configs that differ in every other field still compare equal and land in the same hash bucket.
 */
package com.ss.android.ugc.aweme.player.sdk.model;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class PlayConfig {
    public static ChangeQuickRedirect quickRedirect;
    public boolean autoPlay;
    public boolean enableCache;
    public DubbingProvider provider;
    public List<StreamOptions> bgmInfos;
    public String cacheKey;
    public long completedPosition;
    public int definitionLevel;
    public List<StreamOptions> dubbedInfos;
    public Map<String, Object> extras;
    public Callable<Integer> lengthGetter;
    public String key;
    public boolean looping;
    public boolean muted;
    public int position;
    public boolean prepared;
    public boolean softwareDecode;
    public String videoId;
    public PlaySource sourceInfo;
    public long startPosition;
    public StreamOptions selectedInfo;
    public Object tag;
    public String uri;
    public double volume;
    public float volumeBoost;
    public String path;
    public float speed;
    public long startTime;
    public long endTime;
    public int retryCount;
    /** Whether the engine upscales the video. */
    public boolean useSuperResolution;

    public static class StreamOptions {
        /**
         * The selector's view of the stream: the urls, the gear, the quality and the play it was
         * chosen for.
         */
        public List<String> tags;
        public String codec;
        public int frameRate;
        public int sampleRate;
        public int priority;
        public long sizeBytes;
        public int retryLimit;
        public String checksum;
        public String definition;
        public long durationMs;
        public boolean hdr;
        public boolean hardwareDecode;
        public boolean silent;
        public int level;
        public int ratio;
        public int scale;
        public int frameWidth;
        public int frameHeight;
        public PlaySource dataSource;
        public List<String> backupUrls;
        public int bitrate;
        public String cdnHost;
        public int channels;
        public int codecType;
        public long duration;
        /**
         * The only StreamOptions field with a non-default initial value, so a new options object
         * counts as enabled until this field is cleared.
         */
        public boolean enabled = true;
        public boolean encrypted;
        public String extra;
        public String fileHash;
        public String format;
        public double gain;
        public int height;
        public int index;
        public boolean isDefault;
        public String label;
        public String language;
        public int mediaType;
        public String mimeType;
        public PlaySource option;
        public boolean preload;
        public boolean selected;
        public long size;
        public String token;
        public String url;
        public String urlKey;
        public float volumeBoost;
        public int width;
    }

    public PlayConfig() {
        // extras starts as an empty map so callers can put entries into it without a null check;
        // the other fields keep their Java defaults, such as speed 0.0f and a null uri.
        this.extras = new HashMap();
        this.position = 0;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35439);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Hashing key alone stays consistent with equals, because equal configs must share key. A
        // null key hashes to 0.
        String str = this.key;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 35440);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // This uses an exact class comparison rather than instanceof, so a subclass instance never
        // equals a plain PlayConfig, even with the same key and uri.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayConfig playConfig = (PlayConfig) obj;
        // TextUtils.equals counts two null strings as equal, so two configs with a null key and a
        // null uri are equal.
        if (!(TextUtils.equals(this.key, playConfig.key) && TextUtils.equals(this.uri, playConfig.uri))) {
            equal = false;
        }
        return equal;
    }
}
