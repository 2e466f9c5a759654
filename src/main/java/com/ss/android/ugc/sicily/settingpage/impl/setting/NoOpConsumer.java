/*
 * Provides a shared Consumer singleton whose accept returns without reading its argument, for
 * callers that must drop stream values.
 */
package com.ss.android.ugc.sicily.settingpage.impl.setting;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

// Consumer that ignores every value.
@Metadata
public final class NoOpConsumer<T> implements Consumer<Object> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public final void accept(Object obj) {
    }
}
