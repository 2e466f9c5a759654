/*
 * Plays music through an SdkPlayer taken from InputView, either from a local file path or through
 * a ProxyServer URL built from the first tag and the source. play cancels the pending timeout and
 * preloads, stops the current track, applies options and headers, picks the source, registers
 * listeners with InputView and starts playback. Player events reach the private ListenerProxy,
 * which reports play duration on each progress callback and failures on each event before
 * forwarding them to the listener given to setCallback. release lowers a use count kept by
 * InputView and tears the player down only when that count reaches zero. Exceptions from the
 * public calls are posted back as onEvent calls that carry the exception.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicPlayer as IMusicPlayer
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.FinishListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.ProgressListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.SizeListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor.MonitorService
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.timeout.DownloadTimeoutMonitor
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download.DownloadUtils
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download.MusicDownloadCallback
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.engine.SdkPlayer
import com.ss.engine.media.PlayerMediaInfo
import com.ralvotix.proxyserver.ProxyServer
import com.ralvotix.proxyserver.PreloadManager

/**
 * Music player implemented by [SdkPlayer].
 */
class MusicPlayer(private val eventTag: String = "") : IMusicPlayer {

  /**
   * Taken at construction; release sets it to null, and play acquires a new one when it finds it
   * null.
   */
  private var player: SdkPlayer? = InputView.acquirePlayer()
  private var listener: PlayerListener? = null
  private var musicItem: ProgressListener? = null
  private var playerState: SizeListener? = null
  private var callback: FinishListener? = null
  /**
   * Set only by registerListeners; until the first play reaches it, reportPlayDuration and
   * reportFailure report nothing.
   */
  private var playRequest: MusicParams? = null
  private var downloader: DownloadTimeoutMonitor? = DownloadTimeoutMonitor.INSTANCE
  /**
   * elapsedRealtime in milliseconds, marked in play before the source is set, so every reported
   * duration counts from that point.
   */
  private var startTime: Long = 0

  /**
   * One shared ListenerProxy instance, so the object that registerListeners adds is the same one
   * that unregisterListeners removes.
   */
  private val lazyListener: PlayerListener by lazy {
    ListenerProxy()
  }

  override fun play(
    musicParams: MusicParams,
    startTime: Int,
    duration: Int,
    looping: Boolean
  ) {
    try {
      if (player == null) {
        player = InputView.acquirePlayer()
      }
      // The timeout and preload queue are cleared before the params are checked, so this happens
      // even when play returns early.
      downloader?.cancelTimeout()
      PreloadManager.getInstance().cancelAll()
      PreloadManager.getInstance().queue.clear()
      val isPathEmpty = TextUtils.isEmpty(musicParams.name)
      val isIdEmpty = CollectionUtils.isEmpty(musicParams.tags)
      // With no name and no tags, play returns without stopping the current track or registering
      // listeners.
      if (isPathEmpty && isIdEmpty) {
        return
      }
      val player = player ?: return
      // Stops the previous track before the new options and source are applied.
      player.stop()
      player.setIntOption(24, startTime)
      player.setIntOption(25, duration)
      player.setIntOption(415, 1)
      player.setLoop(looping)
      // Marked before the source is set, so reported durations include source setup and buffering.
      markStartTime()
      musicParams.extras?.let {
        for (extra in it) {
          player.setHeader(extra.key, extra.value)
        }
      }
      when {
        !isPathEmpty -> player.setLocalPath(musicParams.name ?: return)
        !isIdEmpty -> {
          // A null or empty source is only logged; playback still goes ahead with it.
          if (musicParams.source?.isEmpty() != false) {
            MusicServiceLocator.getService().provideLogService().log("music id is null")
          }
          // Only the first tag feeds the download key, but the whole tag list is recorded and
          // passed to proxyUrl as varargs.
          val id = musicParams.tags?.get(0)
          val uri = DownloadUtils.getDownloadKey(id, musicParams.source)
          DownloadUtils.recordCacheKey(uri, musicParams.source, musicParams.tags.toString(),
              eventTag)
          player.setPath(ProxyServer.getInstance()
              .proxyUrl(uri, *(musicParams.tags.toTypedArray())))
        }
      }
      // Listeners are registered before play() so the first events already reach ListenerProxy.
      registerListeners(musicParams)
      player.play()
    } catch (e: Exception) {
      notifyError(e)
    }
  }

  /**
   * The listener is not attached to the player directly; ListenerProxy forwards every event to it.
   */
  override fun setCallback(listener: PlayerListener) {
    this.listener = listener
  }

  override fun pause() {
    try {
      downloader?.cancelTimeout()
      player?.pause()
    } catch (e: Exception) {
      notifyError(e)
    }
  }

  /**
   * When two MusicPlayers share the player, the first release lowers the count to 1 and only drops
   * its own reference and listeners. The second release resets the volume to 1, stops the player
   * and releases it.
   */
  override fun release() {
    try {
      InputView.decrementUseCount()
      if (InputView.getUseCount() == 0) {
        resetVolume()
        prepare()
        player?.stop()
        InputView.release()
      }
      // Cleared in both branches so the next play acquires a player again.
      player = null
      unregisterListeners()
    } catch (e: Exception) {
      notifyError(e)
    }
  }

