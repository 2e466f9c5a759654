/*
 * Recycles playback sessions through a bounded cache pool and falls back to the wrapped provider
 * when no pooled session fits. Sessions come back through isReleasable, are reset and offered to
 * the pool, and are released asynchronously if a strategy or the pool turns them down.
 * obtainSession takes a session from the pool according to the player settings, or else creates
 * one. Strategies, added once in the constructor from dynamic config, can veto both putting and
 * taking, and release empties the pool after releasing each session.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.PlayerSetting;
import com.ss.android.ugc.aweme.player.sdk.psmv3.DynamicConfig;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionThreads;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.ReleasableProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.SessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.pool.CachePool;
import com.ss.android.ugc.aweme.player.sdk.psmv3.pool.CachePoolImpl;
import com.ss.android.ugc.aweme.player.sdk.psmv3.strategy.AudioRecycleStrategy;
import com.ss.android.ugc.aweme.player.sdk.psmv3.strategy.Codec264RecycleStrategy;
import com.ss.android.ugc.aweme.player.sdk.psmv3.strategy.SessionStrategy;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;
import com.ss.android.ugc.playerkit.model.MediaSource;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

@Metadata
public final class MultipleSessionRecycler implements ReleasableProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sized by settings.poolCapacity and shared by obtain, put and release, with trims reported to
     * poolListener.
     */
    public final CachePool<PlaybackSession> pool;
    public final CachePool.TrimListener<PlaybackSession> poolListener;
    public final Function1<PlaybackSession, Unit> onObtain = ObtainLogger.INSTANCE;
    public final Function1<PlaybackSession, Unit> onReuse = new ReuseLogger();
    /**
     * Filled only in the constructor; every strategy must accept a source or a session before the
     * pool is touched.
     */
    public final ArrayList<SessionStrategy> strategies = new ArrayList<>();
    public final SessionProvider factory;
    public final PlayerSetting settings;

    @Metadata
    final class ReuseLogger extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ReuseLogger() {
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            invoke((PlaybackSession) o1);
            return Unit.INSTANCE;
        }

        public final void invoke(PlaybackSession playbackSession) {
            if (PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35542).isSupported) {
                return;
            }
            SessionLogger.RecyclerLogger.info("MultipleSessionRecycler", "obtainFromPool | shouldPreciseReuse : " + playbackSession);
            SessionLogger.RecyclerLogger.info("MultipleSessionRecycler", "obtainFromPool after | " + MultipleSessionRecycler.this.pool);
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35552).isSupported) {
            return;
        }
        // Each session is released before clear(), so no session leaves the pool unreleased.
        this.pool.forEach(ReleaseSessionAction.INSTANCE);
        this.pool.clear();
    }

    @Override
    public PlaybackSession obtainSession(MediaSource mediaSource) {
        PlaybackSession playbackSession;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, changeQuickRedirect, false, 35548);
        if (proxy.isSupported) {
            return (PlaybackSession) proxy.result;
        }
        // A null from the pool, whether from a veto, an empty pool or no match, sends the request
        // to the factory.
        PlaybackSession obtainFromPool = obtainFromPool(mediaSource);
        if (obtainFromPool != null) {
            playbackSession = obtainFromPool;
        } else {
            playbackSession = this.factory.obtainSession(mediaSource);
        }
        // Logged for pooled and newly created sessions alike.
        this.onObtain.invoke(playbackSession);
        return playbackSession;
    }

    private final PlaybackSession obtainFromPool(MediaSource mediaSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, changeQuickRedirect, false, 35550);
        if (proxy.isSupported) {
            return (PlaybackSession) proxy.result;
        }
        // A null source cannot be matched, so it never reuses a pooled session.
        if (mediaSource == null) {
            return null;
        }
        // One rejecting strategy skips the pool entirely instead of trying other sessions; with no
        // strategies configured, every source passes.
        Iterator<SessionStrategy> it = this.strategies.iterator();
        while (it.hasNext()) {
            SessionStrategy next = it.next();
            if (!next.accepts(mediaSource)) {
                SessionLogger.RecyclerLogger.debug(next.getClass().getSimpleName(), "should not take");
                return null;
            }
        }
        // Precise reuse takes whatever poll() yields, without matching the session against this
        // source.
        if (this.settings.preciseReuse && mediaSource.preciseReusable) {
            return this.pool.poll();
        }
        // With the pool flag off, only sessions marked precise-reusable are taken, whatever the
        // source; otherwise sessions are matched against the source itself.
        if (!this.settings.poolEnabled) {
            return this.pool.removeFirstMatching(PrecisePoolMatcher.INSTANCE);
        }
        PlaybackSession removeFirstMatching = this.pool.removeFirstMatching(new PrecisePoolMatcherWithModel(mediaSource));
        // Logged even when nothing matched and the value is null.
        this.onReuse.invoke(removeFirstMatching);
        return removeFirstMatching;
    }

    private final boolean putToPool(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35549);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same veto as on obtain, except that each strategy judges the session instead of the
        // source.
        Iterator<SessionStrategy> it = this.strategies.iterator();
        while (it.hasNext()) {
            SessionStrategy next = it.next();
            if (!next.accepts(playbackSession)) {
                SessionLogger.RecyclerLogger.debug(next.getClass().getSimpleName(), "should not put");
                return false;
            }
        }
        return this.pool.put(playbackSession);
    }

    @Override
    public boolean isReleasable(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35551);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (playbackSession == null) {
            return false;
        } else {
            // Reset comes before the put attempt, so a session is reset even when it is then
            // released.
            playbackSession.reset();
            boolean putToPool = putToPool(playbackSession);
            SessionLogger.RecyclerLogger.info("MultipleSessionRecycler", "save | success : " + putToPool + " | " + playbackSession);
            SessionLogger.RecyclerLogger.info("MultipleSessionRecycler", "save after | " + this.pool);
            // A refused session is kept by nobody, so it is released asynchronously here; true
            // means the pool now holds it.
            if (!putToPool) {
                SessionThreads.releaseAsync(playbackSession);
            }
            return putToPool;
        }
    }

    public MultipleSessionRecycler(PlayerSetting playerSetting, SessionProvider sessionProvider) {
        this.settings = playerSetting;
        this.factory = sessionProvider;
        this.poolListener = new PoolTrimListener();
        // The listener has to exist before the pool, which receives it at construction.
        this.pool = new CachePoolImpl<>(this.settings.poolCapacity, this.poolListener);
        DynamicConfig config = ExperimentHelper.instance.getConfig();
        // Each config flag adds one strategy, so with both flags off the list stays empty and
        // nothing is vetoed.
        if (config.getDisableAudioRecycle()) {
            this.strategies.add(new AudioRecycleStrategy());
        }
        if (config.getDisable264Recycle()) {
            this.strategies.add(new Codec264RecycleStrategy());
        }
    }
}
