/*
 * Loads media cursors from the platform content provider as RxJava streams and keeps the latest
 * non-empty cursor for each QueryParam with the range it covered. queryCursor reuses a cached
 * cursor, extends a closed one from where it ended, or queries afresh. requestCursor runs the
 * query on subscription through queryCursorFromProvider, which picks a Bundle-based or
 * column-based query by feature flag. Every subscription is tracked in one CompositeDisposable and
 * tied to a cancellation signal. The owner's ON_DESTROY closes cached cursors and disposes pending
 * queries.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.CursorQuery;
import com.bytedance.helios.sdk.ApiNames;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DefaultMediaCursorProvider implements LifecycleEventObserver, CursorQuery {
    /**
     * Upper bound on rows per query; clampLimit also falls back to it when a requested count
     * clamps to zero.
     */
    public final int limit;
    public final Function0<Context> contextProvider;
    /**
     * Last non-empty cursor per QueryParam with the range it was fetched for; entries are replaced
     * but never removed, so closed cursors stay behind as markers of how far loading reached.
     */
    public final Map<QueryParam, Pair<Cursor, MediaRange>> cursorCache;
    public final List<OnCursorReadyListener> listeners;
    /**
     * Collects each subscription made by requestCursor so releaseCursors can dispose those still
     * running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    private final void releaseCursors() {
        Iterator<Pair<Cursor, MediaRange>> iterator = this.cursorCache.values().iterator();
        while (iterator.hasNext()) {
            Cursor cursor = iterator.next().component1();
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        // Clearing disposes every tracked subscription, which fires doOnDispose and cancels any
        // query still in progress.
        this.disposables.clear();
    }

    // Lets the Helios SDK intercept the query; if it handles the call, its result is returned.
    public static Cursor query(ContentResolver resolver, Uri uri, String[] columns, Bundle queryArgs,
            CancellationSignal signal) {
        ApiNames.enter(240004);
        android.util.Pair pair = ApiNames.beforeCall(resolver, new Object[]{uri, columns, queryArgs, signal}, 240004,
                "android.database.Cursor", false, null);
        if ((Boolean) pair.first) {
            return (Cursor) pair.second;
        }
        // Only reached when the hook declined the call; afterCall then receives the real cursor
        // before it is returned.
        Cursor cursor = resolver.query(uri, columns, queryArgs, signal);
        ApiNames.afterCall(cursor, resolver, new Object[]{uri, columns, queryArgs, signal}, 240004,
                "com_bytedance_creativex_mediaimport_repository_internal_providers_DefaultMediaCursorProvider_android_content_ContentResolver_query(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Landroid/os/Bundle;Landroid/os/CancellationSignal;)Landroid/database/Cursor;");
        return cursor;
    }

    // Clamps to [0, limit]; a result of zero falls back to the full limit.
    private final int clampLimit(int count) {
        // Example with limit 50: count 120 gives 50, count 30 gives 30, and count 0 or -5 gives 0,
        // which then becomes 50.
        int clamped = RangesKt.coerceIn(count, 0, this.limit);
        return clamped == 0 ? this.limit : clamped;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The constructor registers this observer, so destroying the owner releases cursors
        // without any explicit call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.releaseCursors();
        }
    }

    private final Observable<Cursor> requestCursor(final QueryParam param, final MediaRange range) {
        // One signal per returned Observable, shared by every subscription to it; once cancelled
        // it stays cancelled.
        final androidx.core.os.CancellationSignal signal = new androidx.core.os.CancellationSignal();
        return Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public final void subscribe(ObservableEmitter<Cursor> emitter) {
                // A subscriber that disposed before subscribe runs gets no query and no
                // completion.
                if (emitter.isDisposed()) {
                    return;
                }
                // Listeners are iterated but not notified.
                for (OnCursorReadyListener listener : DefaultMediaCursorProvider.this.listeners) {
                }
                DefaultMediaCursorProvider provider = DefaultMediaCursorProvider.this;
                Cursor cursor = provider.queryCursorFromProvider(provider.contextProvider.invoke(), param, range, signal);
                for (OnCursorReadyListener listener : DefaultMediaCursorProvider.this.listeners) {
                }
                // Only a non-empty cursor is cached and emitted, replacing any earlier entry for
                // the same param; an empty one is closed, and a null one from a failed query just
                // completes with no item.
                if (cursor != null && cursor.getCount() > 0) {
                    DefaultMediaCursorProvider.this.cursorCache.put(param, TuplesKt.to(cursor, range));
                    emitter.onNext(cursor);
                } else if (cursor != null) {
                    cursor.close();
                }
                emitter.onComplete();
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                DefaultMediaCursorProvider.this.disposables.add(disposable);
            }
        }).doOnDispose(new CancelOnDisposeAction(signal)).doOnTerminate(new CancelOnTerminateAction(signal));
    }

    // A closed cached cursor is extended from its end position; otherwise the cached cursor is reused.
    @Override
    public Observable<Cursor> queryCursor(QueryParam param, MediaRange range) {
        Pair<Cursor, MediaRange> cached = this.cursorCache.get(param);
        Observable<Cursor> result;
        if (cached != null) {
            Cursor cursor = cached.component1();
            MediaRange cachedRange = cached.component2();
            // An open cached cursor, or a closed one whose compareRange against the request is not
            // negative, is emitted as is with no new query.
            if (cursor.isClosed() && cachedRange.compareRange(range) < 0) {
                // Example with limit 50: a cached range ending at 100 and a request ending at 160
                // give clampLimit(60) = 50, so the new query covers 50 items from position 100.
                int count = this.clampLimit(range.getEndPosition() - cachedRange.getEndPosition());
                int start = cachedRange.getEndPosition();
                result = this.requestCursor(param, new MediaRange(start, count));
            } else {
                result = Observable.just(cursor);
            }
        } else {
            // With nothing cached, the query starts at the requested start position and asks for
            // the requested total passed through clampLimit, so a total of 0 becomes the full
            // limit.
            int count = this.clampLimit(range.totalCount);
            int start = range.startPosition;
            result = this.requestCursor(param, new MediaRange(start, count));
        }
        return result;
    }

    public DefaultMediaCursorProvider(LifecycleOwner lifecycleOwner, int limit,
            Function0<? extends Context> contextProvider) {
        this.limit = limit;
        this.contextProvider = (Function0<Context>) contextProvider;
        this.cursorCache = new LinkedHashMap<>();
        this.listeners = new ArrayList<>();
        // Registering here means the owner's ON_DESTROY releases every cursor this provider
        // cached.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final Cursor queryCursorFromProvider(Context context, QueryParam param, MediaRange range,
            androidx.core.os.CancellationSignal signal) {
        Cursor cursor = null;
        try {
            // The flag picks between the Bundle-based query carrying the range clauses as query
            // args and the column-based query, which passes the selection and buildLimitClause's
            // result in the sort-order argument.
            if (FeatureFlags.isQueryArgsEnabled()) {
                Bundle queryArgs = CursorQueriesKt.buildQueryArgs(param, range);
                Object signalObject;
                if (signal != null) {
                    signalObject = signal.getCancellationSignalObject();
                } else {
                    signalObject = null;
                }
                // The framework query needs an android.os.CancellationSignal, so the platform
                // object wrapped by the androidx signal is unwrapped; a missing or other-typed
                // object becomes null and the query runs without cancellation.
                CancellationSignal frameworkSignal = (CancellationSignal) (!(signalObject instanceof CancellationSignal) ? null : signalObject);
                cursor = query(context.getContentResolver(), param.getMediaType().getContentUri(), param.getColumnsArray(),
                        queryArgs, frameworkSignal);
            } else {
                // This path takes its Context from contextProvider rather than from the context
                // argument.
                cursor = CursorQueriesKt.queryCursor(this.contextProvider.invoke(), param.getMediaType().getContentUri(),
                        param.getColumnsArray(), param.getSelectionText(), param.getSelectionColumns(),
                        param.buildLimitClause(range), signal);
            }
        } catch (Exception e) {
            // A failed query yields a null cursor.
        }
        return cursor;
    }

    public interface OnCursorReadyListener {
        void onResult(boolean isFromCache, MediaType mediaType, MediaRange range);
    }
}
