/*
 * Mutable bag of player options with public fields whose defaults are set at declaration. Callers
 * either assign fields directly or use the two fluent setters, which return this for chaining.
 * IPlayItem.getCoverInfo returns an instance of this type, null by default. Object fields such as
 * surfaces, size, playSource, loader, preRenderListener, surface and resolution stay null until
 * assigned.
 */
package com.ss.android.ugc.aweme.simkit.api;

import android.util.Pair;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.aweme.video.PlayMode;
import com.ss.android.ugc.playerkit.api.Mapper;

import java.util.List;

/**
 * Options for video player configuration.
 * All fields are public for direct access.
 */
public class SimPlayerOptions {

    public boolean preRender = false;
    public int priority = 0;
    public boolean reuseSurface = true;
    public List<Surface> surfaces;
    public boolean hardwareDecode = false;
    public boolean renderEnabled = true;
    /**
     * Volume starts at 1.0f and speed at 1.0f further down, so an untouched instance plays at
     * unscaled volume and rate.
     */
    public float volume = 1.0f;
    public boolean preRenderEnabled = false;
    public boolean showCover = true;
    public long startPosition = 0;
    public boolean recycle = false;
    public int maxRetry = 0;
    public String tag;
    /**
     * Null by default, so no Long-to-Long mapping is applied until one is set.
     */
    public Mapper<Long, Long> mapper = null;
    public boolean dataSourceEnabled = true;
    public boolean forceLoad = false;
    public boolean playable = true;
    public String cacheKey = "";
    public boolean enableSuperResolution = false;
    public boolean enableDubbing = false;

    public boolean enableRetry = false;
    public boolean muted = false;
    public boolean highQuality = false;
    public boolean silent = false;
    public boolean keepAlive = false;
    /**
     * Null until assigned, and Size2 has no constructor of its own, so a new Size2 starts at width
     * 0 and height 0.
     */
    public Size2 size;
    public boolean autoPrepare = true;
    public boolean lowLatency = false;
    public String sourceTag = "";
    public boolean enableCache = false;
    public boolean enableBitrate = false;
    public boolean fullScreen = false;
    /**
     * Starts as PlayMode.Normal rather than null, so readers of a fresh instance always get a
     * mode.
     */
    public PlayMode playMode = PlayMode.Normal;
    public PlaySource playSource;
    public OnPreRenderListener preRenderListener;
    public boolean enableLog = false;
    public boolean cacheFirst = false;
    public boolean loop = false;
    /**
     * Copied one to one into the player config by SimModelConverter; the defaults are the player
     * config's own.
     */
    public Pair<Integer, Integer> resolution;
    public String playUrl;
    public String backupUrl;
    public boolean autoStart = true;
    public boolean holdFrame = false;
    public boolean ready = false;
    public boolean preload = false;
    public boolean renderOnStart = false;
    public boolean prepareOnCreate = false;
    public boolean mirror = false;
    public boolean enableReuse = false;
    public boolean logEnabled = false;
    public boolean smoothSeek = false;
    public boolean released = false;
    public float speed = 1.0f;
    public boolean hasCover = false;
    public boolean soundEnabled = false;
    public int bufferSize = 0;
    public boolean looping = false;
    public boolean useHevc = false;
    public Surface surface;
    public boolean transparent = false;
    public long seekPosition = 0;
    public int maxCacheSize = 0;
    public PlaySource loader;

    /**
     * Set pre-render listener (fluent API).
     */
    public SimPlayerOptions setPreRenderListener(OnPreRenderListener listener) {
        // Returning this lets setters chain, as in new
        // SimPlayerOptions().setMuted(true).setPreRenderListener(listener).
        this.preRenderListener = listener;
        return this;
    }

    /**
     * Set muted (fluent API).
     */
    public SimPlayerOptions setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    /**
     * Plain width and height holder with no validation, so negative or zero values pass through
     * unchanged.
     */
    public static class Size2 {
        public int width;
        public int height;

    }
}
