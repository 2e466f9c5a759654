package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MusicExecutors {
  companion object {
    /**
     * One thread for every music player, so the calls made on a player run in the order they are
     * made.
     */
    val executor: ExecutorService by lazy {
      Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "music-player") }
    }
  }
}
