/*
 * Supplies the function LazyKt.lazy calls to build a presenter's CompositeDisposable; the shared
 * INSTANCE returns a new one on every invoke, and the lazy holder calls it at most once per
 * presenter.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class SearchDisposablesFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final SearchDisposablesFactory INSTANCE = new SearchDisposablesFactory();

    SearchDisposablesFactory() {
        super(0);
    }

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
