/*
 * Shows a progress panel with current time, total duration and a preview frame of the playing
 * video. onSicilyChanged hides the panel, stores durationMs and sizes the current-time view;
 * bindObservers fades the panel in when playEvent is true and the duration is known, and hides it
 * otherwise. While the panel is visible, each progressEvent updates the time text and pushes a
 * fraction into progressSubject. The pipeline built in initViews debounces those values, grabs a
 * frame through the player's surface control and shows its bitmap as the cover on the main thread.
 * initViews must run before the other methods, since all of them touch its lateinit views.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.content

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import io.reactivex.subjects.PublishSubject
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt
import com.ss.android.ugc.sicily.common.utils.DurationUtils
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.setLayoutWidth
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.R
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.reactivestreams.Publisher

class VideoProgressView : BaseDetailFragment() {

    /**
     * Created on first read through helper, with no synchronization (LazyThreadSafetyMode.NONE);
     * getPlayerViewModel is the only reader.
     */
    private val playerViewModelLazy: Lazy<VideoPlayerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68814)
        if (result.isSupported) {
            result.result as VideoPlayerViewModel
        } else {
            helper.getViewModel(VideoPlayerViewModel::class.java)
        }
    }
    /**
     * Carries playback position as a fraction of durationMs from the progress observer to the
     * frame pipeline.
     */
    private val progressSubject = PublishSubject.create<Float>()

    /**
     * Duration of the current item in milliseconds; 0 or less keeps the panel hidden and blocks
     * progress updates. When a new item has no video or duration, the previous value stays.
     */
    private var durationMs: Int = 0
    private lateinit var container: View
    private lateinit var coverView: SmartImageView
    private lateinit var currentTimeView: TextView
    private lateinit var durationView: TextView

    private fun getPlayerViewModel(): VideoPlayerViewModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68829)
        return if (result.isSupported) {
            result.result as VideoPlayerViewModel
        } else {
            playerViewModelLazy.value
        }
    }

    private fun fadeInView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68824).isSupported) {
            return
        }
        // Cancelling first stops a running fade-out, whose end action would otherwise set the
        // container GONE after this fade-in starts.
        container.animate().cancel()
        container.visibility = View.VISIBLE
        container.animate().alpha(1f).setDuration(200).start()
    }

    private fun hideView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68827).isSupported) {
            return
        }
        // A container that is not visible is left alone, so no fade and no end action run.
        if (container.visibility != View.VISIBLE) return
        container.animate().cancel()
        container.animate().alpha(0f).withEndAction(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68808).isSupported) {
                    return
                }
                // After the 200ms fade the cover is hidden too, so the next fade-in starts without
                // the old frame until setCover shows a new one.
                container.visibility = View.GONE
                coverView.visibility = View.INVISIBLE
            }
        }).setDuration(200).start()
    }

    private fun setCover(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bitmap), this, changeQuickRedirect, false, 68825).isSupported) {
            return
        }
        // A frame result without a bitmap hides the cover rather than keeping the previous image.
        if (bitmap == null) {
            coverView.visibility = View.INVISIBLE
        } else {
            coverView.visibility = View.VISIBLE
            coverView.setImageBitmap(bitmap)
        }
    }

    private fun loadFrame(progress: Float): Flowable<FrameResult> {
        val result = PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 68828)
        return if (result.isSupported) {
            result.result as Flowable<FrameResult>
        } else {
            val player = getPlayerViewModel().getPlayer()
            // fromCallable defers the frame grab until concatMap subscribes; progress arrives as a
            // percentage, because the caller multiplies the fraction by 100.
            Flowable.fromCallable(player.surfaceControl.createFrameCallable(progress))
        }
    }

    override fun bindObservers() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 68823).isSupported) {
            return
        }
        detailViewModel.playEvent.observe(lifecycleOwner, (object : Observer<Boolean?> {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onChanged(t: Boolean?) {
                if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 68812).isSupported) {
                    return
                }

                // Anything but true, or an unknown duration, hides a visible panel; true resets
                // the surface before fading in. For example t = null hides the panel.
                if (t != true || durationMs <= 0) {
                    if (container.getVisibility() == View.VISIBLE) {
                        hideView()
                    }
                } else {
                    getPlayerViewModel().getPlayer().surfaceControl?.resetSurface()
                    fadeInView()
                }
            }
        }))

        detailViewModel.progressEvent.observe(lifecycleOwner, (object : Observer<Int?> {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onChanged(t: Int?) {
                if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 68813).isSupported) {
                    return
                }

                // Updates only while the panel is visible; e.g. t = 15000 with durationMs 60000
                // shows the formatted time and pushes 0.25.
                if (container.getVisibility() == View.VISIBLE && t != null && durationMs > 0) {
                    currentTimeView.text = DurationUtils.Companion().formatDuration(DurationUtils.Companion().toSeconds(t))
                    progressSubject.onNext(t / durationMs.toFloat())
                }
            }
        }))
    }

    override fun onSicilyChanged(struct: SicilyStruct?) {
        if (PatchProxy.proxy(arrayOf<Any?>(struct), this, changeQuickRedirect, false, 68820).isSupported) {
            return
        }
        // The panel is hidden before the early returns, so an item without video or duration
        // leaves it hidden.
        hideView()
        val video = FeedStructKt.getVideo(struct) ?: return
        this.durationMs = video.duration ?: return
        val duration = DurationUtils.Companion().formatDuration(DurationUtils.Companion().toSeconds(this.durationMs))
        this.durationView.text = duration
        // The width comes from the rendered total-duration string plus 6dp, so the current-time
        // text keeps a steady width as it changes.
        this.currentTimeView.setLayoutWidth(
            this.currentTimeView.paint.measureText(duration).toInt() + hostContext
                .dpToPx(6)
        )
    }

    override fun initViews(rootView: Countable) {
        if (PatchProxy.proxy(arrayOf<Any>(rootView), this, changeQuickRedirect, false, 68818).isSupported) {
            return
        }
        this.container = findFluentView(R.id.zone_video_progress)

        // The !! assertions throw NullPointerException if the container lacks any of these ids.
        coverView = container.findViewById(R.id.zone_video_progress_iv_cover)!!
        currentTimeView = container.findViewById(R.id.zone_video_progress_tv_current)!!
        durationView = container.findViewById(R.id.zone_video_progress_tv_duration)!!

        // LATEST keeps only the newest progress under backpressure, and debounce waits for 100ms
        // without a new value, so a fast scrub grabs one frame; concatMap runs grabs one at a time
        // in order.
        var consumer = progressSubject.toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .debounce(100L, TimeUnit.MILLISECONDS)
            .concatMap(
                object : Function<Float, Publisher<out FrameResult>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun apply(progress: Float): Publisher<out FrameResult> {
                        val result = PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 68809)
                        return if (result.isSupported) {
                            result.result as Publisher<out FrameResult>
                        } else {
                            // Converts the fraction to a percentage, e.g. 0.25 becomes 25f.
                            loadFrame(progress * 100f)
                        }
                    }
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<FrameResult> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun accept(item: FrameResult) {
                        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 68810).isSupported) {
                            return
                        }
                        setCover(item.bitmap)
                    }
                },
                object : Consumer<Throwable> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun accept(error: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 68811).isSupported) {
                            return
                        }
                        // Any error hides the cover; onError also ends the subscription, so later
                        // progress values grab no more frames.
                        coverView.visibility = View.INVISIBLE
                    }
                }
            )

        // The subscription is registered only through appendDisposable and is not kept anywhere
        // else.
        appendDisposable(
            consumer
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
