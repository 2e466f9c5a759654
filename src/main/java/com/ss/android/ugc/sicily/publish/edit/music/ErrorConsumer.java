/*
 * No-op RxJava consumer; MusicScene passes INSTANCE as the error handler of the AI music fetch, so
 * errors are dropped.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
   public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

   public void accept(Object value) {
   }

   public final void onError(Throwable error) {
   }
}
