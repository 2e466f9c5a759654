/*
 * Buffers the load callbacks of one page as flags and saved arguments, so that listeners added
 * later can receive them. Each LoadListener callback here only records what arrived. replayEvents
 * then calls the same callbacks on every queued listener in a fixed order, whatever order they
 * arrived in. Last, it asks the lynx client, by default a ReplayLynxClient, to replay its own
 * events. The uri comes only from onContainerReady, so every uri-bound event is replayed only if
 * that callback ran first.
 */
package com.bytedance.ies.bullet.core;

import android.net.Uri;

import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.service.base.lifecycle.BulletLifecycle;
import com.bytedance.ies.bullet.service.base.log.ILoggable;
import com.bytedance.ies.bullet.service.base.log.LoadStage;
import com.bytedance.ies.bullet.service.base.log.LoggerWrapper;
import com.bytedance.ies.bullet.service.params.ParamContainer;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public class BulletEventBuffer implements LoadListener, ILoggable {
    /**
     * Each flag below is set by one callback and never cleared, and its name need not match that
     * callback: for example, destroyed is set by onStart and replayed as onStart.
     */
    public boolean destroyed;
    public boolean hasError;
    public Throwable error;
    public boolean hasFatalError;
    public Throwable fatalError;
    public boolean loadFinished;
    public boolean lynxPrepared;
    public ParamContainer preRenderParams;
    public boolean loadRequested;
    public Function1<? super Throwable, Unit> onError;
    public Function1<? super Uri, Unit> onSuccess;
    public BulletContext context;
    public boolean opened;
    public BulletContainer container;
    public boolean preRendered;
    public boolean pageStarted;
    public boolean pageFinished;
    public Uri uri;
    /**
     * The default is a ReplayLynxClient, which implements FlushableLynxClient, so the last step of
     * replayEvents flushes it.
     */
    public BulletLifecycle lynxClient = new ReplayLynxClient();
    /**
     * Built through LoggerWrapperInitializer on the first getLoggerWrapper call, then reused.
     */
    public final Lazy<LoggerWrapper> loggerWrapperLazy = LazyKt.lazy(LoggerWrapperInitializer.INSTANCE);

    /**
     * A lynx client that can forward its own recorded events; replayEvents flushes the lynx client
     * only when it implements this.
     */
    @Metadata
    public interface FlushableLynxClient extends BulletLifecycle {
        void replayEvents(ConcurrentLinkedQueue<LoadListener> concurrentLinkedQueue);
    }

    @Override
    public BulletLifecycle getLynxClient() {
        return lynxClient;
    }

    // Replays the events recorded so far to the given listeners, then lets the lynx client do the same.
    public final void replayEvents(ConcurrentLinkedQueue<LoadListener> listeners) {
        Iterator<LoadListener> it;
        // stage and uri fall back to the defaults declared by BulletLogger
        ILoggable.DefaultImpls.printLog$default(this, "onFetchFromPreRenderPool", null, null, 6, null);
        // Replay order is fixed: onPageReady, onContainerReady, loadUri, onLoadSuccessWithInfo,
        // onPageStart, onStart, onPageFinish, onLoadSuccess, then the two failures.
        if (preRendered) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPageReady();
            }
        }
        if (opened && uri != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onContainerReady(uri, container);
            }
            // The container is dropped once handed over. opened stays true, but uri is cleared at
            // the end, so a later replay skips this block until onContainerReady runs again.
            container = null;
        }
        if (loadRequested && uri != null && onSuccess != null && onError != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().loadUri(context, uri, onSuccess, onError);
            }
            // Clearing the callbacks means listeners get loadUri once per recorded request, even
            // though loadRequested stays set.
            onSuccess = null;
            onError = null;
        }
        if (lynxPrepared && uri != null && preRenderParams != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onLoadSuccessWithInfo(uri, context, preRenderParams);
            }
            preRenderParams = null;
        }
        if (loadFinished && uri != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPageStart(uri, context);
            }
        }
        if (destroyed) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onStart();
            }
        }
        if (pageStarted && uri != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPageFinish(uri, context);
            }
        }
        if (pageFinished && uri != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onLoadSuccess(uri, context);
            }
        }
        // Both kinds of failure reach listeners as onLoadFailure: the one from onLoadFailure
        // first, the one from onPageError second.
        if (hasError && uri != null && error != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onLoadFailure(uri, error);
            }
        }
        if (hasFatalError && uri != null && fatalError != null) {
            it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onLoadFailure(uri, fatalError);
            }
        }
        // Once uri and context are cleared, a second call replays only onPageReady and onStart
        // from this buffer, plus whatever the lynx client still holds, until onContainerReady sets
        // uri again.
        uri = null;
        context = null;
        // Reads through getLynxClient rather than the field, so an override of that getter picks
        // the client that is flushed; a client not implementing FlushableLynxClient is skipped.
        BulletLifecycle lynxClient = getLynxClient();
        if (lynxClient != null) {
            FlushableLynxClient fc = !(lynxClient instanceof FlushableLynxClient) ? null : (FlushableLynxClient) lynxClient;
            if (fc != null) {
                fc.replayEvents(listeners);
            }
        }
    }

    @Override
    public LoggerWrapper getLoggerWrapper() {
        return loggerWrapperLazy.getValue();
    }

    /**
     * The no-argument callbacks, onLoadFailureWithInfo and onRelease record nothing, so replay
     * never repeats them.
     */
    @Override
    public void onPageFinish() {
    }

    /**
     * A later failure overwrites the saved error, so only the last one is replayed; onPageError
     * works the same way.
     */
    @Override
    public void onLoadFailure(Uri uri, Throwable error) {
        this.hasError = true;
        this.error = error;
    }

    @Override
    public void onPageError(Uri uri, Throwable error) {
        this.hasFatalError = true;
        this.fatalError = error;
    }

    @Override
    public void onPageFinish(Uri uri, BulletContext context) {
        this.pageStarted = true;
    }

    @Override
    public void onPageStart(Uri uri, BulletContext context) {
        this.loadFinished = true;
    }

    @Override
    public void onContainerReady(Uri uri, BulletContainer container) {
        this.opened = true;
        this.uri = uri;
        this.container = container;
    }

    // Reports the uri as loaded right away.
    @Override
    public void loadUri(BulletContext context, Uri uri, Function1<? super Uri, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        this.loadRequested = true;
        // The uri argument is not stored: replay uses the uri saved by onContainerReady, so a
        // request that comes without a prior container-ready is never replayed.
        this.context = context;
        this.onSuccess = onSuccess;
        this.onError = onError;
        onSuccess.invoke(uri);
    }

    @Override
    public void onLoadSuccess(Uri uri, BulletContext context) {
        this.pageFinished = true;
    }

    @Override
    public void onPageReady() {
        this.preRendered = true;
    }

    /**
     * Only the latest info is kept; replay passes it to onLoadSuccessWithInfo and then releases
     * it.
     */
    @Override
    public void onLoadSuccessWithInfo(Uri uri, BulletContext context, ParamContainer info) {
        this.lynxPrepared = true;
        this.preRenderParams = info;
    }

    @Override
    public void onLoadFailureWithInfo(Uri uri, BulletContext context, Throwable error) {
    }

    @Override
    public void onStart() {
        this.destroyed = true;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void printLog(String msg, LoadStage stage, String uri) {
        ILoggable.DefaultImpls.printLog(this, msg, stage, uri);
    }

    @Override
    public void printReject(Throwable e, String prefix) {
        ILoggable.DefaultImpls.printReject(this, e, prefix);
    }
}
