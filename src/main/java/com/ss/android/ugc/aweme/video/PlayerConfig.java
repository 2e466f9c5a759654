/*
 * Holds the settings for one playback as public mutable fields, with defaults set by the
 * constructor and field initializers. PlayerConfigBuilder fills one such object through chained
 * setters. Each builder setter first offers its call to the PatchProxy hotfix hook and returns the
 * hook's value if it reports isSupported; otherwise it writes one field (setSpeed writes two) on
 * the shared config and returns the same builder. IntPair is a plain pair of ints used for the
 * range field, and IdentityMapper supplies the default position mapper. Companion has no members
 * and exists only as the static Companion instance.
 */
package com.ss.android.ugc.aweme.video;

import android.view.Surface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlaySource;
import com.ss.android.ugc.playerkit.api.Mapper;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayerPlugin;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PlayerConfig {
    /**
     * Hotfix redirect handed to the PatchProxy calls made by PlayerConfig instances; the builder
     * has its own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as an empty string from the constructor, and PlayerConfigBuilder.setBackupUrl keeps
     * it that way when given null.
     */
    public String backupUrl;
    public int bufferSize;
    public boolean enableReuse;
    public boolean fullScreen;
    public boolean hardwareDecode;
    public boolean hasCover;
    public boolean holdFrame;
    public boolean logEnabled;
    public int maxCacheSize;
    public boolean muted;
    public boolean prepareOnCreate;
    /**
     * Starts as an empty string rather than null; the builder skips null arguments, so only a
     * direct field write or the instance setter can make it null.
     */
    public String playUrl;
    public boolean ready;
    public boolean released;
    public boolean renderOnStart;
    public boolean reuseSurface;
    public int retryCount;
    public boolean smoothSeek;
    public boolean soundEnabled;
    public int timeoutMs;
    public boolean transparent;
    public boolean useHevc;
    /**
     * Defaults to true, while most boolean flags here start false; the constructor also turns on
     * holdFrame, soundEnabled, transparent, enableReuse and smoothSeek.
     */
    public boolean autoStart = true;
    public boolean showCover;
    public Surface surface;
    /**
     * Kept apart from surface; the builder sets each one independently and never checks which of
     * the two is populated.
     */
    public List<? extends Surface> surfaces;
    public String cacheKey;
    public long seekPosition;
    public PlayItem player;
    public OnPreRenderListener preRenderListener;
    public PlaySource loader;
    public IntPair range;
    public PlayMode playMode;
    /**
     * Starts at 1.0f from the constructor. speedChanged is raised by the builder's setSpeed, so an
     * explicit 1.0f can be told apart from the untouched default.
     */
    public float speed;
    public boolean speedChanged;
    /**
     * plugins and extras are not assigned by the constructor or the builder, so they start null.
     */
    public List<PlayerPlugin> plugins;
    public boolean preload;
    public HashMap<String, Object> extras;
    public boolean renderFirstFrame;
    public boolean looping;
    /**
     * v2DecodeMode, decodeMode and firstFrameMode default to -1 rather than 0, so a stored 0 can
     * only come from an explicit assignment.
     */
    public int v2DecodeMode;
    public int firstFrameMode;
    public MediaSource source;
    public boolean dynamicBitrate;
    public boolean lowLatency;
    public boolean keepAlive;
    public int decodeMode;
    public boolean mirror;
    public boolean abrEnabled;
    /**
     * Defaults to the shared IdentityMapper.IDENTITY. setPositionMapper can replace it with any
     * mapper, including null, because that setter does not check its argument.
     */
    public Mapper<Long, Long> positionMapper;
    /** Whether the engine upscales the video, the tag its plays are reported under, and whether its cache is off. */
    public boolean useSuperResolution;
    public String tag;
    public boolean cacheDisabled;

    /**
     * Fields not assigned here keep Java defaults: false, 0, 0L or null. For example, seekPosition
     * starts at 0L, and surface, source, range, loader and player start null.
     */
    public PlayerConfig() {
        this.holdFrame = true;
        this.playUrl = "";
        this.backupUrl = "";
        this.soundEnabled = true;
        this.transparent = true;
        this.playMode = PlayMode.Normal;
        this.speed = 1.0f;
        this.positionMapper = IdentityMapper.IDENTITY;
        this.enableReuse = true;
        this.v2DecodeMode = -1;
        this.decodeMode = -1;
        this.firstFrameMode = -1;
        this.smoothSeek = true;
    }

    @Metadata
    public static final class IntPair {
        public int first;
        public int second;

        public IntPair() {
        }

        public IntPair(int i, int i2) {
            this();
            this.first = i;
            this.second = i2;
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Default position mapper: returns the position unchanged. */
    @Metadata
    public static final class IdentityMapper<T, R> implements Mapper {
        /**
         * Single shared instance; the mapper holds no state, so every config can point at the same
         * object.
         */
        public static final IdentityMapper IDENTITY = new IdentityMapper<>();

        @Override
        public Object apply(Object value) {
            return passThrough((Long) value);
        }

        public final Long passThrough(Long l) {
            return l;
        }
    }

    /**
     * Plain getter with no PatchProxy hook, like getTag, unlike the two URL setters below.
     */
    public final boolean isUseSuperResolution() {
        return this.useSuperResolution;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Instance setter routed through PatchProxy with this as receiver; when the hook reports
     * isSupported, the field is left unchanged. It accepts null itself, and only the builder
     * filters null out.
     */
    public final void setPlayUrl(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40808).isSupported) {
            this.playUrl = str;
        }
    }

    /**
     * Same hook-then-assign pattern as setPlayUrl, applied to the fallback URL.
     */
    public final void setBackupUrl(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40806).isSupported) {
            this.backupUrl = str;
        }
    }

    @Metadata
    public static final class PlayerConfigBuilder {
        /**
         * Hotfix redirect for builder calls, separate from the one on PlayerConfig.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PlayerConfig config = new PlayerConfig();

        public final PlayerConfigBuilder setSource(MediaSource mediaSource) {
            // Stores the reference as given; a null source is accepted and overwrites any earlier
            // one.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, changeQuickRedirect, false, 40790);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.source = mediaSource;
            return this;
        }

        public final PlayerConfigBuilder setUseHevc(boolean z) {
            // Boolean arguments are boxed as a Byte of 1 or 0 in the PatchProxy argument array;
            // every boolean setter below uses the same encoding.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40785);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.useHevc = z;
            return this;
        }

        public final PlayerConfigBuilder setPlayUrl(String str) {
            // A null argument is ignored, so the constructor's empty string survives. A non-null
            // one goes through PlayerConfig.setPlayUrl and so passes a second hotfix hook before
            // it is stored.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40780);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            if (str != null) {
                this.config.setPlayUrl(str);
            }
            return this;
        }

        public final PlayerConfigBuilder setPositionMapper(Mapper<Long, Long> mapper) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mapper}, this, changeQuickRedirect, false, 40759);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.positionMapper = mapper;
            return this;
        }

        public final PlayerConfigBuilder setSurfaces(List<? extends Surface> list) {
            // Keeps the caller's list reference itself, so later changes to that list show through
            // config.surfaces.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 40756);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.surfaces = list;
            return this;
        }

        public final PlayerConfigBuilder setSurface(Surface surface) {
            // Independent of setSurfaces; setting one does not clear the other.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 40775);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.surface = surface;
            return this;
        }

        public final PlayerConfigBuilder setBackupUrl(String str) {
            // Null is skipped here just as in setPlayUrl, leaving the empty-string default in
            // place.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40761);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            if (str != null) {
                this.config.setBackupUrl(str);
            }
            return this;
        }

        public final PlayerConfigBuilder setCacheKey(String str) {
            // Unlike the URL setters, this one stores null as given.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40774);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.cacheKey = str;
            return this;
        }

        public final PlayerConfigBuilder setSpeed(float f) {
            // The float is boxed as Float for the hook. speedChanged is raised even when f equals
            // the 1.0f default, and no setter in this class lowers it again.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 40786);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.speed = f;
            this.config.speedChanged = true;
            return this;
        }

        public final PlayerConfigBuilder setBufferSize(int i) {
            // Stored without a range check, so zero or negative sizes pass through unchanged.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40772);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.bufferSize = i;
            return this;
        }

        public final PlayerConfigBuilder setMirror(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40798);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.mirror = z;
            return this;
        }

        public final PlayerConfigBuilder setAutoStart(boolean z) {
            // Passing false is the only way through the builder to turn off the true default of
            // autoStart.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40801);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.autoStart = z;
            return this;
        }

        public final PlayerConfigBuilder setSoundEnabled(boolean z) {
            // Separate from setMuted; the two flags are stored independently, and neither setter
            // touches the other.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40769);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.soundEnabled = z;
            return this;
        }

        public final PlayerConfigBuilder setTransparent(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40770);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.transparent = z;
            return this;
        }

        public final PlayerConfigBuilder setHasCover(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40768);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.hasCover = z;
            return this;
        }

        public final PlayerConfigBuilder setShowCover(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40764);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.showCover = z;
            return this;
        }

        public final PlayerConfigBuilder setEnableReuse(boolean z) {
            // enableReuse defaults to true, so from a fresh builder only false changes the value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40797);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.enableReuse = z;
            return this;
        }

        public final PlayerConfigBuilder setReady(boolean z) {
            // Stored as a plain flag; the builder imposes no order between ready and released, so
            // both can be true at once.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40794);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.ready = z;
            return this;
        }

        public final PlayerConfigBuilder setReleased(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40777);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.released = z;
            return this;
        }

        public final PlayerConfigBuilder setHoldFrame(boolean z) {
            // holdFrame defaults to true, so from a fresh builder only false changes anything.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40783);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.holdFrame = z;
            return this;
        }

        public final PlayerConfigBuilder setLooping(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40782);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.looping = z;
            return this;
        }

        public final PlayerConfigBuilder setLowLatency(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40755);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.lowLatency = z;
            return this;
        }

        public final PlayerConfigBuilder setPreload(boolean z) {
            // Like the other flag setters, the value is stored as given with no link to
            // prepareOnCreate or autoStart.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40778);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.preload = z;
            return this;
        }

        public final PlayerConfigBuilder setMuted(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40758);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.muted = z;
            return this;
        }

        public final PlayerConfigBuilder setRenderOnStart(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40791);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.renderOnStart = z;
            return this;
        }

        public final PlayerConfigBuilder setHardwareDecode(boolean z) {
            // Stored independently of decodeMode and v2DecodeMode, which keep their -1 defaults
            // unless assigned directly.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40803);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.hardwareDecode = z;
            return this;
        }

        public final PlayerConfigBuilder setFullScreen(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40760);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.fullScreen = z;
            return this;
        }

        public final PlayerConfigBuilder setPrepareOnCreate(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40802);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.prepareOnCreate = z;
            return this;
        }

        public final PlayerConfigBuilder setKeepAlive(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40793);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.keepAlive = z;
            return this;
        }

        public final PlayerConfigBuilder setLogEnabled(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40771);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.logEnabled = z;
            return this;
        }

        public final PlayerConfigBuilder setSmoothSeek(boolean z) {
            // smoothSeek also defaults to true, like holdFrame and enableReuse.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40773);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.smoothSeek = z;
            return this;
        }

        public final PlayerConfigBuilder setMaxCacheSize(int i) {
            // Boxed as Integer for the hook and stored without validation, so 0 or negative values
            // pass through.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 40799);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.maxCacheSize = i;
            return this;
        }

        public final PlayerConfigBuilder setReuseSurface(boolean z) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40787);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.reuseSurface = z;
            return this;
        }

        public final PlayerConfigBuilder setSeekPosition(long j) {
            // Boxed as Long for the hook. The value is stored as is and is not run through
            // positionMapper here.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 40800);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.seekPosition = j;
            return this;
        }

        public final PlayerConfigBuilder setPreRenderListener(OnPreRenderListener onPreRenderListener) {
            // Held by reference; passing null clears any listener set earlier.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onPreRenderListener}, this, changeQuickRedirect, false, 40795);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.preRenderListener = onPreRenderListener;
            return this;
        }

        public final PlayerConfigBuilder setLoader(PlaySource playSource) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playSource}, this, changeQuickRedirect, false, 40757);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.loader = playSource;
            return this;
        }

        public final PlayerConfigBuilder setRange(IntPair intPair) {
            // Keeps the IntPair instance itself, so changing its public fields afterwards changes
            // the stored range.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intPair}, this, changeQuickRedirect, false, 40781);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.range = intPair;
            return this;
        }

        public final PlayerConfigBuilder setPlayMode(PlayMode playMode) {
            // A null mode overwrites the PlayMode.Normal default, because the setter does not
            // check its argument.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playMode}, this, changeQuickRedirect, false, 40788);
            if (proxy.isSupported) {
                return (PlayerConfigBuilder) proxy.result;
            }
            this.config.playMode = playMode;
            return this;
        }
    }
}
