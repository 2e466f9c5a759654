/*
 * Lets a cold-boot player session be created and pre-rendered ahead of playback on its own handler
 * thread, then handed over when playback starts. preRender raises the state and posts work to
 * PreRenderHandler, whose thread creates and pre-renders a ColdBootSession. startSession, on the
 * caller's thread, claims that session under the shared lock and returns it if it was pre-rendered
 * for the same source or at least pre-created. The handler and its session are built lazily on
 * first use, so preRender must succeed before startSession or release can do anything, and the
 * state only moves forward through ensureState.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot;

import android.os.Message;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.api.TimeListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayerBinding;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionThreads;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.api.ColdBootApi.ColdBootControl;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.api.ColdBootApi.ColdBootControl.ControlHost;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result.ControlResult;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result.ControlResults;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.ColdBootSessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.SessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.ColdBootSession;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.model.MediaModel2;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 异步冷启控制。
 * 预渲染时执行实例化、setSurface
 * startSession时若已预渲染，用已实例化的播放器继续播放
 */
public final class ColdBootAsyncControl implements ColdBootControl {

    /**
     * 1    init
     * 2    预渲染
     * 3    启动session
     * 4    释放
     */
    private int stateIdle;
    private final int stateCreate = 1;
    private final int statePreRender = 2;
    private final int stateStart = 3;
    private final int stateRelease = 4;
    /**
     * Current step, starting at 0, the value stateIdle holds, and raised only by ensureState, so
     * each of preRender, startSession and release can pass its check at most once.
     */
    private int state;

    /**
     * 两个人可能执行混乱
     * 预渲染Handler线程
     * 启动session主线程
     */
    private final Object lock = new Object();

    /**
     * Runs on the session's own handler thread and pre-creates, pre-renders or releases the one
     * ColdBootSession it owns; cancelled and released are volatile because the caller's thread
     * reads them too.
     */
    private static final class PreRenderHandler extends android.os.Handler {

        final ColdBootSession session;
        final int MSG_PRE_CREATE = 1;
        final int MSG_PRE_RENDER = 2;
        final int MSG_RELEASE = 3;
        final int preCreateState = 1;
        final int preRenderState = 2;
        final Object lock;

