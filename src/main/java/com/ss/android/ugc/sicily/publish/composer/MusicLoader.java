/*
 * Produces one background-music result for the composer as an Observable of MusicContainer. With
 * an id, fetchRemoteMusic asks the music service for that id's detail on a new thread. Without
 * one, fetchLocalMusic takes the service's first music list, keeps its first track and downloads
 * it on the io scheduler under a 20-second timeout. downloadMusic reuses a non-empty file at the
 * service's music path, or else asks the service to select the track and emits once the listener
 * reports success. The four consumer classes forward each inner result to the outer emitter and
 * turn inner errors into an empty container.
 */
package com.ss.android.ugc.sicily.publish.composer;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;
import com.ss.android.ugc.sicily.publishapi.model.config.ToggleConfig;
import com.ss.android.ugc.sicily.publishapi.music.MusicCallback;
import com.ss.android.ugc.sicily.publishapi.music.MusicDownloader;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class MusicLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to the music service when a track has to be downloaded.
     */
    public final Context context;

    /**
     * musicId is read inside each subscribe call, so a change made after construction is seen by
     * the next subscription.
     */
    public final ToggleConfig repository;

    /**
     * A null avMusic is how both error consumers report failure, so loadMusic callers learn of a
     * failure only by checking it.
     */
    @Metadata
    public static final class MusicContainer {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AVMusic avMusic;

        public MusicContainer(AVMusic aVMusic) {
            this.avMusic = aVMusic;
        }

        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55031);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "MusicContainer(avMusic=" + this.avMusic + ")";
        }

        /**
         * Agrees with equals: it uses the hash of avMusic, or 0 when it is null, so every empty
         * container has hash 0.
         */
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55028);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            AVMusic aVMusic = this.avMusic;
            if (aVMusic != null) {
                return aVMusic.hashCode();
            }
            return 0;
        }

        /**
         * Equal when the other object is a MusicContainer whose avMusic matches by areEqual, which
         * also counts two nulls as equal.
         */
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55029);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (!(obj instanceof MusicContainer) || !Intrinsics.areEqual(this.avMusic, ((MusicContainer) obj).avMusic)) {
                    return false;
                }
                return true;
            }
            return true;
        }
    }

    /**
     * Cold Observable: each subscription, on a fresh thread, re-reads musicId and passes it to
     * requestMusicDetail. A null id, or a blank one such as "" or "   ", ends the stream with
     * onError instead.
     */
    private final Observable<MusicContainer> fetchRemoteMusic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55048);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new io.reactivex.ObservableOnSubscribe<MusicContainer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<MusicContainer> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 55036).isSupported) {
                    return;
                }
                String musicId = MusicLoader.this.repository.musicId;
                if (musicId != null && !StringsKt.isBlank((CharSequence) musicId)) {
                    PublishHolder.publishService.getMusicService()
                            .requestMusicDetail(MusicLoader.this.repository.musicId, new MusicCallback() {});
                } else {
                    emitter.onError(new Throwable("MusicParser.fetchMusic musicId is null or blank"));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread());
    }

    /**
     * take(1) keeps only the first list the service emits, and FirstMusicSelector picks its first
     * track or errors on an empty list. flatMap then switches to that track's download. timeout
     * fails the chain with "load music time out" when the next item does not arrive within 20
     * seconds.
     */
    private final Observable<MusicContainer> fetchLocalMusic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55049);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return PublishHolder.publishService.getMusicService().getMusicList().take(1L).map(FirstMusicSelector.INSTANCE).flatMap(new io.reactivex.functions.Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object obj) {
                return loadMusicSource((AVMusic) obj);
            }

            public final io.reactivex.ObservableSource<? extends MusicContainer> loadMusicSource(AVMusic music) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 55038);
                if (proxy.isSupported) {
                    return (io.reactivex.ObservableSource) proxy.result;
                }
                return MusicLoader.downloadMusic(MusicLoader.this, music);
            }
        }).timeout(20L, TimeUnit.SECONDS, Observable.error(new RuntimeException("load music time out"))).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Applies no scheduler of its own. Each branch sets its thread with subscribeOn, and the
     * consumers emit on whatever thread delivers the inner result. Each subscription re-reads
     * musicId and starts a fresh fetch.
     */
    public final Observable<MusicContainer> loadMusic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55052);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new io.reactivex.ObservableOnSubscribe<MusicContainer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<MusicContainer> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 55043).isSupported) {
                    return;
                }
                // Load by music id when one is set, otherwise fall back to the local music list.
                if (StringCheckKt.isNonEmpty(MusicLoader.this.repository.musicId)) {
                    MusicLoader.fetchRemoteMusic(MusicLoader.this).subscribe(new MusicReadyConsumer(emitter), new MusicErrorConsumer(emitter));
                } else {
                    MusicLoader.fetchLocalMusic(MusicLoader.this).subscribe(new LocalMusicReadyConsumer(emitter), new LocalMusicErrorConsumer(emitter));
                }
            }
        });
    }

    /**
     * Static bridge through which the anonymous subscriber in loadMusic reaches the private
     * fetchRemoteMusic.
     */
    public static final Observable fetchRemoteMusic(MusicLoader loader) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loader}, null, changeQuickRedirect, true, 55053);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return loader.fetchRemoteMusic();
    }

    /**
     * Static bridge through which the anonymous subscriber in loadMusic reaches the private
     * fetchLocalMusic.
     */
    public static final Observable fetchLocalMusic(MusicLoader loader) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loader}, null, changeQuickRedirect, true, 55050);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return loader.fetchLocalMusic();
    }

    /**
     * When getMusicPath names an existing file of positive length, music.path is set to it and the
     * container is emitted without a download. Otherwise, each subscription calls selectMusic with
     * the loader's context. In both branches, the caller's AVMusic instance is changed by the path
     * assignment.
     */
    private final Observable<MusicContainer> downloadMusic(AVMusic music) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{music}, this, changeQuickRedirect, false, 55054);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        String path = PublishHolder.publishService.getMusicService().getMusicPath(music);
        // Reuse an already downloaded, non-empty file.
        if (FileUtils2.checkFileExists(path) && new File(path).length() > 0L) {
            music.path = path;
            return Observable.fromCallable(new MusicContainerCallable(music));
        }
        // A file that exists but has length 0 also takes this download branch.
        return Observable.create(new io.reactivex.ObservableOnSubscribe<MusicContainer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<MusicContainer> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 55047).isSupported) {
                    return;
                }
                PublishHolder.publishService.getMusicService()
                        .selectMusic(MusicLoader.this.context, music, 6, false, new MusicDownloader.DownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailed(Integer errorCode, String errorMsg) {
                        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 55045).isSupported) {
                            return;
                        }
                        // For example, code 3 and message "busy" give "errorMsg = busy, errorCode
                        // = 3", and a null code prints as "null".
                        String message = "errorMsg = " + errorMsg + ", errorCode = " + errorCode;
                        emitter.onError(new IllegalStateException(message));
                    }

                    @Override
                    public void onSelected(String filePath, VideoModel2 model) {
                        if (PatchProxy.proxy(new Object[]{filePath, model}, this, changeQuickRedirect, false, 55046).isSupported) {
                            return;
                        }
                        music.path = path;
                        // Emits and completes at once. onCancel and onProgress emit nothing, so
                        // when reached through fetchLocalMusic a cancelled selection stays open
                        // until the 20-second timeout ends it.
                        emitter.onNext(new MusicContainer(music));
                        emitter.onComplete();
                    }

                    @Override
                    public void onCancel() {}

                    @Override
                    public void onProgress(int progress) {}
                });
            }
        });
    }

    /**
     * Only stores the two references; nothing is fetched until a loadMusic Observable is
     * subscribed.
     */
    public MusicLoader(Context context2, ToggleConfig toggleConfig) {
        this.context = context2;
        this.repository = toggleConfig;
    }

    public static final Observable downloadMusic(MusicLoader loader, AVMusic music) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loader, music}, null, changeQuickRedirect, true, 55051);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return loader.downloadMusic(music);
    }
}
