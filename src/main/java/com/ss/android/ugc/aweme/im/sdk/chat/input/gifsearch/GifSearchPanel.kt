/*
 * Shows GIF search results in a horizontal strip above the chat input, driven by the text in the
 * given EditText. Text edits go from onTextChanged through sendSearchQuery, which may delay them
 * via panelHandler, to GifSearchViewModel.refreshGif. The two subscriptions made in init receive
 * refresh and load-more pages, fill GifSearchAdapter, fade the strip in and place it horizontally
 * according to panelStyle. One main-looper handler owns two timers: what 1 hides the strip after 5
 * s without activity, and what 2 runs a delayed query. In panelStyle 2 with more than two results
 * the strip can be dragged sideways and snaps to 0 or the full width.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.common.utility.UIUtils2
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager
import com.ss.android.ugc.aweme.base.utils.DpUtils
import com.ss.android.ugc.aweme.im.sdk.abtest.GifSearchDelayExperiment
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdHolder
import com.ss.android.ugc.aweme.im.sdk.arch.createPageLoadCallback
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.adapter.GifSearchAdapter
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2.StickerBean
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.widget.GifSearchPanelLayout
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.widget.GifSearchScrollBar
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils
import com.ss.android.ugc.aweme.im.service.log.ImLog
import com.ss.android.ugc.exview.ExPanel

/**
 * Must be built when getContentView() is already non-null: init reaches searchPresenter, whose
 * lazy reads fragmentActivity, which casts the content view's context. It registers itself on
 * editText right away, so a null editText throws here.
 */