        TimeListener player;
        /**
         * cancelled is set by startSession once it claims the session, which stops queued
         * pre-create and pre-render messages; released is set by doRelease and makes later posts
         * and pre-create or pre-render messages return early.
         */
        volatile boolean cancelled, released;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PRE_CREATE) {
                if (released) {
                    SessionLogger.INSTANCE.debug("ColdBootAsyncControl", "PRE_CREATE handleMessage return");
                    return;
                }
                // The lock is the control's own lock, so this work and startSession never
                // interleave: either the session is fully pre-created before startSession looks at
                // it, or cancelled is already true and nothing is done.
                synchronized (lock) {
                    if (cancelled) {
                        return;
                    }
                    TimeListener player = (msg.obj instanceof TimeListener) ? (TimeListener) msg.obj : null;
                    doPreCreate(player, preCreateState);
                }
            } else if (msg.what == MSG_PRE_RENDER) {
                if (released) {
                    SessionLogger.INSTANCE.debug("ColdBootAsyncControl", "PRE_RENDER handleMessage return");
                    return;
                }
                synchronized (lock) {
                    if (cancelled || session.preRendered) {
                        return;
                    }
                    // Pre-render needs a created session, so a missing pre-create is done here
                    // first, with the player field as time listener.
                    if (!session.preCreated) {
                        doPreCreate(player, preRenderState);
                    }
                    // Unpacks the PlayerBinding built by postPreRender; a missing or foreign obj
                    // gives null arguments, which doPreRender drops at its null check.
                    final PlayerBinding binding = (msg.obj instanceof PlayerBinding) ? (PlayerBinding) msg.obj : null;
                    doPreRender(binding == null ? null : binding.player, binding == null ? null : binding.source);
                }
            } else if (msg.what == MSG_RELEASE) {
                doRelease();
            }
        }

        private void doPreCreate(TimeListener player, int state) {
            SessionLogger.INSTANCE.info("ColdBootAsyncControl", "doPreCreate | " + session + "}");
            session.setTimeListener(player);
            session.preCreate();
            // Decoder init during pre-create only happens when the experiment flag is on.
            if (ExperimentHelper.instance.enablePreCreateInitDecoder()) {
                session.initDecoder();
                SessionLogger.INSTANCE.info("ColdBootAsyncControl", "doPreCreate - initDecoder | " + session + "}");
            }

        }

        /**
         * Applies surface and listener and starts pre-rendering, then marks the session so another
         * pre-render message is ignored, both here and by the check in handleMessage.
         */
        private void doPreRender(MediaSource source, ExtendedPlayListener listener) {
            if (source == null) {
                return;
            }
            if (!SessionThreads.isAvailable(session)) {
                return;
            }
            // Skips when session.sourceId already equals the source's id, so a source it already
            // holds is not rendered twice.
            if (!session.preRendered && (!TextUtils.equals(source.sourceId, session.sourceId))) { // not pre-rendered yet and source differs
                SessionLogger.INSTANCE.info("ColdBootAsyncControl", "doPreRender | " + session + "}");
                TimeListener player = this.player;
                source.isPreRender = true;

                session.setSurface(source.surface);
                session.setListener(listener);
                session.preRender(source);

                session.preRendered = true;
            }
        }

        /**
         * Called under the control's lock from preRender; source and listener travel in one
         * PlayerBinding so the handler thread gets both from one message.
         */
        void postPreRender(MediaSource source, ExtendedPlayListener listener) {
            if (released) {
                return;
            }
            SessionLogger.INSTANCE.debug("ColdBootAsyncControl", "postPreRender | " + SessionThreads.describe(source));
            final Message msg = Message.obtain();
            msg.what = MSG_PRE_RENDER;
            msg.obj = new PlayerBinding(source, listener);
            sendMessage(msg);
        }

        /**
         * Clears the player reference at once and leaves the actual release to the handler thread,
         * so it runs after any message already queued ahead of it.
         */
        void requestRelease() {
            if (released) {
                return;
            }
            player = null;
            sendEmptyMessage(MSG_RELEASE);
        }

        private void doRelease() {
            SessionLogger.INSTANCE.info("ColdBootAsyncControl", "doRelease | " + session + "}");
            released = true;
            session.prepareRelease();
            session.release();
            // Drops every message still queued behind the release, since the session they would
            // act on is gone.
            removeCallbacksAndMessages(null);
        }


        PreRenderHandler(ColdBootSession session, Object lock) {
            // Binding to the session's looper puts every handleMessage call on that session's
            // thread.
            super(session.handlerThread.getLooper());
            this.session = session;
            this.lock = lock;
        }

    }

    @Override
    public void setPlayListener(PlayerProvider listener) {
        // After release the listener is ignored; it is also read only once, when the session
        // provider is first built.
        if (state == stateRelease) {
            return;
        }
        this.playListener = listener;
    }

    private boolean finished;

    private PlayerProvider playListener;
    private final MediaModel2.PlayerConfigEntry config;
    private final ControlHost host;

    public ColdBootAsyncControl(ControlHost host, MediaModel2.PlayerConfigEntry config) {
        super();
        this.host = host;
        this.config = config;
        final HandlerFactory handlerFactory = new HandlerFactory();
        // The handler is lazy, so no session or thread is created until preRender first reaches
        // getHandler.
        this.handlerLazy = kotlin.LazyKt.lazy(handlerFactory);
    }

    @Override
    public ControlResult preRender(final MediaSource source, final ExtendedPlayListener listener) {

        // With pre-render disabled for this source, finished makes later startSession calls return
        // the default result at their finished check.
        if (!source.enablePreRender) {
            finished = true;
            return ControlResults.of$default(null, 1, null);
        }
        SessionLogger.INSTANCE.debug("ColdBootAsyncControl", "preRender try execute");
        // The state step and the post happen under one lock so startSession cannot move the state
        // between them.
        synchronized (lock) {
            if (!ensureState(statePreRender)) {
                return ControlResults.of$default(null, 1, null);
            }
            // The first successful call creates the handler, which obtains the ColdBootSession
            // from the provider.
            getHandler().postPreRender(source, listener);
        }
        // Accepted calls return a result built with different default arguments from the rejected
        // ones.
        return ControlResults.of$default(null, null, 2, null);
    }

    @Override
    public ControlResult startSession(final PlaybackSession session, MediaSource source, OnUIPlayListener listener, final Function0<Unit> onError) {
        // A failed playback session ends cold boot for good: the caller is told, the cold-boot
        // session released, and finished set so this and later calls fall through to the default
        // result.
        if (session != null && session.hasError()) {
            onError.invoke();
            source.sessionFrom = 3;
            release();
            finished = true;
        }
        if (finished) {
            return ControlResults.of$default(null, 1, null);
        }
        synchronized (lock) {
            if (!ensureState(stateStart)) {
                return ControlResults.of$default(null, 1, null);
            }
            // Without a surface nothing can be handed over; the state has already moved to start
            // here, so a later retry is refused by ensureState.
            if (source.surface == null) {
                return ControlResults.of$default(null, 1, null);
            }
            // Setting cancelled under the lock claims the session and stops any queued pre-render
            // on the handler thread; a released or already claimed handler yields the default
            // result.
            if (getHandler().released || getHandler().cancelled) {
                return ControlResults.of$default(null, 1, null);
            } else {
                getHandler().cancelled = true;
            }
            // 已经预渲染，直接复用
            final ColdBootSession coldBootSession = getHandler().session;
            // Example: preRender posted source "a" and the handler finished it, so preRendered is
            // true and the ids match, giving the reuse path; if startSession comes with another
            // id, the merely pre-created session is still returned below.
            if (coldBootSession.preRendered && TextUtils.equals(source.sourceId, coldBootSession.sourceId)) {
                SessionLogger.INSTANCE.info("ColdBootAsyncControl", "start session (preRendered)");
                // The callback sets sessionFrom on the source when the caller takes the session;
                // the two reuse paths set different values.
                return ControlResults.of(coldBootSession, new Function1<PlaybackSession, Unit>() {
                    @Override
                    public Unit invoke(PlaybackSession it) {
                        source.sessionFrom = 2;
                        return Unit.INSTANCE;
                    }
                });
            } else if (coldBootSession.preCreated) {
                SessionLogger.INSTANCE.info("ColdBootAsyncControl", "start session (preCreated)");
                return ControlResults.of(coldBootSession, new Function1<PlaybackSession, Unit>() {
                    @Override
                    public Unit invoke(PlaybackSession it) {
                        source.sessionFrom = 1;
                        return Unit.INSTANCE;
                    }
                });
            }
            // Neither pre-created nor pre-rendered: the session is released, the listener told
            // which source it held, and an exception logged with its stack trace.
            SessionLogger.INSTANCE.info("ColdBootAsyncControl", "start session (release)");
            source.sessionFrom = 4;
            release();

            if (listener != null) {
                listener.onPreRenderSessionMissed(coldBootSession.sourceId);
            }

            PlayerLog.logThrowable(new Exception(), "<ColdBootAsyncControl> start session not right");
        }
        return ControlResults.of$default(null, 1, null);
    }

    @Override
    public void release() {
        // Only possible after preRender moved the state; from idle nothing was created, so there
        // is nothing to release.
        if (ensureState(stateRelease)) {
            getHandler().requestRelease();
            getSession();
        }
    }

    /**
     * Example: from 0, ensureState(2) passes and sets 2, then 3 passes and sets 3, then 4 passes
     * and sets 4; a second call with 3 fails since 4 >= 3, and from idle 3 and 4 are refused.
     */
    private boolean ensureState(int current) {
        if (state >= current) {
            SessionLogger.INSTANCE.debug("ColdBootAsyncControl", "ensureState error : " + state + " >= " + current);
            return false;
        }
        if (current == stateStart && state == stateIdle) {
            return false;
        }
        if (current == stateRelease && state == stateIdle) {
            return false;
        }
        state = current;
        return true;
    }

    private final class SessionFactory extends Lambda<ColdBootSessionProvider> implements Function0<ColdBootSessionProvider> {
        SessionFactory() {
            super(0);
        }

        @Override
        public ColdBootSessionProvider invoke() {
            // Reads playListener when the provider is first built, so setPlayListener must be
            // called before the first preRender for it to reach the provider.
            final MediaModel2.PlayerConfigEntry config = ColdBootAsyncControl.this.config;
            final PlayerProvider playListener = ColdBootAsyncControl.this.playListener;
            return new ColdBootSessionProvider(config, playListener);
        }
    }

    private final Lazy<ColdBootSessionProvider> sessionLazy = kotlin.LazyKt.lazy(new SessionFactory());

    private ColdBootSessionProvider getSession() {
        return sessionLazy.getValue();
    }

    private final class HandlerFactory extends Lambda<PreRenderHandler> implements Function0<PreRenderHandler> {
        HandlerFactory() {
            super(0);
        }

        @Override
        public PreRenderHandler invoke() {
            // Obtains a session from the provider with its default argument and casts it to
            // ColdBootSession; the handler and the control share one lock object.
            return new PreRenderHandler((ColdBootSession) SessionProvider.SessionProviderDefaults.obtainSession$default(getSession(), null, 1, null), lock);
        }
    }

    private final Lazy<PreRenderHandler> handlerLazy;

    /**
     * Every call returns the same handler instance.
     */
    private PreRenderHandler getHandler() {
        return handlerLazy.getValue();
    }

}
