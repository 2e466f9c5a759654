/*
 * Runs a uri through an ordered list of load listeners, each of which may hand a different uri on.
 * load starts one iterator over the list. loadNext calls one listener with a NextStep continuation
 * that shares that iterator. When the continuation is invoked, it either calls the next listener
 * with the uri it was given or, after the last listener, passes that uri to the success callback.
 * An empty list, an exception thrown by a listener, or a failure the listener reports itself all
 * end in the error callback.
 */
package com.bytedance.ies.bullet.core.kit;

import android.net.Uri;

import com.bytedance.ies.bullet.core.LoadEventListener;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoadPipeline {
    public final List<LoadEventListener> processors;
    public final LoadSession type;

    public LoadPipeline(LoadSession loadSession, List<? extends LoadEventListener> list) {
        this.type = loadSession;
        this.processors = (List<LoadEventListener>) list;
    }

    public final void load(Uri uri, Function1<? super Uri, Unit> function1, Function1<? super Throwable, Unit> function12) {
        Iterator<LoadEventListener> it = this.processors.iterator();
        if (it.hasNext()) {
            loadNext(it, uri, function1, function12);
            return;
        }
        // With no listeners the load fails instead of succeeding with the untouched uri.
        function12.invoke(new Throwable("None of IBulletLoadLifeCycle processor for uri " + uri));
    }

    public final void loadNext(Iterator<? extends LoadEventListener> it, Uri uri, Function1<? super Uri, Unit> function1, Function1<? super Throwable, Unit> function12) {
        LoadEventListener processor = it.next();
        NextStep nextStep = new NextStep(it, function1, function12);
        // Only exceptions thrown while loadUri runs are caught here; a listener that fails later
        // must call the error callback, which it is given directly.
        try {
            processor.loadUri(this.type.getContext(), uri, nextStep, function12);
        } catch (Exception e) {
            function12.invoke(e);
        }
    }

    // Hands the processed uri to the next processor, or to the success callback after the last one.
    @Metadata
    final class NextStep extends Lambda implements Function1 {
        final Iterator<? extends LoadEventListener> it;
        final Function1<? super Uri, Unit> success;
        final Function1<? super Throwable, Unit> unexpectedException;

        NextStep(Iterator<? extends LoadEventListener> it, Function1<? super Uri, Unit> success, Function1<? super Throwable, Unit> unexpectedException) {
            super(1);
            this.it = it;
            this.success = success;
            this.unexpectedException = unexpectedException;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            proceed((Uri) obj);
            return Unit.INSTANCE;
        }

        public final void proceed(Uri uri) {
            if (this.it.hasNext()) {
                LoadPipeline.this.loadNext(this.it, uri, this.success, this.unexpectedException);
            } else {
                this.success.invoke(uri);
            }
        }
    }
}
