/*
 * Plays a video Uri through MediaPlayer, running its work on a dedicated HandlerThread and posting
 * listener callbacks to the main thread. Public calls send numbered messages to playerHandler, so
 * they run one by one in send order. setSource checks that the file exists, then queues
 * setDataSource. play and seekTo prepare synchronously on the first use after a source or stop,
 * then start or seek. The prepared flag and the PlaybackTimer state are changed only inside those
 * queued steps, and release quits the thread.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.Surface
import bytedance.io.UriFileUtils
import com.bytedance.creativex.mediaimport.preview.internal.PlayerListener

open class VideoPlayer(
    private val context: Context,
    configure: (Configure.() -> Unit)?
): com.bytedance.creativex.mediaimport.preview.internal.VideoPlayer {
    data class Configure(
        val screenOnWhilePlaying: Boolean = true,
    )

    private val config = Configure()

    private var listener: PlayerListener? = null

    /**
     * Set true only by prepareSync and false only by stopPlayback; play and seek call prepareSync
     * first whenever it is false.
     */
    private var prepared = false

    private val mediaPlayer = MediaPlayer()
    private val state = PlaybackTimer()
    private val handlerThread = HandlerThread("thread-creativex-player")
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cleared when setSource finds no file; play then sends nothing, while seekTo still queues its
     * message.
     */
    private var sourceValid = true

    /**
     * Assigned in init right after the thread starts, before any public call can send a message
     * through it.
     */
    private lateinit var playerHandler: Handler

    init {
        configure?.invoke(config)
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            mainHandler.post {
                listener?.onError()
            }
            true
        }
        mediaPlayer.setOnCompletionListener {
            mainHandler.post { }
        }
        mediaPlayer.setOnPreparedListener {
            mainHandler.post {
                listener?.onPrepared(this@VideoPlayer)
            }
        }
        mediaPlayer.setOnVideoSizeChangedListener { _, _, _ ->
            mainHandler.post { }
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                listener?.onRenderStart()
            }
            return@setOnInfoListener false
        }
        mediaPlayer.setScreenOnWhilePlaying(config.screenOnWhilePlaying)

        // The thread must run before its looper is read, because HandlerThread.getLooper returns
        // null for a thread that has not started.
        handlerThread.start()
        playerHandler = object: Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                // An IllegalStateException from MediaPlayer or a failed cast is swallowed, so the
                // thread keeps serving later messages.
                try {
                    when (msg.what) {
                        // An Int obj means seek first, e.g. obj 1500 runs seekAndPlay(1500);
                        // play() sets no obj, so it goes to startPlayback.
                        1 -> { // play when ready
                            msg.obj.let {
                                if (it is Int) {
                                    seekAndPlay(it)
                                } else {
                                    startPlayback()
                                }
                            }
                        } 
                        2 -> pausePlayback()
                        3 -> stopPlayback()
                        4 -> releasePlayer()
                        5 -> prepareDataSource(msg.obj as Uri)
                        6 -> seekInternal(msg.obj as Int)
                        7 -> setLooping(msg.obj as Boolean)
                    }
                } catch (e: Exception) {
                    // ignore error
                }

            }
        }
    }

    override fun isPlaying(): Boolean {
        return prepared
    }

    override fun getCurrentPosition(): Int {
        return state.getElapsed()
    }

    /**
     * Blocks only the player thread until the source is ready. The prepared listener then posts
     * onPrepared to the main thread.
     */
    private fun prepareSync() {
        mediaPlayer.prepare()
        prepared = true
    }

    override fun getBufferedPercent(): Int {
        return try {
            mediaPlayer.videoWidth
        } catch (e: Exception) {
            0
        }
    }

    override fun getDuration(): Int {
        return try {
            mediaPlayer.videoHeight
        } catch (e: Exception) {
            0
        }
    }

    override fun pause() {
        // Binding the handler makes sendToTarget queue the message behind earlier ones, in FIFO
        // order.
        val msg = Message.obtain(playerHandler);
        msg.what = 2
        msg.sendToTarget()
    }

    override fun release() {
        val msg = Message.obtain(playerHandler);
        msg.what = 4
        msg.sendToTarget()
    }

    override fun stop() {
        val msg = Message.obtain(playerHandler);
        msg.what = 3
        msg.sendToTarget()
    }

    override fun isReleased(): Boolean {
        // The player thread ends once releasePlayer has quit it.
        return !handlerThread.isAlive
    }

    override fun play() {
        if (!sourceValid) {
            return
        }
        val msg = Message.obtain(playerHandler);
        msg.what = 1
        msg.sendToTarget()
    }

    fun stopPlayback() {
        state.pause()
        // stop() throws before prepare, which would skip the rest of releasePlayer.
        if (prepared) mediaPlayer.stop()
        // After stop, MediaPlayer must be prepared again, so the next play or seek runs
        // prepareSync.
        prepared = false
        mainHandler.post { }
    }

    fun pausePlayback() {
        state.pause()
        mediaPlayer.pause()
        mainHandler.post { }
    }

    fun startPlayback() {
        if (!isPlaying()) {
            prepareSync()
        }
        state.start()
        mediaPlayer.start()
        mainHandler.post { }
    }

    /**
     * The thread is quit before the player is released, so messages still queued are dropped
     * instead of reaching a released MediaPlayer.
     */
    fun releasePlayer() {
        stopPlayback()
        handlerThread.quit()
        state.resume()
        mediaPlayer.release()
    }

    fun setLooping(value: Boolean) {
        mediaPlayer.isLooping = value
    }

    /**
     * Posted as a Runnable, it still runs in queue order with the numbered messages, and an
     * invalid surface is skipped.
     */
    override fun setSurface(surface: Surface) {
        playerHandler.post {
            try {
                if (!surface.isValid) return@post // check surface
                mediaPlayer.setSurface(surface)
            } catch (e: Exception) {}
        }
    }

    override fun seekTo(position: Int) {
        val msg = Message.obtain(playerHandler);
        msg.what = 6
        msg.obj = position
        msg.sendToTarget()
    }

    fun prepareDataSource(path: Uri) {
        // Restarts the elapsed time that getCurrentPosition reports for the new source.
        state.reset()
        mediaPlayer.setDataSource(context, path)
        logMessage("setDataSource $path")
    }

    override fun setSource(path: Uri) {
        // This existence check runs on the caller's thread, before anything is queued.
        val exist = UriFileUtils.exists(context, path)
        if (!exist) {
            logMessage("path=$path exist=$exist")
            sourceValid = false
            return
        }
        sourceValid = true
        val msg = Message.obtain(playerHandler)
        msg.what = 5
        msg.obj = path
        msg.sendToTarget()
    }

    fun seekInternal(positionMs: Int) {
        if (!isPlaying()) {
            prepareSync()
        }
        // From API 26, SEEK_CLOSEST lands on the exact frame; the older int overload may land on a
        // nearby sync frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(positionMs.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            mediaPlayer.seekTo(positionMs)
        }
        logMessage("seek to $positionMs")
    }

    fun seekAndPlay(positionMs: Int) {
        if (!isPlaying()) {
            prepareSync()
        }
        // This uses the int overload on every API level, unlike seekInternal.
        mediaPlayer.seekTo(positionMs)
        state.start()
        mediaPlayer.start()
        mainHandler.post { }
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun setLoopingAsync(value: Boolean) {
        val msg = Message.obtain(playerHandler)
        msg.what = 7
        msg.obj = value
        msg.sendToTarget()
    }

    private fun logMessage(msg: String) {}

    companion object
}
