/*
 * No-op RxJava consumer; MusicScene passes INSTANCE as the success handler of the AI music fetch,
 * so the fetched value is dropped, and onResult does nothing either.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer<T> implements Consumer {
   public static final SuccessConsumer INSTANCE = new SuccessConsumer<>();

   public void accept(Object value) {
   }

   public final void onResult(AiMusicService.MusicPage page) {
   }
}
