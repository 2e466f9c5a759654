/*
 * Holds one lazily built SdkPlayer shared by all callers and turns its engine callbacks into calls
 * on a single registered PlayerListener. acquirePlayer() builds the player under this object's
 * lock and counts callers. release() detaches it under the same lock, queues it in pendingRelease
 * and hands teardown to the executor, so the next acquire builds a new one. Error, completion and
 * prepare callbacks reach the listener through runOnMainThread; state changes call it directly on
 * the callback thread. While playback runs, a self-rescheduling 100 ms tick on the main handler
 * reports position over duration to the listener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions
import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.ExtendedListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.FinishListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.PlayerListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.ProgressListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.a.SizeListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.b.MusicParams
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.MusicSchedulerKt.runOnExecutor
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.engine.PlayerCallback
import com.ss.engine.SdkPlayer
import com.ss.engine.media.PlayerMediaInfo
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

object InputView {

    /**
     * Passed to every PatchProxy.proxy call; when the result reports isSupported, the method
     * returns at once, with the proxy's result for getters, and skips its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Volatile
    private var player: SdkPlayer? = null

    /** Players detached by release() and waiting for teardown on the executor. */
    private val pendingRelease = ConcurrentLinkedQueue<SdkPlayer>()

    /** Number of callers that acquired the shared player. */
    private val counter = AtomicInteger(0)
    private var progressListener: ProgressListener? = null
    private var finishListener: FinishListener? = null
    private var sizeListener: SizeListener? = null
    private var musicParams: MusicParams? = null

    private var playerListener: PlayerListener? = null

    /**
     * Bound to the main looper, so posted listener calls and every progress tick run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    val executor: ExecutorService = ThreadPools.createExecutor(ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL).build()) as ExecutorService

    /**
     * The single tick instance. setProgressUpdating removes it by identity before reposting, so at
     * most one tick is pending at a time.
     */
    private val resetTask = ResetRunnable
    private val playerCallback = object : PlayerCallback {

        override fun onError(info: PlayerMediaInfo?) {
            if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 57792).isSupported) {
                return
            }
            // Error info reaches the listener as onEvent(0, 0, info) on the main thread, and
            // StateRunnable also stops the tick there.
            runOnMainThread(StateRunnable(info))
        }

        override fun onCompletion(sdkPlayer: SdkPlayer?) {
            if (PatchProxy.proxy(arrayOf<Any?>(sdkPlayer), this, changeQuickRedirect, false, 57791).isSupported) {
                return
            }
            // Completion only calls onStop; it does not cancel the progress tick itself.
            runOnMainThread(CompletionRunnable)
        }

        override fun onPrepared(sdkPlayer: SdkPlayer?) {
            if (PatchProxy.proxy(arrayOf<Any?>(sdkPlayer), this, changeQuickRedirect, false, 57790).isSupported) {
                return
            }
            // Duration is read here on the callback thread and later reported through
            // onProgress(4, duration); a null player reports nothing.
            if (sdkPlayer != null) {
                val duration = sdkPlayer.getDuration()
                runOnMainThread(ErrorCodeRunnable(duration))
            }
        }

        override fun onPlaybackStateChanged(sdkPlayer: SdkPlayer?, i: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(sdkPlayer, i), this, changeQuickRedirect, false, 57794).isSupported) {
                return
            }
            // Only the value 1 keeps the tick running; any other value cancels it.
            setProgressUpdating(i == 1)
        }

        override fun onStateChanged(sdkPlayer: SdkPlayer?, i: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(sdkPlayer, i), this, changeQuickRedirect, false, 57793).isSupported) {
                return
            }
            // Not posted to the main thread: 2 calls onPause, 1 calls onStart, and 3 sends
            // onEvent(458753, 0, null). Each of these also adjusts the tick, and any other value
            // changes nothing.
            if (i == 2) {
                val listener = playerListener
                if (listener != null) {
                    listener.onPause()
                }
                if (sizeListener is ExtendedListener) {
                    sizeListener as ExtendedListener
                }
                setProgressUpdating(false)
            } else if (i == 1) {
                val listener = playerListener
                if (listener != null) {
                    listener.onStart()
                }
                if (sizeListener is ExtendedListener) {
                    sizeListener as ExtendedListener
                }
                setProgressUpdating(true)
            } else if (i == 3) {
                val listener = playerListener
                if (listener != null) {
                    listener.onEvent(458753, 0, null)
                }
                setProgressUpdating(false)
            }
        }

        override fun onStatusCode(code: Int) {
        }

        override fun onPrepare(sdkPlayer: SdkPlayer?) {
        }

        override fun onVideoSizeChanged(sdkPlayer: SdkPlayer?, width: Int, height: Int) {
        }

        override fun onRenderStart(sdkPlayer: SdkPlayer?) {
        }

        override fun onLoadStateChanged(sdkPlayer: SdkPlayer?, state: Int) {
        }

        override fun onBufferingUpdate(sdkPlayer: SdkPlayer?, percent: Int) {
        }
    }

    /**
     * On the main thread the runnable runs before this returns; from any other thread it is queued
     * on mainHandler and runs later. A null runnable is ignored.
     */
    fun runOnMainThread(runnable: Runnable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(runnable), this, changeQuickRedirect, false, 57806).isSupported) {
            return
        }
        if (runnable != null) {
            if (isMainThread()) {
                runnable.run()
            } else {
                mainHandler.post(runnable)
            }
        }
    }

    /** Posts the next progress tick 100 ms from now. */
    private fun scheduleProgressUpdate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57800).isSupported) {
            return
        }
        // The token is this object, but cancelling uses removeCallbacks(resetTask), which removes
        // the tick whatever its token.
        mainHandler.postAtTime(resetTask, this, SystemClock.uptimeMillis() + 100L)
    }

    /**
     * Only lowers the count; the player is never released from here, so teardown still needs
     * release().
     */
    fun decrementUseCount() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57798).isSupported) {
            return
        }
        counter.decrementAndGet()
    }

    /**
     * Reads 0 right after release(), even if earlier acquirers still hold the old player
     * reference.
     */
    fun getUseCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57803)
        if (result.isSupported) {
            return result.result as Int
        }
        return counter.get()
    }

    private fun dispatchProgress() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57809).isSupported) {
            return
        }
        // Local copy, so a concurrent release() cannot turn the field null between the two reads
        // below.
        val currentPlayer = player
        if (currentPlayer != null) {
            val position = currentPlayer.getCurrentPosition()
            // For example, position 1500 and duration 3000 give 0.5. A duration of 0 does not
            // throw, because float division yields NaN or Infinity.
            val fraction = position * 1.0f / currentPlayer.getDuration()
            // Called from ResetRunnable on the main thread, so this runs inline rather than being
            // posted.
            runOnMainThread(ProgressRunnable(fraction, position))
        }
    }

    private fun isMainThread(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57796)
        // Compares thread identity with the main looper's thread.
        return if (result.isSupported) result.result as Boolean else Thread.currentThread() === Looper.getMainLooper().thread
    }

    fun release() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57799).isSupported) {
            return
        }
        // Teardown runs on the serial executor, not the caller's thread; the player is detached
        // here first, so the next acquirePlayer builds a fresh one.
        synchronized(this) {
            // Drops every outstanding acquisition. Holders of the old reference keep a player that
            // StopAction will stop and release.
            counter.set(0)
            player?.let { pendingRelease.add(it) }
            player = null
        }
        // Each call submits one StopAction, which polls at most one queued player. A release()
        // with no player may therefore tear down one left by an earlier call, or do nothing.
        runOnExecutor(executor, StopAction)
    }

    /**
     * Every call counts one use, even when it returns the existing player. Only the first call
     * after release() builds a player, from the music config's context, and wires playerCallback
     * to it; the lock keeps two callers from building two players.
     */
    fun acquirePlayer(): SdkPlayer? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57795)
        if (result.isSupported) {
            return result.result as SdkPlayer?
        }
        return synchronized(this) {
            counter.incrementAndGet()
            if (player == null) {
                val context = MusicServiceLocator.getService().provideMusicConfig().getContext()
                player = SdkPlayer(context, 0)
                player?.setListener(playerCallback)
            }
            player
        }
    }

    fun setPlayerListener(listener: PlayerListener?) {
        // Replaces any earlier listener without notifying it; only one PlayerListener receives
        // callbacks.
        playerListener = listener
    }

    fun setFinishListener(listener: FinishListener?) {
        finishListener = listener
    }

    fun removePlayerListener(listener: PlayerListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 57807).isSupported) {
            return
        }
        // Clears only when the argument equals the current listener. If A was set and then B,
        // removing A leaves B in place; null does nothing.
        if (listener != null && playerListener == listener) {
            playerListener = null
        }
    }

    private fun setProgressUpdating(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 57801).isSupported) {
            return
        }
        // Always cancels first, so enabling twice still leaves a single 100 ms loop, not two.
        mainHandler.removeCallbacks(resetTask)
        if (enabled) {
            scheduleProgressUpdate()
        }
    }

    fun removeFinishListener(listener: FinishListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 57797).isSupported) {
            return
        }
        // Same rule as removePlayerListener: a listener that is no longer current cannot clear its
        // successor.
        if (listener != null && finishListener == listener) {
            finishListener = null
        }
    }

    fun removeProgressListener(listener: ProgressListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 57808).isSupported) {
            return
        }
        // Clears only the listener currently stored; null or a different instance leaves it
        // unchanged.
        if (listener != null && progressListener == listener) {
            progressListener = null
        }
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    fun removeSizeListener(listener: SizeListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 57810).isSupported) {
            return
        }
        // Equality check as in the other remove methods; a null argument is a no-op.
        if (listener != null && sizeListener == listener) {
            sizeListener = null
        }
    }

    fun setSizeListener(listener: SizeListener?) {
        sizeListener = listener
    }

    fun setMusicParams(params: MusicParams?) {
        musicParams = params
    }

    /** Progress tick: reports the position and schedules the next tick. */
    private object ResetRunnable : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Reschedules even when no player exists, so the loop keeps running until
         * setProgressUpdating(false) removes it.
         */
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57784).isSupported) {
                return
            }
            dispatchProgress()
            scheduleProgressUpdate()
        }
    }

    private object StopAction : () -> Unit {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57785).isSupported) {
                return
            }
            try {
                // Tears down a player that release() already detached. The listener is detached
                // before release so no late callbacks reach this object.
                val target = pendingRelease.poll()
                target?.stop()
                target?.reset()
                target?.setListener(null)
                target?.release()
            } catch (e: Exception) {
                // An exception in one step skips the remaining steps for this player; it is only
                // printed, and later StopActions still run.
                e.printStackTrace()
            }
        }
    }

    /**
     * Delivers the fraction and raw position from dispatchProgress through onVolume. The listener
     * is read when this runs, so a listener set after posting still receives it.
     */
    private class ProgressRunnable(private val fraction: Float, private val position: Int) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57786).isSupported) {
                return
            }
            val listener = playerListener
            if (listener != null) {
                listener.onVolume(fraction, position)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Calls onStop on the listener present when this runs; no listener means the completion is
     * dropped.
     */
    private object CompletionRunnable : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57787).isSupported) {
                return
            }
            val listener = playerListener
            if (listener != null) {
                listener.onStop()
            }
        }
    }

    /**
     * Carries the engine's error info, reports it as onEvent(0, 0, info) and then cancels the
     * progress tick.
     */
    private class StateRunnable(private val info: PlayerMediaInfo?) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57788).isSupported) {
                return
            }
            val listener = playerListener
            if (listener != null) {
                listener.onEvent(0, 0, info)
            }
            setProgressUpdating(false)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * The value it carries is the duration read in onPrepared, reported to the listener as
     * onProgress(4, value).
     */
    private class ErrorCodeRunnable(private val errorCode: Int) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57789).isSupported) {
                return
            }
            val listener = playerListener
            if (listener != null) {
                listener.onProgress(4, errorCode)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
