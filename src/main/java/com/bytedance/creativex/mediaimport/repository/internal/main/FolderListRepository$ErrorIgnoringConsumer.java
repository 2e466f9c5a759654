/*
 * Stateless shared singleton whose accept and onError bodies are empty, so any value or Throwable
 * passed to either has no effect.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

// Swallows load errors.
public final class FolderListRepository$ErrorIgnoringConsumer<T> implements io.reactivex.functions.Consumer {
    public static final FolderListRepository$ErrorIgnoringConsumer INSTANCE = new FolderListRepository$ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object obj) {
    }

    public final void onError(Throwable th) {
    }
}
