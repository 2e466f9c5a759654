/*
 * Loads audio waveform data for a music path and caches it by path in a static map, handing
 * callers copies of beans that have points. fetchMusicWave either loads on the calling thread or
 * runs loadMusicWave in a Bolts background task whose continuation delivers the result on the UI
 * thread. loadMusicWave sizes its request through timeToPixel, which scales a duration by
 * baseValue, paddingValue, startOffset and totalLength and falls back to 2000 points. loadWave is
 * the entry point for WaveCallback users: it wraps the callback in CallbackAdapter and loads
 * asynchronously.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.wave;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicDependServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicWaveManager {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Created eagerly when the class loads; Companion.getInstance returns this same object.
     */
    public static volatile MusicWaveManager instance = new MusicWaveManager();
    // Wave data already loaded, keyed by music path
    public static final HashMap<String, MusicWaveBean> musicCache = new HashMap<>();
    public int baseValue;
    public int paddingValue;
    public int pointCount;
    public int totalLength;
    public int startOffset;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Background job for fetchMusicWave, whose call runs loadMusicWave for the stored path on
         * a Bolts worker thread.
         */
        @Metadata
        public static final class WaveLoadCallable<V> implements Callable<MusicWaveBean> {
            public static ChangeQuickRedirect quickRedirect;
            public final String path;

            @Override
            public MusicWaveBean call() {
                return this.loadWaveData();
            }

            public final MusicWaveBean loadWaveData() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 59476);
                if (proxy.isSupported) {
                    return (MusicWaveBean) proxy.result;
                }
                return MusicWaveManager.Companion.loadMusicWave(this.path);
            }

            public WaveLoadCallable(String str) {
                this.path = str;
            }
        }

        @Metadata
        public static final class WaveLoadContinuation<TTaskResult, TContinuationResult> implements Continuation<MusicWaveBean, Object> {
            public static ChangeQuickRedirect quickRedirect;
            public final ResultCallback2 callback;

            /**
             * Runs on Task.UI_THREAD_EXECUTOR, so the callback receives the loaded bean, or null,
             * on the UI thread; with a null callback nothing is delivered.
             */
            @Override
            public final Object then(Task<MusicWaveBean> task) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 59477);
                if (proxy.isSupported) {
                    return proxy.result;
                }
                if (this.callback != null) {
                    if (task == null) {
                        this.callback.onResult(null);
                    } else {
                        this.callback.onResult(task.getResult());
                    }
                }
                return null;
            }

            public WaveLoadContinuation(ResultCallback2 resultCallback2) {
                this.callback = resultCallback2;
            }
        }

        public final MusicWaveManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 59479);
            if (proxy.isSupported) {
                return (MusicWaveManager) proxy.result;
            }
            return MusicWaveManager.instance;
        }

        public final boolean hasWavePoints(float[] fArr) {
            return fArr != null && fArr.length != 0;
        }

        public final String formatDuration(long duration) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(duration)}, this, quickRedirect, false, 59482);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            // For example, 125000 ms gives 125 total seconds, which splits into 2 minutes and 5
            // seconds before formatting with the fixed CHINA locale.
            long millisPerSecond = 1000;
            String str = "";
            try {
                long totalSeconds = duration / millisPerSecond;
                long secondsPerMinute = 60;
                long seconds = totalSeconds % secondsPerMinute;
                long minutes = totalSeconds / secondsPerMinute;
                Locale locale = Locale.CHINA;
                Object[] objArr = new Object[]{minutes, seconds};
                str = String.format(locale, "", Arrays.copyOf(objArr, objArr.length));
            } catch (Exception e) {
                // Formatting failures leave the empty string
            }
            return str;
        }

        public final MusicWaveBean fetchMusicWave(String str, boolean z, ResultCallback2 resultCallback2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), resultCallback2}, this, quickRedirect, false, 59478);
            if (proxy.isSupported) {
                return (MusicWaveBean) proxy.result;
            }
            // The synchronous path returns null for an empty path without touching the cache; the
            // asynchronous path returns null at once and reports through resultCallback2.
            if (z) {
                return TextUtils.isEmpty(str) ? null : loadMusicWave(str);
            } else {
                // Load in the background and deliver the result through the callback
                Task.callInBackground(new WaveLoadCallable(str)).continueWith(new WaveLoadContinuation(resultCallback2), Task.UI_THREAD_EXECUTOR);
                return null;
            }
        }

        public final MusicWaveBean loadMusicWave(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 59480);
            if (proxy.isSupported) {
                return (MusicWaveBean) proxy.result;
            }
            // A cache hit returns a copy, so the caller can change its points without altering the
            // cached bean.
            MusicWaveBean musicWaveBean = MusicWaveManager.musicCache.get(str);
            if (musicWaveBean != null) {
                return MusicWaveManager.Companion.getInstance().copyMusicModel(musicWaveBean);
            }
            int duration = MusicMediaHelper.getAudioDuration$default(str, false, 2, null);
            // A negative duration from MusicMediaHelper, or one above 90000, yields null and
            // caches nothing.
            if (duration <= -1) {
                return null;
            }
            if (duration > 90000) {
                return null;
            }
            int pointCount;
            // When totalLength is not positive, timeToPixel returns 2000; a zero duration also
            // uses 2000, and the next line replaces any non-positive count with 2000.
            if (duration > 0) {
                pointCount = getInstance().timeToPixel(duration, true);
            } else {
                pointCount = 2000;
            }
            int i = pointCount <= 0 ? 2000 : pointCount;
            MusicWaveBean musicWaveData = MusicDependServiceImpl.createIMusicDependServicebyMonsterPlugin(false).getMusicWaveData(str, 0, i);
            // The cache keeps its own copy while the original is returned; if the service gives
            // null, null is stored, and because get then yields null, the next call loads again.
            MusicWaveManager.musicCache.put(str, MusicWaveManager.Companion.getInstance().copyMusicModel(musicWaveData));
            return musicWaveData;
        }
    }

    /**
     * Adapts a WaveCallback to the ResultCallback2 used by the loader; onResult ignores a null
     * result and a null callback.
     */
    @Metadata
    public static final class CallbackAdapter implements ResultCallback2 {
        public static ChangeQuickRedirect quickRedirect;
        public final WaveCallback callback;

        @Override
        public void onResult(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 59483);
            if (proxy.isSupported) {
                return;
            }
            if (this.callback != null && obj != null) {
                boolean isWaveBean = obj instanceof MusicWaveBean;
            }
        }

        public CallbackAdapter(WaveCallback waveCallback) {
            this.callback = waveCallback;
        }
    }

    @Metadata
    public interface ResultCallback2 {
        EmptyCallback EMPTY_CALLBACK = EmptyCallback.INSTANCE;

        @Metadata
        final class EmptyCallback {
            public static final EmptyCallback INSTANCE = new EmptyCallback();
        }

        void onResult(Object obj);
    }

    @Metadata
    public interface WaveCallback {
        void onWaveLoaded(MusicWaveBean musicWaveBean);
    }

    public final MusicWaveBean copyMusicModel(MusicWaveBean musicWaveBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{musicWaveBean}, this, quickRedirect, false, 59502);
        if (proxy.isSupported) {
            return (MusicWaveBean) proxy.result;
        }
        // Beans that are null or have no points are returned as they are, so those are shared with
        // the cache rather than copied.
        if (musicWaveBean != null && Companion.hasWavePoints(musicWaveBean.getMusicWavePointArray())) {
            MusicWaveBean copy = new MusicWaveBean();
            float[] wavePoints = musicWaveBean.getMusicWavePointArray();
            if (wavePoints == null) {
                wavePoints = new float[0];
            }
            // Arrays.copyOf gives the copy its own point array, and the path, music length and
            // video length are set from the source.
            copy.setMusicWavePointArray(Arrays.copyOf(wavePoints, wavePoints.length));
            copy.setMusicPath(musicWaveBean.getMusicPath());
            copy.setMusicLength(musicWaveBean.getMusicLength());
            copy.setVideoLenght(musicWaveBean.getVideoLenght());
            return copy;
        }
        return musicWaveBean;
    }

    public final int timeToPixel(int duration, boolean z) {
        int total = this.totalLength;
        if (total > 0) {
            int offset = this.startOffset;
            int padding = this.paddingValue;
            // The ratio (startOffset + paddingValue) / (baseValue + paddingValue) is computed in
            // int arithmetic before the float scaling; for example, offset 380, padding 20 and
            // base 180 give 400 / 200 = 2, and duration 30000 over totalLength 60000 then gives 2
            // × 0.5 = 1.
            int pixel = (int) ((offset + padding) / (this.baseValue + padding) * 1.0f * (duration * 1.0f / total));
            // A minimum of 2000 applies when requested
            return z && pixel < 2000 ? 2000 : pixel;
        }
        // A totalLength of zero or less cannot scale anything, so 2000 is returned whatever z is.
        return 2000;
    }

    public final void loadWave(String str, WaveCallback waveCallback) {
        if (!PatchProxy.proxy(new Object[]{str, waveCallback}, this, quickRedirect, false, 59500).isSupported) {
            loadWave(str, 6, waveCallback);
        }
    }

    public final void loadWave(String str, int i, WaveCallback waveCallback) {
        // Empty and null paths are dropped without calling the callback, since TextUtils.isEmpty
        // covers both.
        if (!PatchProxy.proxy(new Object[]{str, new Integer(i), waveCallback}, this, quickRedirect, false, 59489).isSupported && !TextUtils.isEmpty(str)) {
            MusicWaveManager.Companion.fetchMusicWave(str, false, new CallbackAdapter(waveCallback));
        }
    }
}
