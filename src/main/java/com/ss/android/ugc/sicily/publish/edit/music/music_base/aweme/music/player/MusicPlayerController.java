/*
 * Wraps a lazily created AsyncMusicService and passes some of its events to a single mutable
 * PlayerCallback. play validates a MusicBuzModel and builds MusicParams in buildMusicParams, which
 * then calls a PlayAction that hands the params to the player together with the caller's start,
 * end and loop values. The player is built on the first call to getMusicPlayer, so any control or
 * getter method called before play also creates it. Every method except the constructor first lets
 * the PatchProxy hook replace its body when the hook reports support.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.player;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.MusicCachePaths;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player.AsyncMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.proxy.HttpsConverterKt;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicValidator;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 音乐player管理类，负责提供歌曲常用控制能力（播放，暂停，停止，释放）
 */
@Metadata
public class MusicPlayerController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The callback is read at event time rather than captured, so replacing it redirects later
     * events, and setting it to null silences them.
     */
    public PlayerCallback callback;
    public final Context context;
    /**
     * Built by PlayerInitializer on the first getValue and reused after that; Kotlin's default
     * lazy runs the initializer once even under concurrent access.
     */
    public final Lazy musicPlayer;

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57405).isSupported) {
            return;
        }
        getMusicPlayer().pause();
    }

    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57401).isSupported) {
            return;
        }
        getMusicPlayer().release();
    }

    /**
     * After release the lazy still returns this same instance; a later play acquires a player
     * again.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57407).isSupported) {
            return;
        }
        getMusicPlayer().release();
    }

    public final void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57409).isSupported) {
            return;
        }
        getMusicPlayer().resume();
    }

    /**
     * Like getCurrentPosition, this goes through getMusicPlayer, so the first call builds the
     * player even if nothing has played yet.
     */
    public final int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57404);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getMusicPlayer().getDuration();
    }

    public final int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57408);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getMusicPlayer().getCurrentPosition();
    }

    /**
     * Only stores the context and sets up the lazy; no AsyncMusicService exists until
     * getMusicPlayer is first called.
     */
    public MusicPlayerController(Context context) {
        this.context = context;
        // Creates the player lazily and forwards its events to the current callback.
        @Metadata
        final class PlayerInitializer extends Lambda<AsyncMusicService>
                implements Function0<AsyncMusicService> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AsyncMusicService invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57394);
                if (result.isSupported) {
                    return (AsyncMusicService) result.result;
                }
                // The listener is attached before the service is returned, so the lazy never hands
                // out a player without it.
                AsyncMusicService service = new AsyncMusicService();
                service.setCallback(new PlayerListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStop() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57388).isSupported) {
                            return;
                        }
                        // Looked up on each event through the outer instance, so a callback
                        // assigned after the player was created still receives events.
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                        if (currentCallback != null) {
                            currentCallback.onStop();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57392).isSupported) {
                            return;
                        }
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                    }

                    @Override
                    public void onPause() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57393).isSupported) {
                            return;
                        }
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                    }

                    @Override
                    public void onVolume(float progress, int duration) {
                        if (PatchProxy.proxy(new Object[]{new Float(progress), new Integer(duration)}, this, changeQuickRedirect, false, 57391).isSupported) {
                            return;
                        }
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                    }

                    @Override
                    public void onProgress(int what, int extra) {
                        if (PatchProxy.proxy(new Object[]{new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, 57389).isSupported) {
                            return;
                        }
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                    }

                    @Override
                    public void onEvent(int what, int extra, Object info) {
                        if (PatchProxy.proxy(new Object[]{new Integer(what), new Integer(extra), info}, this, changeQuickRedirect, false, 57390).isSupported) {
                            return;
                        }
                        PlayerCallback currentCallback = MusicPlayerController.this.callback;
                        if (currentCallback != null) {
                            // Any player event, whatever its code, reaches the callback as
                            // onError, with what as the code and extra as text; for example what=1
                            // and extra=-5 give onError(1, "-5").
                            currentCallback.onError(what, String.valueOf(extra));
                        }
                    }
                });
                return service;
            }

            public PlayerInitializer() {
                // Arity 0 matches Function0, whose invoke takes no arguments.
                super(0);
            }
        }
        musicPlayer = LazyKt.lazy(new PlayerInitializer());
    }

    public final boolean isFileExists(String path) {
        Object[] args = new Object[1];
        boolean exists = false;
        args[0] = path;
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 57395);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty path returns false without touching the file system.
        return !TextUtils.isEmpty(path) ? FileUtils2.exists(path) : exists;
    }

    /**
     * Validates the model, then fills MusicParams with the music id, a fixed startTime and the
     * audition duration, and hands them to onParamsReady. Online music uses a cached download when
     * one exists and otherwise uses the play URL list. Local music is handed over only when its
     * file exists and is non-empty.
     */
    private final void buildMusicParams(MusicBuzModel model,
            Function1<? super MusicParams, Unit> onParamsReady) {
        if (PatchProxy.proxy(new Object[]{model, onParamsReady}, this, changeQuickRedirect, false, 57406).isSupported) {
            return;
        }
        // For invalid music the callback gets a fixed error code, and the method returns without
        // ever reaching the player.
        if (!MusicValidator.isMusicAvailable$default(MusicValidator.INSTANCE,
                model, context, true, false, 8, null)) {
            PlayerCallback currentCallback = callback;
            if (currentCallback != null) {
                currentCallback.onError(524290, "checkValidMusic");
            }
            return;
        }
        if (model.isOnlineMusic()) {
            HttpsConverterKt.convertMusicModel(model);
            String localPath = model.getLocalPath();
            MusicParams params = new MusicParams();
            params.source = model.getMusic().getMid();
            params.startTime = 4;
            // The download cache path is derived from the model's local path, not from a URL.
            String cachePath = MusicCachePaths.getInstance().getDownloadFilePath(localPath);
            params.duration = model.getRealAuditionDuration();
            // A cached file counts only if its path is non-empty, it exists and it holds more than
            // 0 bytes; a zero-byte leftover falls through to the URL list.
            if (!TextUtils.isEmpty(cachePath) && FileUtils2.exists(cachePath) && FileUtils2.getFileSize(cachePath) > 0L) {
                // In this branch name points at the cached file and tags are left unset.
                params.name = cachePath;
                if (onParamsReady != null) {
                    onParamsReady.invoke(params);
                }
                PlayerCallback currentCallback = callback;
                return;
            }
            // The cookie for the first play URL is read from the WebView CookieManager and stored
            // in the params' extras under the key "cookie".
            if (model.getMusic().isNeedSetCookie()) {
                String playUrl = model.getMusic().getPlayUrl().getUrlList().get(0);
                String cookie = CookieManager.getInstance().getCookie(playUrl);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("cookie", cookie);
                params.setExtras(headers);
            }
            // In the URL case the whole list goes into tags and name is left unset.
            params.tags = model.getMusic().getPlayUrl().getUrlList();
            if (onParamsReady != null) {
                onParamsReady.invoke(params);
            }
            PlayerCallback currentCallback = callback;
        } else {
            HttpsConverterKt.convertMusicModel(model);
            String localPath = model.getLocalPath();
            MusicParams params = new MusicParams();
            params.source = model.getMusic().getMid();
            params.startTime = 4;
            params.duration = model.getRealAuditionDuration();
            // If the local file is missing or empty, onParamsReady is never called, so the player
            // is not asked to play and the callback receives no error.
            if (!TextUtils.isEmpty(localPath) && isFileExists(localPath) && FileUtils2.getFileSize(localPath) > 0L) {
                params.name = localPath;
                // Local playback sets an empty tag list rather than leaving tags unset.
                params.tags = CollectionsKt.emptyList();
                if (onParamsReady != null) {
                    onParamsReady.invoke(params);
                }
                if (callback != null) {}
            }
        }
    }

    /**
     * startTime and endTime go unchanged to the player, apart from the params' own startTime field
     * set in buildMusicParams. Playback starts within this call, because buildMusicParams invokes
     * PlayAction directly.
     */
    public final void play(MusicBuzModel model, int startTime, int endTime, boolean loop) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(startTime), new Integer(endTime), new Byte(loop ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 57402).isSupported) {
            return;
        }
        // Starts playback once the music parameters are ready.
        @Metadata
        final class PlayAction extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object param) {
                // The erased Function1 entry point casts its argument and forwards it to the typed
                // overload, returning Unit as Kotlin expects.
                invoke((MusicParams) param);
                return Unit.INSTANCE;
            }

            public final void invoke(MusicParams params) {
                if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 57387).isSupported) {
                    return;
                }
                // Uses play's startTime, endTime and loop arguments, so each play call gets its
                // own action with its own values.
                MusicPlayerController.this.getMusicPlayer().play(params, startTime, endTime, loop);
            }

            public PlayAction() {
                // Arity 1 matches Function1, whose invoke takes a single argument.
                super(1);
            }
        }
        buildMusicParams(model, new PlayAction());
    }

    public final MusicPlayer getMusicPlayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57398);
        // When the hook reports support, its result is returned and the lazy is not touched, so no
        // player is created.
        return (MusicPlayer) (result.isSupported ? result.result : musicPlayer.getValue());
    }

    /**
     * Within this class, the player listener invokes only onStop and onError; buildMusicParams
     * also calls onError for invalid music.
     */
    @Metadata
    public interface PlayerCallback {
        Companion COMPANION = Companion.INSTANCE;

        void onPlay();

        void onProgress(float progress, int duration);

        void onError(int code, String message);

        void onPause();

        void onResume();

        void onStop();

        void onPrepared();

        @Metadata
        final class Companion {
            public static final Companion INSTANCE = new Companion();
        }
    }
}