class GifSearchPanel(stub: ViewStub?, private val conversation: ChatParams, private val editText: EditText?, private val inputPresenter: InputView) : ExPanel(stub), TextWatcher {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * The content view's context is cast to FragmentActivity; any other context type makes the
     * first access throw.
     */
    private val activityLazy = lazy {
        getContentView()!!.context as FragmentActivity
    }
    private val gifRepositoryLazy = lazy {
        GifSearchAdapter()
    }
    private val presenterLazy = lazy {
        GifSearchViewModel.getInstance(fragmentActivity)
    }
    /**
     * Dimension pixel sizes are resolved on first use and cached by the lazy. The full width is
     * also the largest translationX the strip may take, and the half width is the snap threshold
     * in reboundToFullOrHalf.
     */
    private val fullPanelWidth: Lazy<Int> = lazy {
        fragmentActivity.resources.getDimensionPixelSize(R.dimen.y_)
    }
    private val halfPanelWidth: Lazy<Int> = lazy {
        fragmentActivity.resources.getDimensionPixelSize(R.dimen.n6)
    }
    private val handlerLazy = lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Every method here opens with the same PatchProxy.proxy check. When it reports
                // isSupported, the method returns at once (with result.result where it has a
                // return value) and the body below is skipped.
                if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 13146).isSupported) {
                    return
                }
                // Message 2 carries a delayed search query; any other message hides the panel.
                if (msg.what == 2) {
                    // The query is sent with nextOffset as it stands when the message is handled,
                    // not with the index given to sendSearchQuery.
                    searchPresenter.refreshGif(msg.obj as String?, nextOffset)
                    return
                }
                // Cancels any pending auto-hide so that message 1 does not fire a second fade-out
                // after this one.
                removeMessages(1)
                animatePanelVisibility(true)
            }
        }
    }
    private var gifPanelLayout: GifSearchPanelLayout? = null
    private var recyclerView: RecyclerView? = null
    private var gifPanelHelper: GifSearchScrollBar? = null
    private val itemDecoration = SpacingItemDecoration()
    /**
     * Offset for the next page, taken from the last result's queryIndex plus one; reset to 0
     * whenever a new query starts.
     */
    private var nextOffset: Int = 0
    /**
     * True while the snap animation runs; onPanelTouch consumes every touch during that time so a
     * drag cannot fight the animator.
     */
    private var reboundRunning: Boolean = false
    private var emptyView: View? = null
    private var retryCount = 0
    /**
     * Enables drag handling in onPanelTouch; only adjustPanelStyle sets it true, for style 2 with
     * more than two results.
     */
    private var fullPanelMode: Boolean = false
    /**
     * Mirrors gifPanelLayout.translationX; setPanelTranslationX writes both so the two never drift
     * apart.
     */
    private var panelTranslationX: Float = 0f
    private var lastRawX: Float = 0f
    private var lastEventTime: Long = 0
    /**
     * Horizontal drag speed in pixels per millisecond, from the last ACTION_MOVE; it shortens the
     * snap-back animation.
     */
    private var dragVelocity: Float = 0f
    /**
     * Set once a single move passes 4 px, so that ACTION_UP can consume the gesture instead of
     * letting it act as a tap.
     */
    private var hasDragged: Boolean = false
    private var keyboardShown: Boolean = false
    /**
     * The last query length and the time it was seen, used by computeQueryDelay to tell fast
     * typing or deleting from slower edits.
     */
    private var lastInputLength: Int = 0
    private var lastInputTime: Long = 0
    /**
     * Layout mode of the strip. Only 2 (offset, draggable) and 4 (translation 0, colour
     * background) have special handling; other values lay it out at translation 0.
     */
    private var panelStyle = ThresholdHolder.getThreshold()

    private val fragmentActivity: FragmentActivity by activityLazy

    private val gifRepository: GifSearchAdapter by gifRepositoryLazy

    private val searchPresenter: GifSearchViewModel by presenterLazy

    private val panelHandler by handlerLazy

    /**
     * Order matters: the watcher and conversation are set before subscribing, so that the first
     * results already see the right conversation.
     */
    init {
        editText!!.addTextChangedListener(this)
        searchPresenter.setConversation(conversation)
        // The first callback handles fresh search pages and the second handles load-more pages.
        searchPresenter.listSubscribe(fragmentActivity, createPageLoadCallback(onSuccess = fun(data: MutableList<StickerBean>?, isLoadMore: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(data, (if (isLoadMore) 1 else 0).toByte()), this, changeQuickRedirect, false, 13141).isSupported) {
                return
            }
            // A null or empty page hides the strip rather than showing an empty list.
            if (data == null || data.isEmpty()) {
                animatePanelVisibility(true)
            } else {
                val query = data.last().keyword
                // The results belong to the keyword on their last item. If the user has typed on
                // since the request, the page is dropped and the strip is hidden, which also skips
                // the scroll-bar refresh below.
                if (query != editText?.text?.toString()) {
                    ImLog.logInfo("GifSearchPanel", "refresh onSuccess expired query")
                    animatePanelVisibility(true)
                    return
                } else {
                    // Items are shown, the list goes back to its first item, the strip is placed
                    // for this result count and the 5 s hide timer restarts.
                    gifRepository.setItems(data, isLoadMore)
                    animatePanelVisibility(false)
                    recyclerView?.scrollToPosition(0)
                    adjustPanelStyle(data.size)
                    scheduleAutoHide()
                    clearState()
                    updateRetryCount(true)
                    // For example, a last item with queryIndex 19 makes the next page start at
                    // offset 20.
                    nextOffset = data.last().queryIndex + 1
                    reportGifExposure(data)
                }
            }
            gifPanelHelper?.refreshVisibility()
        }), createPageLoadCallback(onSuccess = fun(data: MutableList<StickerBean>?, isLoadMore: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(data, (if (isLoadMore) 1 else 0).toByte()), this, changeQuickRedirect, false, 13142).isSupported) {
                return
            }
            gifRepository.appendItems(data ?: mutableListOf(), isLoadMore)
            scheduleAutoHide()
        }))
    }

    /**
     * Returns the cached dimension unless the proxy check supplies the value.
     */
    private fun getFullPanelWidth(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13170)
        if (result.isSupported) {
            return result.result as Int
        }
        return fullPanelWidth.value
    }

    private fun getHalfPanelWidth(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13182)
        if (result.isSupported) {
            return result.result as Int
        }
        return halfPanelWidth.value
    }

    /**
     * Looks up the strip, its list and the empty view, then wires them in initPanel. The methods
     * below dereference gifPanelLayout and recyclerView with !!, so they rely on this having run.
     */
    override fun bindViews(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 13171).isSupported) {
            return
        }
        val contentView = getContentView()!!
        gifPanelLayout = contentView.findViewById(R.id.a2r)
        recyclerView = gifPanelLayout?.findViewById(R.id.rv)
        emptyView = gifPanelLayout?.findViewById(R.id.tv)
        // Throws if the layout has no view with R.id.tv.
        gifPanelHelper = GifSearchScrollBar(emptyView!!)
        initPanel()
    }

    /**
     * On keyboard hide, panelStyle is reloaded from ThresholdHolder, dropping any style the user
     * chose by dragging. Either way the strip fades out, and keyboardShown gates new queries in
     * onTextChanged.
     */
    fun onKeyboardStateChanged(isShown: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isShown) 1 else 0).toByte()), this, changeQuickRedirect, false, 13179).isSupported) {
            return
        }
        ImLog.logDebug("GifSearchPanel", "onKeyboardStateChanged: $isShown")
        keyboardShown = isShown
        if (!isShown) {
            panelStyle = ThresholdHolder.getThreshold()
        }
        animatePanelVisibility(true)
    }

    /**
     * Stops listening to text, drops any pending auto-hide and delayed query, then hands the
     * activity to the view model.
     */
    fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13175).isSupported) {
            return
        }
        ImLog.logDebug("GifSearchPanel", "onDestroy")
        editText!!.removeTextChangedListener(this)
        panelHandler.removeCallbacksAndMessages(null)
        searchPresenter.observeLifecycle(fragmentActivity)
    }

    /**
     * Three cases, in order. When inputPresenter reports content, an empty query clears the
     * results and nothing else runs. Empty or null text also clears. Text of 1 to 8 characters
     * starts a search, but only while the keyboard is shown; longer text starts no search.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(s, start, before, count), this, changeQuickRedirect, false, 13176).isSupported) {
            return
        }
        ImLog.logDebug("GifSearchPanel", "onTextChanged: $s, $keyboardShown")
        if (inputPresenter.hasContent()) {
            // An empty query with offset 0 is how this class clears results; the same call is used
            // for empty text below.
            searchPresenter.refreshGif("", 0)
            nextOffset = 0
            return
        }
        if (s == null || s.isEmpty()) {
            searchPresenter.refreshGif(s?.toString(), 0)
            nextOffset = 0
        }
        // For example, "hello" with the keyboard up is searched from offset 0, while a 9-character
        // string is ignored.
        if (s != null && !s.isEmpty() && s.length <= 8 && keyboardShown) {
            nextOffset = 0
            sendSearchQuery(s.toString(), nextOffset)
        }
    }

    private fun clearState() {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Picks a delay from how the length changed since the last call and how long ago that call
     * was, then records this call's length and time. Deleting one character within 220 ms of the
     * last edit gives 220 ms. Adding one character, or keeping the same length, within 50 ms gives
     * 50 ms. Anything else gives 0.
     */
    private fun computeQueryDelay(length: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(length), this, changeQuickRedirect, false, 13199)
        if (result.isSupported) {
            return result.result as Int
        }
        val currentTime = System.currentTimeMillis()
        // Example: length 3 at t=1000, then length 2 at t=1100, is a one-character delete after
        // 100 ms, so the delay is 220.
        val delay = if (length < lastInputLength) {
            if (lastInputLength - length <= 1 && currentTime - lastInputTime <= 220) {
                220
            } else {
                0
            }
        } else {
            // Example: length 3 at t=1000, then length 4 at t=1030, is a one-character add after
            // 30 ms, so the delay is 50. At t=1080 it would be 0.
            if (length - lastInputLength <= 1 && currentTime - lastInputTime <= 50) {
                50
            } else {
                0
            }
        }
        lastInputTime = currentTime
        lastInputLength = length
        return delay
    }

    /**
     * Counts successful refreshes in a row, stores the count with ConversationSettingsManager, and
     * shows a toast when it reaches 11. Once at 11, every later call returns early, so the count
     * stays at 11 and the toast shows only once.
     */
    private fun updateRetryCount(isRetry: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isRetry) 1 else 0).toByte()), this, changeQuickRedirect, false, 13186).isSupported || retryCount >= 11) {
            return
        }
        // A successful refresh (true) adds one; any scroll state change (false) resets the count
        // to 0.
        retryCount = if (isRetry) retryCount + 1 else 0
        if (retryCount == 11) {
            DmtToast.makeToast(fragmentActivity, R.string.a7c).show()
        }
        ConversationSettingsManager.getInstance().setGifRetryCount(retryCount)
    }

    /**
     * Adds the finger's horizontal delta to the current translation and clamps the result to the
     * range from 0 to the full panel width.
     */
    private fun movePanelByHand(moveX: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(moveX), this, changeQuickRedirect, false, 13185).isSupported) {
            return
        }
        ImLog.logDebug("GifSearchPanel", "movePanelByHand: $panelTranslationX, $moveX")
        var translationX = panelTranslationX
        translationX += moveX
        // Example: translation 100 and a move of -150 gives -50, which is clamped to 0. A result
        // above the full width is capped at the full width.
        if (translationX < 0) {
            translationX = 0f
        }
        setPanelTranslationX(if (translationX > getFullPanelWidth()) getFullPanelWidth().toFloat() else translationX)
    }

    /**
     * Reloads the configured style. When the strip sits at translation 0 in style 2, it switches
     * to style 4, so dragging fully open changes mode. It then re-lays the strip out with size 0,
     * which in style 2 places it at the full width and leaves fullPanelMode unchanged.
     */
    private fun changePanelStyleByUser() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13173).isSupported) {
            return
        }
        panelStyle = ThresholdHolder.getThreshold()
        if (panelTranslationX == 0f && panelStyle == 2) {
            panelStyle = 4
        }
        ImLog.logDebug("GifSearchPanel", "changePanelStyleByUser: ${ThresholdHolder.getThreshold()}, $panelStyle")
        adjustPanelStyle()
    }

    /**
     * Drag logic runs only in full-panel mode while the strip is offset. The return value decides
     * whether the touch is consumed before the strip's children see it.
     */
    private fun onPanelTouch(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 13183)
        if (result.isSupported) {
            return result.result as Boolean
        }
        ImLog.logDebug("GifSearchPanel", "onPanelTouch: $panelTranslationX, $reboundRunning, [${event.action}: ${event.rawX}, ${event.rawY}]")
        if (fullPanelMode && panelTranslationX > 0) {
            // Swallows everything during the snap animation.
            if (reboundRunning) {
                return true
            }
            val time = System.currentTimeMillis()
            when (event.action) {
                // ACTION_DOWN is not consumed, so children can still start a tap. It resets drag
                // tracking and pauses auto-hide while the finger is down.
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = event.rawX
                    hasDragged = false
                    panelHandler.removeMessages(1)
                    lastEventTime = time
                    dragVelocity = 0f
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX - lastRawX
                    lastRawX = event.rawX

                    // Movement of 4 px or less in one event is treated as jitter, not a drag.
                    if (Math.abs(moveX) > 4) {
                        hasDragged = true
                    }

                    // Example: a 12 px move 4 ms after the previous event gives 3 px/ms.
                    dragVelocity = Math.abs(moveX)/(time - lastEventTime)
                    lastEventTime = time

                    movePanelByHand(moveX)
                    panelHandler.removeMessages(1)
                }
                // On release, the strip snaps to 0 or the full width and the hide timer restarts.
                // The event is consumed only when a drag happened, so a plain tap still reaches
                // the item under the finger.
                MotionEvent.ACTION_UP -> {
                    reboundToFullOrHalf()
                    scheduleAutoHide()

                    val rst = hasDragged
                    hasDragged = false
                    return rst
                }
            }
            // Moves and any other action in this mode are consumed.
            return true
        } else if (hasDragged) {
            changePanelStyleByUser()
        }
        return false
    }

    /**
     * Reports one exposure event per page, using the conversation id, the current user and the
     * keyword and queryIndex of the last item.
     */
    private fun reportGifExposure(gifs: MutableList<StickerBean>) {
        if (PatchProxy.proxy(arrayOf<Any?>(gifs), this, changeQuickRedirect, false, 13169).isSupported) {
            return
        }
        if (gifs.isEmpty()) {
            return
        }

        val conversation = searchPresenter.getConversation()
        val cid = conversation.getConversationId()
        val fromUserId = ImUserUtils.getCurrentUserId().toString()
        // Group chats send an empty peer id; one-to-one chats use the string form of what
        // ConversationMemberManager returns for the conversation id.
        val toUserId = if (conversation.isGroupChat) "" else ConversationMemberManager.instance.getConversation(cid).toString()

        ImEventTracker.reportGifExposure(
            cid, toUserId, fromUserId,
            gifs.last().keyword, gifs.last().queryIndex
        )
    }

    /**
     * With the delay experiment off, or when computeQueryDelay returns 0, the query goes out at
     * once. Otherwise it is posted as message 2.
     */
    private fun sendSearchQuery(query: String, index: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(query, index), this, changeQuickRedirect, false, 13164).isSupported) {
            return
        }
        if (GifSearchDelayExperiment.instance.isEnabled()) {
            val delayIntv = computeQueryDelay(query.length).toLong()
            if (delayIntv == 0L) {
                searchPresenter.refreshGif(query, index)
            } else {
                val msg = Message()
                msg.what = 2
                msg.obj = query
                // Removes a queued delayed query first, so that during fast typing only the latest
                // text is searched when the timer fires.
                panelHandler.removeMessages(2)
                panelHandler.sendMessageDelayed(msg, delayIntv)
            }
        } else {
            searchPresenter.refreshGif(query, index)
        }
    }

    /**
     * The single write path for horizontal position; it keeps panelTranslationX and the view in
     * step.
     */
    private fun setPanelTranslationX(value: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 13195).isSupported) {
            return
        }
        panelTranslationX = value
        gifPanelLayout!!.translationX = value
    }

    /**
     * Snaps to the full width when the strip is past the half width, otherwise to 0. The animator
     * writes through setPanelTranslationX on every frame.
     */
    private fun reboundToFullOrHalf() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13166).isSupported) {
            return
        }
        var ext: Float = 0f
        // Example: half width 200 and full width 400. A release at 250 goes to 400; a release at
        // 150 goes to 0.
        if (panelTranslationX > getHalfPanelWidth()) {
            ext = getFullPanelWidth().toFloat()
        }
        ImLog.logDebug("GifSearchPanel", "reboundToFullOrHalf: $panelTranslationX  -> $ext")
        reboundRunning = true

        val propertyTranslation = PropertyValuesHolder.ofFloat("translationX", panelTranslationX, ext)
        val valueAnimator = ValueAnimator()
        valueAnimator.setValues(propertyTranslation)
        valueAnimator.interpolator = LinearInterpolator()
        // Only a snap back to 0 is sped up. Faster than 1 px/ms divides 180 ms by the speed: 3
        // px/ms gives 60 ms. Slower drags, and snaps to the full width, take 180 ms.
        val duration = if (ext == 0f && dragVelocity > 1) (180L / dragVelocity).toLong() else 180L
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 13153).isSupported) {
                return@addUpdateListener
            }
            val value = it.getAnimatedValue("translationX") as Float
            setPanelTranslationX(value)
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13154).isSupported) {
                    return
                }
                reboundRunning = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13155).isSupported) {
                    return
                }
                // Lands exactly on the target even if the last frame fell short.
                setPanelTranslationX(if (ext >= 0) ext else 0f)
                reboundRunning = false
                // Landing at 0 in style 2 switches the strip to style 4 through this call.
                changePanelStyleByUser()
            }
        })
        valueAnimator.start()
    }

    /**
     * Despite its name, true fades the strip out (alpha 1 to 0, sliding 20 px down) and sets it
     * GONE at the end. False makes it VISIBLE at the start and fades it in from 20 px below.
     */
    private fun animatePanelVisibility(show: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (show) 1 else 0).toByte()), this, changeQuickRedirect, false, 13163).isSupported) {
            return
        }
        // Fading out a strip whose visibility is already GONE would be a no-op, so it returns
        // early.
        if (show && visibility == View.GONE) {
            return
        }

        // Stops the running animation first, so a new fade does not race the old one.
        stopAnimation()
        val fromOffset = if (show) 0f else 20f
        val toOffset = if (show) 20f else 0f
        val fromAlpha = if (show) 1f else 0f
        val toAlpha = if (show) 0f else 1f
        val animTranslation = ObjectAnimator.ofFloat(gifPanelLayout, "translationY", fromOffset, toOffset)
        val animAlpha = ObjectAnimator.ofFloat(gifPanelLayout, "alpha", fromAlpha, toAlpha)
        val listener: Animator.AnimatorListener =
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13159).isSupported) {
                        return
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13160).isSupported) {
                        return
                    }
                    // Cancelling a fade-out also ends GONE, so an interrupted hide never leaves a
                    // half-transparent strip.
                    if (show) {
                        gifPanelLayout!!.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13157).isSupported) {
                        return
                    }
                    if (show) {
                        gifPanelLayout!!.visibility = View.GONE
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 13158).isSupported) {
                        return
                    }
                    if (!show) {
                        gifPanelLayout!!.visibility = View.VISIBLE
                    }
                }
            }
        // The slide runs for 60 ms with an ease-out curve; the fade is shorter at 40 ms.
        animTranslation.duration = 60L
        animTranslation.interpolator = PathInterpolatorCompat.create(0.14f, 1f, 0.34f, 1f)

        animAlpha.duration = 40L
        animAlpha.interpolator = LinearInterpolator()

        val set = AnimatorSet()
        set.addListener(listener)
        set.playTogether(animTranslation, animAlpha)
        set.start()
    }

    /**
     * Restarts the 5 s hide countdown; removing the old message first keeps only one countdown
     * pending.
     */
    private fun scheduleAutoHide() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13200).isSupported) {
            return
        }
        panelHandler.removeMessages(1)
        panelHandler.sendEmptyMessageDelayed(1, 5000L)
    }

    /**
     * Styles 4 and 2 each set their own background; other styles keep the current one.
     */
    private fun applyPanelBackground() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13197).isSupported) {
            return
        }
        when (panelStyle) {
            4 -> {
                gifPanelLayout!!.setBackgroundResource(R.color.kz)
            }
            2 -> {
                gifPanelLayout!!.setBackgroundResource(R.drawable.a0q)
            }
        }
    }

    /**
     * Places the strip for a result count. In style 2 with one or two results it is shifted so the
     * list sits flush with the right screen edge. Larger counts stay at the full-width offset and
     * become draggable. Other styles sit at 0 and are not draggable. The retry count limits the
     * layout waits.
     */
    private fun adjustPanelStyle(size: Int = 0, retryCount: Int = 0) {
        if (PatchProxy.proxy(arrayOf<Any?>(size, retryCount), this, changeQuickRedirect, false, 13172).isSupported) {
            return
        }
        ImLog.logDebug("GifSearchPanel", "adjustPanelStyle start: $size, $retryCount")

        // A 12 dp top padding is applied on every call, whatever the style.
        gifPanelLayout!!.setPadding(0, DpUtils.dp2px(12.0), 0, 0)
        if (panelStyle == 2) {
            val screenWidth = UIUtils2.getScreenWidth(fragmentActivity)
            var targetTransX = getFullPanelWidth().toFloat()
            // The flush-right placement needs a known screen width, one or two results and fewer
            // than three layout retries.
            if (screenWidth > 0
                && (size == 1 || size == 2)
                && retryCount < 3
            ) {
                fullPanelMode = false
                // A width of 0, or one too wide to leave room for the full-width offset, means the
                // list has not measured its few items yet.
                if (recyclerView!!.width <= 0 || recyclerView!!.width >= screenWidth - getFullPanelWidth()) {
                    // The list has not been laid out yet; retry shortly.
                    recyclerView!!.postDelayed({
                        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13144).isSupported) {
                            return@postDelayed
                        }
                        adjustPanelStyle(size, retryCount + 1)
                    }, 10)
                    return
                } else {
                    // Example: screen 1080 px and list 300 px give a translation of 780, so the
                    // list ends at the right edge.
                    targetTransX = (screenWidth - recyclerView!!.width).toFloat()
                }
            } else {
                // Exactly 1 or 2 results that reach this branch leave fullPanelMode as it was.
                if (size > 2) {
                    fullPanelMode = true
                }
            }
            setPanelTranslationX(targetTransX)
        } else {
            setPanelTranslationX(0f)
            fullPanelMode = false
        }
        // Reached only on the final pass; retry passes return before this, so the view model sees
        // each layout once.
        searchPresenter.errorState.update(panelStyle)
        ImLog.logDebug("GifSearchPanel", "adjustPanelStyle end: $size, $panelTranslationX, $fullPanelMode")
        applyPanelBackground()
    }

    /**
     * Runs once from bindViews: restores the stored retry count, wires the adapter, list, scroll
     * bar and touch routing, then lays out the empty strip.
     */
    private fun initPanel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13192).isSupported) {
            return
        }

        ImLog.logDebug("GifSearchPanel", "initPanel")

        panelStyle = ThresholdHolder.getThreshold()
        // A negative stored count is read as 0.
        retryCount = Math.max(0, ConversationSettingsManager.getInstance().gifRetryCount)

        gifRepository.setLoadMoreListener {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 13148).isSupported) {
                return@setLoadMoreListener
            }
            // Skips load-more while a request is running, so scrolling to the end does not stack
            // duplicate page loads.
            if (!searchPresenter.isLoading()) {
                searchPresenter.loadMoreGif()
            }
        }
        recyclerView!!.adapter = gifRepository
        // The results scroll horizontally, left to right.
        val layoutManager = LinearLayoutManager(fragmentActivity, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.canScrollVertically()
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.addItemDecoration(itemDecoration)
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, newState), this, changeQuickRedirect, false, 13149).isSupported) {
                    return
                }
                // Scrolling pauses the hide timer and idling restarts it, so the strip stays up
                // while the user browses.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleAutoHide()
                } else {
                    panelHandler.removeMessages(1)
                }
                // Any scroll state change resets the run of successful refreshes in
                // updateRetryCount.
                updateRetryCount(false)
            }
        })
        gifPanelHelper?.attachRecyclerView(recyclerView!!)

        // A global touch listener, rather than the list's own handling, lets onPanelTouch see
        // drags anywhere on the strip before its children do.
        gifPanelLayout?.setOnGlobalTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(view, event), this, changeQuickRedirect, false, 13150)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return onPanelTouch(event)
            }
        })
        // The first layout uses size 0, so a style-2 strip starts at the full-width offset.
        adjustPanelStyle()
    }

    /**
     * Puts 12 dp before each item and an extra 12 dp after the last one. With three items,
     * position 2 gets both sides and positions 0 and 1 only the left.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, changeQuickRedirect, false, 13151).isSupported) {
                return
            }
            val position = parent.getChildAdapterPosition(view)
            outRect.left = DpUtils.dp2px(12.0)
            // A 12 dp right inset on the last item keeps it off the edge when the list is scrolled
            // to the end.
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.right = DpUtils.dp2px(12.0)
            }
        }
    }
}
