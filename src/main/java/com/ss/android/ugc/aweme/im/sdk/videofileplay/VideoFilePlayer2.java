/*
 * Wraps a VideoFilePlayer so that playback commands run either on the calling thread, when
 * directCall is set, or one at a time in call order on a dedicated HandlerThread. Player events
 * are forwarded to an optional Listener through bolts' UI thread executor. Unless directCall is
 * set, each command method builds a Function0 that dispatch posts to the player thread's looper.
 * Most player callbacks wrap their listener call with runTask and also record timing marks in
 * MediaRenderTracker under the current sessionId. Progress is polled with the WeakHandler message
 * progressWhat for as long as the player reports playing, and release ends the player thread.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import bolts.Task;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate2;
import com.ss.android.ugc.aweme.im.sdk.perf.MediaRenderTracker;
import com.ss.engine.media.PlayerMediaInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VideoFilePlayer2 implements WeakHandler.IHandler, VideoFilePlayer.PlayerListener {
    /**
     * Shared by every PatchProxy.proxy check in this class; when a check reports isSupported, the
     * method returns at once, with the proxied value where it has a result, and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Static counter appended to each new player thread's name, so the first instance gets
     * video_player_thread0, the next video_player_thread1, and so on.
     */
    public static int threadCount;

    public final Context context;

    /**
     * Fixed at construction: true runs each command directly on the caller's thread, false queues
     * it on playerThread; listener events go through runTask either way.
     */
    public final boolean directCall;

    /**
     * May be null; each forwarding task reads it when it runs, so events that arrive before a
     * listener is set, or after it is cleared, are dropped.
     */
    public Listener listener;

    public int updateIntervalMs;

    public WeakHandler handler;

    /**
     * Message code 99 used for progress polling: onPlayStateChanged sends it, handleMsg re-posts
     * it while playing, and resume removes it.
     */
    public final int progressWhat;

    /**
     * Started in the constructor and ended by release through quitPlayerThread; dispatch uses its
     * looper, so queued commands run serially in the order they were dispatched.
     */
    public HandlerThread playerThread;

    public VideoFilePlayer player;

    /**
     * Key for every MediaRenderTracker call; set by playNewSession and playWithSession, cleared to
     * null by playWithoutSession, and read at callback time, so marks go to whichever session is
     * current then.
     */
    public String sessionId;

    /**
     * Last value given to setPlaying; the same value is passed on to setMute.
     */
    public boolean playing;

    /**
     * Set when resume is called while nothing is playing; onPlayStateChanged replays resume once
     * state 1 arrives, and stop clears it.
     */
    public boolean pendingResume;

    /**
     * Callbacks other than onProgress are delivered through runTask on bolts' UI thread executor;
     * onProgress is called straight from handleMsg on the WeakHandler's thread.
     */
    @Metadata
    public interface Listener {
        void onBufferingChanged(boolean buffering);

        void onPlayingChanged(boolean playing);

        void onProgress(int progressMs, int durationMs);

        void onUrlChanged(String url);

        void onVideoSizeChanged(int w, int h);

        void onCompletion();

        void onReady();

        void onStopped();

        void onRelease();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Default-argument constructor: bit 2 of i marks directCall as omitted, so i=2 forces false
     * and i=0 keeps the passed value.
     */
    public VideoFilePlayer2(Context context, boolean directCall, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? false : directCall);
    }

    public VideoFilePlayer2(Context context, boolean directCall) {
        this.context = context;
        this.directCall = directCall;
        this.updateIntervalMs = 1000;
        this.handler = new WeakHandler(this);
        this.progressWhat = 99;
        StringBuilder append = new StringBuilder().append("video_player_thread");
        int i = threadCount;
        threadCount = i + 1;
        String str = append.append(i).toString();
        // Priority 0 is the default thread priority; starting the thread here gives dispatch a
        // live looper before the first command arrives.
        this.playerThread = new HandlerThread(str, 0);
        HandlerThread handlerThread = this.playerThread;
        if (handlerThread != null) {
            handlerThread.start();
        }
        this.player = new VideoFilePlayer(this.context);
        // With the gate enabled the player gets a cache hit listener, and playWithSession uses
        // setDataSourceWithHeaders instead of setPlayUrl.
        if (ImAbEnabledGate2.INSTANCE.isEnabled()) {
            this.player.setCacheHitListener();
        }
        // Registers this object so the VideoFilePlayer.PlayerListener methods below receive the
        // player's events.
        this.player.addListener(this);
    }

    @Override 
    public void onPlayerReady(VideoFilePlayer videoFilePlayer) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer}, this, changeQuickRedirect, false, 30083).isSupported) {
            return;
        }
        // Each callback builds a local Lambda class like this one that captures the outer instance
        // and the callback's arguments; invoke runs execute and returns Unit.INSTANCE so it fits
        // Function0.
        @Metadata
        final class ReadyTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ReadyTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30039).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onReady();
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        // runTask only queues the listener call, so markPrepareStart does not wait for onReady to
        // be handled.
        runTask(new ReadyTask());
        MediaRenderTracker.instance.markPrepareStart(this.sessionId);
    }

    /**
     * Error-state changes are not forwarded; the Listener has no matching callback.
     */
    @Override 
    public void onErrorStateChanged(boolean z) {
    }

    @Override 
    public void onBufferStateChanged(VideoFilePlayer videoFilePlayer, int i) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer, new Integer(i)}, this, changeQuickRedirect, false, 30084).isSupported) {
            return;
        }
        @Metadata
        final class BufferChangedTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public BufferChangedTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30036).isSupported) {
                    return;
                }
                // State 1 sends onBufferingChanged(false), state 2 sends onBufferingChanged(true),
                // and any other value sends nothing.
                int i2 = i;
                if (i2 != 1) {
                    if (i2 == 2) {
                        VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                        if (listener != null) {
                            listener.onBufferingChanged(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onBufferingChanged(false);
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new BufferChangedTask());
    }

    @Override 
    public void onPlayStateChanged(VideoFilePlayer videoFilePlayer, int i) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer, new Integer(i)}, this, changeQuickRedirect, false, 30085).isSupported) {
            return;
        }
        // State 1 is treated as playing; every other value, including unknown ones, goes to the
        // else branch and reports not playing.
        if (i == 1) {
            // A resume call made while nothing played is replayed now: if the player reports
            // playing, resume pauses it and clears pendingResume; otherwise the flag stays set.
            // Either way onPlayingChanged(true) is not sent.
            if (this.pendingResume) {
                resume();
            } else {
                @Metadata
                final class PlayingTask extends Lambda<Unit> implements Function0<Unit> {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public PlayingTask() {
                        super(0);
                    }

                    public final void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30037).isSupported) {
                            return;
                        }
                        VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                        if (listener != null) {
                            listener.onPlayingChanged(true);
                        }
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }
                runTask(new PlayingTask());
            }
            // Starts progress polling in both branches: the first poll runs as soon as the message
            // is handled, and handleMsg keeps re-posting it every 300 ms while playing.
            this.handler.sendEmptyMessage(this.progressWhat);
        } else {
            @Metadata
            final class PausedTask extends Lambda<Unit> implements Function0<Unit> {
                public static ChangeQuickRedirect changeQuickRedirect;

                public PausedTask() {
                    super(0);
                }

                public final void execute() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30038).isSupported) {
                        return;
                    }
                    VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                    if (listener != null) {
                        listener.onPlayingChanged(false);
                    }
                }

                @Override
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
            }
            runTask(new PausedTask());
        }
    }

    @Override 
    public void onPlaybackEvent(VideoFilePlayer videoFilePlayer, int i) {
    }

    @Override 
    public void onVideoSizeChanged(VideoFilePlayer videoFilePlayer, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 30068).isSupported) {
            return;
        }
        @Metadata
        final class VideoSizeChangedTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public VideoSizeChangedTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30042).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onVideoSizeChanged(i, i2);
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new VideoSizeChangedTask());
    }

    @Override 
    public void onMediaInfo(PlayerMediaInfo playerMediaInfo) {
        if (PatchProxy.proxy(new Object[]{playerMediaInfo}, this, changeQuickRedirect, false, 30078).isSupported) {
            return;
        }
        @Metadata
        final class InfoTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public InfoTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30035).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    // A null media info still reaches the listener, as onUrlChanged(null).
                    PlayerMediaInfo info = playerMediaInfo;
                    listener.onUrlChanged(info != null ? info.url : null);
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new InfoTask());
        // The info is recorded as the session's error, then timing is reported with the flag
        // false; onPlayerStarted reports the same timing with true.
        MediaRenderTracker.instance.setError(this.sessionId, playerMediaInfo);
        MediaRenderTracker.instance.reportTiming(this.sessionId, "video", false);
    }

    @Override 
    public void onPlayerCompleted(VideoFilePlayer videoFilePlayer) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer}, this, changeQuickRedirect, false, 30087).isSupported) {
            return;
        }
        @Metadata
        final class CompletionTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public CompletionTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30040).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onCompletion();
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new CompletionTask());
        // Marks prepare end for the session after queuing onCompletion.
        MediaRenderTracker.instance.markPrepareEnd(this.sessionId);
    }

    @Override 
    public void onPlayerStarted(VideoFilePlayer videoFilePlayer) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer}, this, changeQuickRedirect, false, 30074).isSupported) {
            return;
        }
        // A start event marks render start and reports timing with true before queuing the
        // listener's onStopped call.
        MediaRenderTracker.instance.markRenderStart(this.sessionId);
        MediaRenderTracker.instance.reportTiming(this.sessionId, "video", true);
        @Metadata
        final class StoppedTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public StoppedTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30041).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onStopped();
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new StoppedTask());
    }

    @Override 
    public void handleMsg(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30091).isSupported) {
            return;
        }
        // Only progressWhat is handled; other messages are ignored. Position and duration are read
        // directly from the player on this handler's thread.
        if (message.what == this.progressWhat) {
            int position = this.player.getCurrentPosition();
            int duration = this.player.getDuration();
            // With a duration of 0 or less, no onProgress is sent, but polling still continues
            // while the player reports playing.
            if (duration > 0 && isPlaying()) {
                notifyProgress(position, duration);
            }
            // Rescheduling stops as soon as isPlaying is false, so polling stays off until
            // onPlayStateChanged sends state 1 again.
            if (isPlaying()) {
                Message obtainMessage = this.handler.obtainMessage(this.progressWhat);
                this.handler.sendMessageDelayed(obtainMessage, 300L);
            }
        }
    }

    @Override 
    public void onDurationUpdate(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 30080).isSupported) {
            return;
        }
        // The value reported here is stored as the session's status code, then timing is reported
        // with the flag false.
        MediaRenderTracker.instance.setStatusCode(this.sessionId, i);
        MediaRenderTracker.instance.reportTiming(this.sessionId, "video", false);
    }

    public final boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30081);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reads the player directly on the calling thread, without going through dispatch, so it
        // can reflect state before queued commands have run.
        return this.player.isPlaying();
    }

    /**
     * A stop event from the player reaches the listener as onRelease.
     */
    @Override 
    public void onPlayerStopped(VideoFilePlayer videoFilePlayer) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer}, this, changeQuickRedirect, false, 30060).isSupported) {
            return;
        }
        @Metadata
        final class ReleaseListenerTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ReleaseListenerTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30034).isSupported) {
                    return;
                }
                VideoFilePlayer2.Listener listener = VideoFilePlayer2.this.listener;
                if (listener != null) {
                    listener.onRelease();
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        runTask(new ReleaseListenerTask());
    }

    /**
     * Called only from handleMsg, so progress is delivered synchronously on the handler's thread
     * rather than through runTask.
     */
    private final void notifyProgress(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 30086).isSupported) {
            return;
        }
        Listener listener = this.listener;
        if (listener != null) {
            listener.onProgress(i, i2);
        }
    }

    /**
     * Wraps the function in ActionTask and hands it to bolts Task.call on the UI thread executor;
     * the returned Task is not kept, so an exception thrown by a listener does not reach the
     * caller here.
     */
    private final void runTask(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 30090).isSupported) {
            return;
        }
        Task.call(new ActionTask(function0), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Posts a command to the player thread when its looper is available and otherwise falls back
     * to runTask, so commands still run after the thread has ended.
     */
    private final void dispatch(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 30071).isSupported) {
            return;
        }
        HandlerThread handlerThread = this.playerThread;
        // HandlerThread.getLooper returns null once the thread is no longer alive, which happens
        // after release has quit it.
        final Looper looper = handlerThread != null ? handlerThread.getLooper() : null;
        if (looper == null) {
            runTask(function0);
        } else {
            // A fresh Handler per call keeps ordering intact because all of them post to the same
            // looper, which runs posted runnables in order.
            final Handler playerHandler = new Handler(looper);
            Task.call(function0 != null ? new FunctionTask(function0) : (Callable) function0, new Executor() {
                @Override
                public void execute(Runnable runnable) {
                    playerHandler.post(runnable);
                }
            });
        }
    }

    /**
     * quitSafely lets messages already due finish, then ends the looper; commands dispatched while
     * it is quitting, before the thread ends, are refused by the looper and do not run.
     */
    private final void quitPlayerThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30063).isSupported) {
            return;
        }
        HandlerThread thread = this.playerThread;
        if (thread != null) {
            thread.quitSafely();
        }
    }

    public final void setDataSource(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30061).isSupported) {
            return;
        }
        // With directCall the player is called on the caller's thread; otherwise the same call is
        // queued on the player thread. The other command methods follow this split.
        if (this.directCall) {
            this.player.setDataSource(str);
            return;
        }
        @Metadata
        final class SetDataSourceTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SetDataSourceTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30048).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.setDataSource(str);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new SetDataSourceTask());
    }

    /**
     * sessionId is set at once on the caller's thread, even when the option itself is applied
     * later on the player thread; str2 goes to setPlayerOption, not to a URL setter.
     */
    public final void playNewSession(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 30089).isSupported) {
            return;
        }
        this.sessionId = str;
        if (this.directCall) {
            this.player.setPlayerOption(str2);
            return;
        }
        @Metadata
        final class PlayerOptionTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public PlayerOptionTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30053).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.setPlayerOption(str2);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new PlayerOptionTask());
    }

    public final void playWithoutSession(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 30064).isSupported) {
            return;
        }
        // Clearing sessionId means tracker calls from later callbacks use a null key.
        this.sessionId = null;
        if (this.directCall) {
            this.player.setPlayUrl(str);
            return;
        }
        @Metadata
        final class PlayWithoutSessionTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public PlayWithoutSessionTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30049).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.setPlayUrl(str);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new PlayWithoutSessionTask());
    }

    /**
     * Sets sessionId, then loads str2 either with setDataSourceWithHeaders, passing the session's
     * hashCode as a decimal string, or with setPlayUrl when the gate is off. For example, session
     * "abc" gives "96354", and a null session gives "0".
     */
    public final void playWithSession(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 30079).isSupported) {
            return;
        }
        this.sessionId = str;
        if (this.directCall) {
            if (ImAbEnabledGate2.INSTANCE.isEnabled()) {
                VideoFilePlayer videoFilePlayer = this.player;
                String str3 = this.sessionId;
                videoFilePlayer.setDataSourceWithHeaders(str2, String.valueOf(str3 != null ? str3.hashCode() : 0));
                return;
            }
            this.player.setPlayUrl(str2);
            return;
        }
        @Metadata
        final class PlayTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public PlayTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30050).isSupported) {
                    return;
                }
                if (ImAbEnabledGate2.INSTANCE.isEnabled()) {
                    VideoFilePlayer videoFilePlayer = VideoFilePlayer2.this.player;
                    String url = str2;
                    // The session is read when the task runs, not when it was queued, so a later
                    // playWithSession or playWithoutSession call made before this runs changes the
                    // value sent.
                    String session = VideoFilePlayer2.this.sessionId;
                    videoFilePlayer.setDataSourceWithHeaders(url, String.valueOf(session != null ? session.hashCode() : 0));
                    return;
                }
                VideoFilePlayer2.this.player.setPlayUrl(str2);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new PlayTask());
    }

    /**
     * Clears any deferred resume, marks play start for the session, then starts the player, so a
     * later state 1 event reports playing instead of replaying resume.
     */
    public final void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30069).isSupported) {
            return;
        }
        this.pendingResume = false;
        MediaRenderTracker.instance.markPlayStart(this.sessionId);
        if (this.directCall) {
            this.player.start();
            return;
        }
        @Metadata
        final class StartTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public StartTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30044).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.start();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new StartTask());
    }

    /**
     * With directCall the thread is quit first and the player is stopped on the caller's thread;
     * otherwise both happen inside one task on the player thread.
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30075).isSupported) {
            return;
        }
        if (this.directCall) {
            quitPlayerThread();
            this.player.stop();
            return;
        }
        @Metadata
        final class ReleaseTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ReleaseTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30045).isSupported) {
                    return;
                }
                // Quitting from inside a task on the same thread does not interrupt that task:
                // quitSafely returns, and player.stop below still runs before the looper ends.
                VideoFilePlayer2.quitThread(VideoFilePlayer2.this);
                VideoFilePlayer2.this.player.stop();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new ReleaseTask());
    }

    /**
     * Calls prepare on the player, directly or on the player thread.
     */
    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30073).isSupported) {
            return;
        }
        if (this.directCall) {
            this.player.prepare();
            return;
        }
        @Metadata
        final class PrepareTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public PrepareTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30057).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.prepare();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new PrepareTask());
    }

    /**
     * If the player reports playing, pauses it and stops progress polling; otherwise records
     * pendingResume so onPlayStateChanged can replay this call when state 1 arrives.
     */
    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30070).isSupported) {
            return;
        }
        if (isPlaying()) {
            this.pendingResume = false;
            if (this.directCall) {
                this.player.pause();
            } else {
                @Metadata
                final class PauseTask extends Lambda<Unit> implements Function0<Unit> {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public PauseTask() {
                        super(0);
                    }

                    public final void execute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30043).isSupported) {
                            return;
                        }
                        VideoFilePlayer2.this.player.pause();
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }
                dispatch(new PauseTask());
            }
            // Removing queued progress messages stops onProgress calls right away, even though the
            // pause itself may still be waiting on the player thread.
            this.handler.removeMessages(this.progressWhat);
            return;
        }
        this.pendingResume = true;
    }

    /**
     * Stores z in playing and passes the same value to setMute.
     */
    public final void setPlaying(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30072).isSupported) {
            return;
        }
        this.playing = z;
        if (this.directCall) {
            this.player.setMute(z);
            return;
        }
        @Metadata
        final class MuteTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public MuteTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30054).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.setMute(z);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new MuteTask());
    }

    /**
     * The surface is queued like the other commands, so it reaches the player in order with a data
     * source set just before it.
     */
    public final void setSurface(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 30067).isSupported) {
            return;
        }
        if (this.directCall) {
            this.player.setSurface(surface);
            return;
        }
        @Metadata
        final class SurfaceTask extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SurfaceTask() {
                super(0);
            }

            public final void execute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055).isSupported) {
                    return;
                }
                VideoFilePlayer2.this.player.setSurface(surface);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        dispatch(new SurfaceTask());
    }

    /**
     * Whether playback starts over at the end of the source; runs on the player thread like the
     * other commands unless directCall is set.
     */
    public final void setLooping(final boolean looping) {
        if (this.directCall) {
            this.player.setLooping(looping);
            return;
        }
        dispatch(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                VideoFilePlayer2.this.player.setLooping(looping);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Stops playback but keeps the player and its thread, so a later source can play on them.
     */
    public final void stopPlayback() {
        if (this.directCall) {
            this.player.stop();
            return;
        }
        dispatch(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                VideoFilePlayer2.this.player.stop();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static entry used by ReleaseTask to quit the player thread; it calls quitPlayerThread on the
     * given instance.
     */
    public static final void quitThread(VideoFilePlayer2 videoFilePlayer2) {
        if (PatchProxy.proxy(new Object[]{videoFilePlayer2}, null, changeQuickRedirect, true, 30065).isSupported) {
            return;
        }
        videoFilePlayer2.quitPlayerThread();
    }
}
