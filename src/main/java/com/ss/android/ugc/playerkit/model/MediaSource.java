package com.ss.android.ugc.playerkit.model;

import android.content.Context;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.video.PlayMode;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.playerkit.api.Mapper;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayerPlugin;

import java.util.List;

/**
 * One source as a player plays it: where it plays from, how, and on what surface. Built by
 * SimMediaFactory or SimPlayerHelper and handed to the inner player.
 */
public class MediaSource {
    /** The quality the preloader loaded a source at. */
    public static class PreloadInfo {
        public String sourceId;
        public int qualityType;

        public PreloadInfo(String sourceId, int qualityType) {
            this.sourceId = sourceId;
            this.qualityType = qualityType;
        }
    }

    public PlayConfig playConfig;
    public String url;
    public Context context;
    public String sourceId;
    /** The key the play's session is kept under: the source id unless set otherwise. */
    public String sessionKey;
    public PlayMode playMode;
    public PlayerConfig config;
    public boolean h265;
    public boolean bytevc1;
    public int decoderType;
    public String[] backupUrls;
    public String uri;
    public boolean dash;
    public boolean preRender;
    public boolean dashPrepare;
    public boolean dashFallback;
    /** Run when the player has prepared the source. */
    public Runnable onPrepared;

    public VideoModelInfo videoModelInfo;
    public OnPreRenderListener preRenderListener;
    public boolean isPreRender;
    public Surface surface;
    public List<Surface> surfaces;
    public float speed = 1.0f;
    public int timeoutMs;
    public int retryCount;
    public boolean reuseSurface;
    public boolean looping;
    public long seekPosition;
    public Mapper<Long, Long> positionMapper;
    public boolean lowLatency;
    public boolean preload;
    public boolean muted;
    public int width;
    public int height;
    public boolean abrEnabled;
    public boolean enableReuse;
    public boolean renderOnStart;
    public boolean hardwareDecode;
    public boolean fullScreen;
    public boolean keepAlive;
    public boolean prepareOnCreate;
    public int bufferSize;
    public String cacheKey;
    public int decodeMode;
    public int playOption;
    public int scaleType;
    public boolean logEnabled;
    public boolean smoothSeek = true;
    public List<PlayerPlugin> plugins;
    public String claInfo;

    public boolean asyncInit;
    public MediaModel2.PlayerConfigEntry playerType;
    public PlayerParams playerParams;
    public boolean byteVc1Hardware;
    public boolean prefetchEnabled;
    public PreloadInfo preloadInfo;
    public long startPosition;
    public String tag;
    public String subTag;
    public boolean hasRange;
    public int rangeStart;
    public int rangeEnd;
    public double videoDuration;
    public int playerCoreType;
    public boolean surfaceReuse;
    public boolean networkReuse;
    public int preloadSize;
    public int startBufferLimit;
    public int maxBufferLimit;
    public boolean coldBoot;
    public boolean renderOptimize;
    public boolean seekOptimize;
    /** Whether the source may be pre-rendered on the cold-boot session. */
    public boolean enablePreRender;
    /** Whether the source may take the first pooled session without matching. */
    public boolean preciseReusable;
    /** Where its session came from: 1 pre-created, 2 pre-rendered, 3 failed, 4 missed. */
    public int sessionFrom;
    /** 101: played with a created session; 102: rendered with a pre-rendered one. */
    public int accelerateStatus;

    public MediaSource(PlayConfig playConfig, String url, Context context, String sourceId, PlayMode playMode,
                       PlayerConfig config, boolean h265, boolean bytevc1, int decoderType, String[] backupUrls,
                       String uri, boolean dash, boolean preRender, boolean dashPrepare, boolean dashFallback,
                       Runnable onPrepared) {
        this.playConfig = playConfig;
        this.url = url;
        this.context = context;
        this.sourceId = sourceId;
        this.sessionKey = sourceId;
        this.playMode = playMode;
        this.config = config;
        this.h265 = h265;
        this.bytevc1 = bytevc1;
        this.decoderType = decoderType;
        this.backupUrls = backupUrls;
        this.uri = uri;
        this.dash = dash;
        this.preRender = preRender;
        this.dashPrepare = dashPrepare;
        this.dashFallback = dashFallback;
        this.onPrepared = onPrepared;
    }
}
