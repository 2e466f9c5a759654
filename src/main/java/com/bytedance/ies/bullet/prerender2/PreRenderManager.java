/*
 * Keeps up to capacity pre-rendered sessions keyed by string, for callers to start, take or drop.
 * preRender checks the StringKeyCache first, then gives the key and a callback to the caller's
 * task. The callback caches the session on success or releases its view on failure, and reports
 * either result. Eviction, replacement and removal in the cache release views, while get hands a
 * session out unreleased. Logging goes through a logger built on first use.
 */
package com.bytedance.ies.bullet.prerender2;

import com.bytedance.ies.bullet.cache.Cache2;
import com.bytedance.ies.bullet.prerender.utils.BulletViewUtils;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.service.base.ErrorCode;
import com.bytedance.ies.bullet.service.base.PoolService;
import com.bytedance.ies.bullet.service.base.ResultReporter;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.log.ILoggable;
import com.bytedance.ies.bullet.service.base.log.LoadStage;
import com.bytedance.ies.bullet.service.base.log.LoggerWrapper;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PreRenderManager implements ILoggable {

    /**
     * Maximum number of sessions, passed on to the cache, where each entry counts as one.
     */
    public final int capacity;

    public final StringKeyCache cache;
    /**
     * LoggerFactory runs on the first getLoggerWrapper call, so PoolService is looked up then and
     * not at construction.
     */
    public final Lazy loggerLazy;

    @Metadata
    public static final class LoggerFactory extends Lambda<LoggerWrapper> implements Function0<LoggerWrapper> {

        public static final LoggerFactory INSTANCE = new LoggerFactory();

        public LoggerFactory() {
            super(0);
        }

        @Override
        public LoggerWrapper invoke() {
            return create();
        }

        public final LoggerWrapper create() {
            PoolService poolService = ServiceCenter.instance.get(PoolService.class);
            return new LoggerWrapper(poolService, "Pool-KeyPreRenderPool");
        }
    }

    public int size() {
        return this.cache.size();
    }

    public boolean remove(String key) {
        return this.cache.remove(key);
    }

    public BulletSession get(String key) {
        // Takes the session out rather than peeking: mask 2 makes getOrRemoveWithDefaults replace
        // the false with true, so the entry is removed. Its view is not released, so the caller
        // then owns it. Returns null when the key is absent.
        return (BulletSession) Cache2.DefaultImpls.getOrRemoveWithDefaults(this.cache, key, false, 2, null);
    }

    public PreRenderManager(int i) {
        this.capacity = i;
        this.loggerLazy = LazyKt.lazy(LoggerFactory.INSTANCE);
        this.cache = new StringKeyCache(this.capacity);
    }

    @Override
    public void printReject(Throwable e, String s) {
        ILoggable.DefaultImpls.printReject(this, e, s);
    }

    public void preRender(String key, final ResultReporter reporter, Function2<? super String, ? super Function2<? super Boolean, ? super BulletSession, Unit>, Unit> task) {
        // An existing key counts as success, not failure, and contains also marks the entry most
        // recently used. The check runs only before the task starts, so two renders of one key can
        // both finish; the later put replaces the earlier session, and StringKeyCache.put releases
        // the earlier view.
        if (this.cache.contains(key)) {
            reporter.succeed();
            // Mask 6 leaves the second and third logging arguments at their defaults.
            ILoggable.DefaultImpls.printLog$default(this, "PreRender cacheKey " + key + " already exists", null, null, 6, null);
            return;
        }
        try {
            final String str = key;
            // Caches the rendered session on success, releases its view on failure
            final class PreRenderCallback extends Lambda<Unit> implements Function2<Boolean, BulletSession, Unit> {
                public PreRenderCallback() {
                    super(2);
                }

                @Override
                public Unit invoke(Boolean bool, BulletSession bulletSession) {
                    onResult(bool.booleanValue(), bulletSession);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean z, BulletSession bulletSession) {
                    if (z) {
                        reporter.succeed();
                        // Once capacity is reached, this put evicts the least recently used
                        // session, which releases that session's view.
                        PreRenderManager.this.cache.put(str, bulletSession);
                        ILoggable.DefaultImpls.printLog$default(PreRenderManager.this, "PreRender cacheKey " + str + " success", null, null, 6, null);
                        return;
                    }
                    // The failed session never enters the cache, so its view is released here
                    // rather than by the cache.
                    ResultReporter.DefaultImpls.failWithDefaults(reporter, ErrorCode.FAIL_LOAD_ERROR, null, 2, null);
                    BulletContainerView containerView = BulletViewUtils.getContainerView(bulletSession.containerView);
                    if (containerView != null) {
                        containerView.release();
                    }
                }
            }
            // The task may call the callback later; only exceptions thrown while task.invoke
            // itself runs reach the catch below.
            task.invoke(key, new PreRenderCallback());
        } catch (Exception e) {
            reporter.fail(ErrorCode.FAIL_EXCEPTION, e.getMessage());
        }
    }

    @Override
    public void printLog(String msg, LoadStage loadStage, String message) {
        ILoggable.DefaultImpls.printLog(this, msg, loadStage, message);
    }

    @Override
    public LoggerWrapper getLoggerWrapper() {
        return (LoggerWrapper) this.loggerLazy.getValue();
    }
}