  override fun resume() {
    try {
      downloader?.cancelTimeout()
      player?.play()
    } catch (e: Exception) {
      notifyError(e)
    }
  }

  override fun getCurrentPosition(): Int {
    return try {
      downloader?.cancelTimeout()
      // Returns -1 when there is no player and 0 when the call throws.
      player?.getCurrentPosition() ?: -1
    } catch (e: Exception) {
      notifyError(e)
      0
    }
  }

  override fun getDuration(): Int {
    return try {
      player?.getDuration() ?: 0
    } catch (e: Exception) {
      notifyError(e)
      0
    }
  }

  /**
   * Runs on every progress callback, so success is reported repeatedly. For example, startTime
   * 1000 and a current time of 3500 report a duration of 2500.
   */
  private fun reportPlayDuration() {
    val current = SystemClock.elapsedRealtime()
    val duration = current - startTime
    playRequest?.let {
      MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
          .monitorPlaySuccess(duration, it.tags?.toString(), player?.getPlayInfo(), eventTag)
      MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
          .logDownloadPlaySucceed(it.source, it.tags?.toString(), player?.getPlayInfo(), duration)
    }
  }

  /**
   * Pauses and then stops; release also uses this during teardown.
   */
  override fun prepare() {
    try {
      downloader?.cancelTimeout()
      player?.pause()
      player?.stop()
    } catch (e: Exception) {
      notifyError(e)
    }
  }

  /**
   * Not wrapped in try, so player exceptions reach the caller here.
   */
  public fun setVolume(left: Float, right: Float) {
    player?.setVolume(left, right)
  }

  private fun registerListeners(playRequest: MusicParams) {
    this.playRequest = playRequest
    InputView.setPlayerListener(lazyListener)
    InputView.setProgressListener(musicItem)
    InputView.setFinishListener(callback)
    InputView.setSizeListener(playerState)
    InputView.setMusicParams(this.playRequest)
  }

  private fun markStartTime() {
    startTime = SystemClock.elapsedRealtime()
  }

  private fun resetVolume() {
    setVolume(1f, 1f)
  }

  private fun notifyError(e: Exception) {
    // Errors are posted through InputView rather than delivered inline. They arrive with id and
    // param 0 and the exception as obj, which reportFailure then reports.
    InputView.runOnMainThread(Runnable {
      lazyListener.onEvent(0, 0, e)
    })
  }

  /**
   * Removes the same instances that registerListeners added, including lazyListener.
   */
  private fun unregisterListeners() {
    InputView.removePlayerListener(lazyListener)
    InputView.removeProgressListener(musicItem)
    InputView.removeFinishListener(callback)
    InputView.removeSizeListener(playerState)
  }

  /**
   * Any obj that is neither an Exception nor a PlayerMediaInfo reports nothing, and nothing is
   * reported before the first play.
   */
  private fun reportFailure(obj: Any?) {
    val playRequest = playRequest
    playRequest?.let {
      val duration = SystemClock.elapsedRealtime() - startTime
      // Exceptions report a -1 code with their message; PlayerMediaInfo reports its own code and
      // message.
      if (obj is Exception) {
        MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
            .monitorPlayError(-1, duration, it.tags?.toString(), player?.getPlayInfo(), obj.message,
                eventTag)
        MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
            .logDownloadPlayFailed(it.source, it.tags?.toString(), player?.getPlayInfo(), obj.message)
      }
      if (obj is PlayerMediaInfo) {
        MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
            .monitorPlayError(obj.code, duration, it.tags.toString(), player?.getPlayInfo(),
                obj.message, eventTag)
        MusicInternalServiceProvider.musicInternalService.mobAndMonitorService()
            .logDownloadPlayFailed(it.source, it.tags.toString(), player?.getPlayInfo() ?: null,
                obj.message)
      }
    }
  }

  companion object

  /**
   * Forwards player events to [listener] and reports monitoring data on the way.
   */
  private inner class ListenerProxy : PlayerListener {
    override fun onStart() {
      listener?.onStart()
    }

    override fun onVolume(volume: Float, extra: Int) {
      listener?.onVolume(volume,
          extra)
    }

    /**
     * The duration is reported before forwarding, so monitoring runs even when no listener is set.
     */
    override fun onProgress(current: Int, duration: Int) {
      reportPlayDuration()
      listener?.onProgress(current, duration)
    }

    /**
     * Every event goes through reportFailure first and is then forwarded unchanged, whatever type
     * obj has.
     */
    override fun onEvent(id: Int, param: Int, obj: Any?) {
      reportFailure(obj)
      listener?.onEvent(id, param, obj)
    }

    override fun onPause() {
      listener?.onPause()
    }

    override fun onStop() {
      listener?.onStop()
    }
  }
}
