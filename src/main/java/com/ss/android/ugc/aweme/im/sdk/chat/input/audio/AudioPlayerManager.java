/*
 * Plays one audio file at a time through a single MediaPlayer, switching between loudspeaker and
 * earpiece as the proximity sensor reports the phone near or away from the face. playFile records
 * the message id, registers the sensor listener and passes the file to startPlayFile. That path
 * creates or resets the player, sets the data source and routing, and starts asynchronous
 * preparation; onPrepared then takes transient audio focus and starts playback. Depending on
 * ImCountAbFlag, player operations run either on the calling thread or as tasks on a single-thread
 * executor, so fields such as mediaPlayer, speakerOn and retryCount are shared across those
 * threads. Most methods first offer the call to PatchProxy and return its result instead when it
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCountAbFlag;
import com.ss.android.ugc.aweme.im.sdk.perf.MediaRenderTracker;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayerManager implements SensorEventListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioPlayerManager";

    /**
     * Number of restarts onError allows for one file; the sixth consecutive error gives up and
     * reports completion instead.
     */
    private static final int MAX_FILE_RETRY_COUNT = 5;

    // 热修复补丁的重定向入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives onStateStop when stopPlayer halts playback, and onStateStart from onCompletion; may
     * be null, and every use checks for that.
     */
    public AudioStateListener callback;

    public Context context;
    public AudioManager audioManager;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * Upper bound in milliseconds, here 60 seconds, on how long the proximity wake lock stays held
     * after one acquire in onSensorChanged.
     */
    public long wakeLockTimeout = 60000L;

    public MediaPlayer mediaPlayer;
    public File audioFile;
    /**
     * Consecutive playback errors for the current audioFile; kept when the same file is restarted
     * so onError can count toward MAX_FILE_RETRY_COUNT, and cleared when a different file arrives
     * or routing switches.
     */
    public int retryCount;
    /**
     * Recreated on demand by ensureExecutor, so a null or shut-down executor is never used to
     * submit work.
     */
    public ExecutorService executor;

    /**
     * Key under which MediaRenderTracker records the timing and errors of the current playback.
     */
    public String messageId;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Tracks whether focus is currently granted, so requestAudioFocus does not request twice and
     * abandonAudioFocus only runs after a grant.
     */
    public boolean audioFocusHeld;

    /**
     * Volatile because it is written from sensor callbacks and read by tasks on the executor
     * thread; true means loudspeaker routing, false means earpiece.
     */
    public volatile boolean speakerOn = true;

    /**
     * Entry point for a new message: the retry count starts from zero and the sensor listener is
     * registered again, since stop unregisters it.
     */
    public void playFile(File file, String msgId, String from) {
        if (PatchProxy.proxy(new Object[]{file, msgId, from}, this, changeQuickRedirect, false, 12899).isSupported) {
            return;
        }
        this.messageId = msgId;
        retryCount = 0;
        initSensorsAndWakeLock();
        startPlayFile(file, from);
    }


    public void stop(String from, boolean ignoreWhenCloseFace) {
        if (PatchProxy.proxy(new Object[]{from, new Byte(ignoreWhenCloseFace ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 12890).isSupported) {
            return;
        }
        // Stops marked ignoreWhenCloseFace are dropped while the earpiece is in use, so holding
        // the phone to the ear does not end playback.
        if (ignoreWhenCloseFace && !speakerOn) {
            ImLog.logInfo(TAG, "stop ignoreWhenCloseFace = true mSpeakerOn = false");
            return;
        }

        // 仅在播放过程中维持传感器监听
        if (sensorManager != null) {
            // The listener is registered again by playFile when the next message is played.
            sensorManager.unregisterListener(this);
        }
        // Even when nothing is playing, routing and focus are still restored so an earpiece or
        // held-focus state left by a paused or failed player is cleared.
        if (!isPlaying()) {
            ImLog.logInfo(TAG, "already stopped from = " + from
                    + " ignoreWhenCloseFace = " + ignoreWhenCloseFace);

            resetAudioState();
            return;
        }

        ImLog.logInfo(TAG, "stop from " + from + " ignoreWhenCloseFace = " + ignoreWhenCloseFace);

        // One branch stops synchronously on the caller's thread; the other queues the stop behind
        // any pending start or pause on the executor, keeping player calls in order.
        if (ImCountAbFlag.instance.isDefaultCount()) {
            stopPlayer(from);
        } else {
            ensureExecutor();
            executor.submit(() -> stopPlayback(from));
        }
    }

    /**
     * The flag is passed on as the reset argument of doRelease: true also unregisters the sensor,
     * drops a held wake lock and shuts the executor down.
     */
    public void release(boolean sync) {
        if (PatchProxy.proxy(new Object[]{new Byte(sync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12887).isSupported) {
            return;
        }
        if (ImCountAbFlag.instance.isDefaultCount()) {
            doRelease(sync);
        } else {
            ensureExecutor();
            executor.submit(() -> releaseInternal(sync));
        }
    }

    /**
     * Construction already registers the proximity listener and builds the focus listener and
     * executor, so the context must be usable at this point.
     */
    public AudioPlayerManager(Context context) {
        this.context = context;
        initSensorsAndWakeLock();
        ensureFocusListener();
        ensureExecutor();
    }

    private void ensureExecutor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12874).isSupported) {
            return;
        }
        // A shut-down executor rejects new tasks, so a fresh one replaces it after doRelease has
        // shut it down.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    private void ensureFocusListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12880).isSupported) {
            return;
        }
        // An existing listener is kept so the object passed to requestAudioFocus can be matched
        // when abandoning; doRelease clears it so the next call rebuilds it for the current flag
        // value.
        if (audioFocusListener != null) return;
        if (ImCountAbFlag.instance.isDefaultCount()) {
            // The two handlers differ on focus changes: onAudioFocusChange pauses on transient
            // loss and resumes on gain, while handleFocusChange stops on any loss and never
            // resumes.
            audioFocusListener = focusChange -> onAudioFocusChange(focusChange);
        } else {
            audioFocusListener = focusChange -> handleFocusChange(focusChange);
        }
    }

    /**
     * 开始播放
     */
    private void startPlay(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12876).isSupported) {
            return;
        }
        ImLog.logInfo(TAG, "play from = " + from);

        // initPlayer leaves the player idle, which setDataSource in prepareSource requires.
        initPlayer();

        prepareSource();

        if (mediaPlayer == null) {
            ImLog.logError(TAG, "play from " + from + " mPlayer == null");
            return;
        }

        // Playback starts only in onPrepared, after the asynchronous preparation started by
        // prepareSource completes; if prepareSource failed, its release left mediaPlayer null and
        // this method returns above.
        mediaPlayer.setOnPreparedListener(mp -> onPrepared(from, mp));
    }

    public void requestAudioFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12883).isSupported) {
            return;
        }
        // The audio service is looked up lazily here as well, since focus may be requested before
        // initSensorsAndWakeLock has run.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioFocusHeld || audioManager == null) return;
        ensureFocusListener();

        // Requests short-lived focus for the music stream, so other apps pause or duck only while
        // this clip plays.
        int result = audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        );

        // A refused or delayed request leaves audioFocusHeld false, so a later call retries.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusHeld = true;
        }
    }

    public void abandonAudioFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12895).isSupported) {
            return;
        }
        if (!audioFocusHeld || audioManager == null) return;

        // doRelease clears the listener after abandoning, so a new one is built here when that
        // happened before this call.
        ensureFocusListener();
        audioManager.abandonAudioFocus(audioFocusListener);
        audioFocusHeld = false;
    }

    private void onAudioFocusChange(int focusChange) {
        if (PatchProxy.proxy(new Object[]{new Integer(focusChange)}, this, changeQuickRedirect, false,
                12873).isSupported) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                audioFocusHeld = true;
                // Regaining focus, including a ducking grant, resumes the player paused by an
                // earlier transient loss.
                resumePlay("get audioFocus focusChange" + focusChange);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                audioFocusHeld = false;
                stop("onAudioFocusChange focusChange = " + focusChange, false);
                break;
            // Transient losses only pause, so the clip can continue from the same position when
            // focus returns.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                audioFocusHeld = false;
                pausePlay("loss audioFocus focusChange = " + focusChange);
                break;
        }
    }

    private void handleFocusChange(int focusChange) {
        if (PatchProxy.proxy(new Object[]{new Integer(focusChange)}, this, changeQuickRedirect, false,
                12877).isSupported) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS:
                audioFocusHeld = false;
                stop("onAudioFocusChange focusChange = " + focusChange, false);
                break;
            // In this variant gaining focus only records it; playback stopped by a loss is not
            // restarted.
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                audioFocusHeld = true;
                break;
        }
    }
    /**
     * 恢复播放
     */
    private void resumePlay(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12875).isSupported) {
            return;
        }
        // Resuming is only valid for an existing, paused player; a playing or missing player is
        // logged and left alone.
        if (mediaPlayer == null || mediaPlayer.isPlaying()) {
            ImLog.logError(TAG, "resumePlay player error from = " + from);
            return;
        }
        ImLog.logInfo(TAG, "resumePlay from = " + from);

        if (ImCountAbFlag.instance.isDefaultCount()) {
            requestAudioFocus();
            mediaPlayer.start();
        } else {
            ensureExecutor();
            // Queued so the start runs after any earlier tasks on the same thread, for example a
            // pending preparation.
            executor.submit(this::startPlayback);
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayer(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12870).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            ImLog.logError(TAG, "stopPlay player error from = " + from);
            return;
        }
        ImLog.logInfo(TAG, "stopPlay from = " + from);
        // MediaPlayer.stop throws IllegalStateException from states such as idle; then the
        // callback and state reset are skipped and only the exception is logged.
        try {
            mediaPlayer.stop();
            if (callback != null) {
                callback.onStateStop();
            }
            resetAudioState();
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
            e.printStackTrace();
        }
    }

    private void stopPlayback(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12893).isSupported) {
            return;
        }
        stopPlayer(from);
    }


    private void startPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12872).isSupported) {
            return;
        }
        requestAudioFocus();
        // The player may have been released between submission and this task running, so a null
        // player is skipped.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    /**
     * 暂停播放
     */
    private void pausePlay(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12901).isSupported) {
            return;
        }
        // Only a playing player is paused; pausing in another state would throw from MediaPlayer.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            ImLog.logError(TAG, "pause player error from = " + from);
            return;
        }
        ImLog.logError(TAG, "pause from = " + from);
        if (ImCountAbFlag.instance.isDefaultCount()) {
            mediaPlayer.pause();
        } else {
            ensureExecutor();
            executor.submit(this::pausePlayback);
        }
    }


    private void pausePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12897).isSupported) {
            return;
        }
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    private void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12886).isSupported) {
            return;
        }
        //初始化播放器
        if (mediaPlayer == null) {
            // A new player gets full volume, no looping, and this object as error and completion
            // listener, so onError can retry and onCompletion can notify the callback.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } else {
            // An existing player is reset to the idle state so a new data source can be set, which
            // also drops any earlier prepared clip.
            mediaPlayer.reset();
        }
    }

    /**
     * 初始化音频服务、距离传感器与唤醒锁，并注册传感器监听
     */
    private void initSensorsAndWakeLock() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12882).isSupported) {
            return;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        // The proximity sensor is looked up once through getSensor and cached; a device without
        // one leaves it null and no listener is registered.
        if (sensorManager != null && proximitySensor == null) {
            proximitySensor = AudioPlayerManager.getSensor(sensorManager, Sensor.TYPE_PROXIMITY);
        }
        if (powerManager == null) {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }
        if (powerManager != null && wakeLock == null) {
            // This wake lock type turns the screen off while something is close to the sensor,
            // which avoids touches from the cheek during earpiece playback.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Aweme-IM:audio_player_lock");
        }
        // Runs on every call, so each playFile registers the listener again after stop has removed
        // it.
        if (sensorManager != null && proximitySensor != null) {
            AudioPlayerManager.registerSensorListener(
                    sensorManager, this, proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12894).isSupported) {
            return;
        }
        // 在非播放状态下，不处理事件
        if (!isPlaying()) {
            return;
        }

        // 距离传感器检测到贴近
        if (0.0 == event.values[0]) {
            // 在连接耳机的情况下，不打开wakelock和手机听筒模式
            if (audioManager != null && audioManager.isWiredHeadsetOn()) {
                return;
            }

            // Switching to the earpiece restarts the current file with call routing through
            // setSpeakerOn.
            setSpeakerOn(false);
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire(wakeLockTimeout);
            }
        } else {
            setSpeakerOn(true);
            if (wakeLock != null) {
                // Turning off reference counting lets this single release drop the lock however
                // many times acquire ran.
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 是否在播放状态
     */
    private boolean isPlaying() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12889);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // isPlaying throws on a released player, so any exception is treated as not playing.
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception e) {
            ImLog.logError(TAG, "isPlaying exception = " + e);
            return false;
        }
    }

    /**
     * 切换听筒和扬声器
     */
    private void setSpeakerOn(boolean on) {
        if (PatchProxy.proxy(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12900).isSupported) {
            return;
        }
        // Repeated readings on the same side return here, so the file is restarted only when the
        // route actually changes.
        if (on == speakerOn) {
            return;
        }
        speakerOn = on;
        retryCount = 0;
        // Changing route needs a new stream type, which only takes effect when the data source is
        // prepared again, so the same file restarts from the beginning.
        startPlayFile(audioFile, "setSpeakerOn on = " + on);
    }

    private void prepareSource() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12896).isSupported) {
            return;
        }
        if (mediaPlayer == null || audioManager == null) {
            ImLog.logError(TAG, "prepareAsync error mPlayer or mAudioManager null");
            return;
        }

        // The data source is set before the stream type because the stream type must be chosen
        // before preparation.
        try {
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());

            // Loudspeaker mode uses the music stream in normal mode; earpiece mode uses the
            // voice-call stream with the phone in call mode, so the clip plays like a call.
            if (speakerOn) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }

            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            ImLog.logError(TAG, "audioPath = " + audioFile.getAbsolutePath());
            AppLogger.logException(e);
            // On failure the player is freed but the sensor listener, wake lock and executor are
            // kept, since release is called with false.
            release(false);
        }
    }

    private void releaseInternal(boolean reset) {
        if (PatchProxy.proxy(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12884).isSupported) {
            return;
        }
        doRelease(reset);
    }

    private void doRelease(boolean reset) {
        if (PatchProxy.proxy(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12879).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            // Resetting before release brings the player to idle first; the field is then cleared
            // so initPlayer creates a new player next time.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            abandonAudioFocus();
            // Focus is abandoned with the same listener object that requested it, and only then is
            // the listener cleared.
            audioFocusListener = null;
        }

        if (reset) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            // An unheld wake lock is kept for reuse, while a held one is released and cleared so
            // initSensorsAndWakeLock creates a new one.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
            if (executor != null) {
                // shutdown lets already queued tasks finish, so a release run as a task on this
                // executor completes normally; ensureExecutor builds a new one later.
                executor.shutdown();
                executor = null;
            }
        }
    }

    private void playFrom(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 12898).isSupported) {
            return;
        }
        startPlay(from);
    }

    private void startPlayFile(File file, String from) {
        if (PatchProxy.proxy(new Object[]{file, from}, this, changeQuickRedirect, false, 12871).isSupported) {
            return;
        }
        // A missing path or a directory is reported to MediaRenderTracker as a failed audio
        // render, and the player is not touched.
        if (file == null || !file.exists() || !file.isFile()) {
            ImLog.logError(TAG, "error file from = " + from);
            MediaRenderTracker.instance.setLocalErrorMsg(messageId, "error file");
            MediaRenderTracker.instance.reportTiming(messageId, "audio", false);
            return;
        }
        // A new file clears the error count; the same file, as passed in again by onError, keeps
        // it so retries accumulate.
        if (!file.equals(audioFile)) {
            retryCount = 0;
        }
        ImLog.logInfo(TAG, "startPlay from = " + from + " mRetryCount = " + retryCount);

        // Stored before playback starts because prepareSource, setSpeakerOn and onError all read
        // the file from this field.
        audioFile = file;

        if (ImCountAbFlag.instance.isDefaultCount()) {
            startPlay(from);
        } else {
            ensureExecutor();
            executor.submit(() -> playFrom(from));
        }
    }

    private void onPrepared(String from, MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{from, mp}, this, changeQuickRedirect, false, 12891).isSupported) {
            return;
        }
        // Focus is requested only once preparation succeeds, right before start, so a failed clip
        // never holds focus.
        requestAudioFocus();
        if (mp != null) {
            ImLog.logInfo(TAG, "play setOnPreparedListener from = " + from);
            mp.start();
        }
        // Marks the render start and reports a successful audio timing for the current messageId.
        MediaRenderTracker.instance.markRenderStart(messageId);
        MediaRenderTracker.instance.reportTiming(messageId, "audio", true);
    }

    private void resetAudioState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12878).isSupported) {
            return;
        }
        // 播放结束，切换为扬声器
        if (!speakerOn) {
            speakerOn = true;
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            if (wakeLock != null) {
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
        }
        // Focus is given back whether or not the route changed.
        abandonAudioFocus();
    }


    /* 音频播放结束 */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 12888).isSupported) {
            return;
        }
        // Called by the player at the end of a clip and by onError once retries run out; both
        // cases reach the callback through onStateStart.
        if (callback != null) {
            callback.onStateStart();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp, new Integer(what), new Integer(extra)}, this,
                changeQuickRedirect, false, 12881);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Example: errors one to five each release the player and restart the file, while the
        // sixth makes retryCount 6, which exceeds 5 and ends playback.
        retryCount++;
        ImLog.logError(TAG, "onError what = " + what + ", extra = " + extra +
                ", retryCount = " + retryCount);
        if (retryCount > MAX_FILE_RETRY_COUNT) {
            onCompletion(mp);
        } else {
            // The failed player is released and cleared so startPlay builds a fresh one instead of
            // resetting the broken instance.
            mp.release();
            mediaPlayer = null;
            startPlayFile(audioFile, "onError");
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion on its own.
        return true;
    }

    // 经由 Helios 监控获取传感器
    public static Sensor getSensor(SensorManager sensorManager, int type_proximity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sensorManager, new Integer(type_proximity)}, null,
                changeQuickRedirect, true, 12892);
        if (proxyResult.isSupported) {
            return (Sensor) proxyResult.result;
        }
        // ApiNames.beforeCall may supply a result in place of the platform call; when its first
        // element is true, that value is returned and getDefaultSensor is never called.
        ApiNames.enter(100703);
        Pair<Boolean, Object> quickResult = ApiNames.beforeCall(sensorManager, new Object[]{type_proximity}, 100703, "android.hardware.Sensor", false, null);
        if (quickResult.first) {
            return (Sensor) quickResult.second;
        }
        // Without an override, the platform's default sensor of the requested type is returned, or
        // null if the device has none, and afterCall receives that result.
        Sensor defaultSensor = sensorManager.getDefaultSensor(type_proximity);
        ApiNames.afterCall(defaultSensor, sensorManager, new Object[]{type_proximity}, 100703, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioPlayerManager_android_hardware_SensorManager_getDefaultSensor(Landroid/hardware/SensorManager;I)Landroid/hardware/Sensor;");
        return defaultSensor;
    }

    // 经由 Helios 监控注册传感器监听
    public static boolean registerSensorListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int sensorDelayNormal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sensorManager, listener, sensor,
                new Integer(sensorDelayNormal)}, null, changeQuickRedirect, true, 12885);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        ApiNames.enter(100700);
        // As in getSensor, a true first element returns the supplied boolean instead of
        // registering the listener.
        Pair<Boolean, Object> quickResult = ApiNames.beforeCall(sensorManager, new Object[]{listener, sensor, sensorDelayNormal}, 100700, "boolean", false, null);
        if (quickResult.first) {
            return (Boolean) quickResult.second;
        }
        // The platform result, true when registration succeeded, is passed to afterCall and
        // returned; initSensorsAndWakeLock ignores it.
        boolean registered = sensorManager.registerListener(listener, sensor, sensorDelayNormal);
        ApiNames.afterCall(Boolean.valueOf(registered), sensorManager, new Object[]{listener, sensor, sensorDelayNormal}, 100700, "com_ss_android_ugc_aweme_im_sdk_chat_input_audio_AudioPlayerManager_android_hardware_SensorManager_registerListener(Landroid/hardware/SensorManager;Landroid/hardware/SensorEventListener;Landroid/hardware/Sensor;I)Z");
        return registered;
    }
}
