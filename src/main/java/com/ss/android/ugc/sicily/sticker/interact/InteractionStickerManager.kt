/*
 * Keeps an ordered stack of interactive sticker views inside the host view and routes touches to
 * them. Once shouldHide runs, it installs a StickerTouchListener on the container and observes
 * live-event keys. Sticker lists flow through rebuildStickers, which orders the structs and builds
 * one view per supported type. addSticker and insertSticker then place each view so that
 * stickerViews and the container's children stay index-aligned. Touch callbacks walk stickerViews
 * and stop at the first sticker whose handleTouch returns true; clicks are reported back through
 * the StickerParams listener.
 */
package com.ss.android.ugc.sicily.sticker.interact

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct
import com.ss.android.ugc.sicily.sticker.api.TimeSource
import com.ss.android.ugc.sicily.sticker.api.InteractionStickerView
import com.ss.android.ugc.sicily.sticker.api.StatusListener
import com.ss.android.ugc.sicily.sticker.api.TouchListener
import com.ss.android.ugc.sicily.sticker.interaction.InteractionStickerView2
import com.ss.android.ugc.sicily.sticker.interaction.LayoutStickerView
import com.ss.android.ugc.sicily.sticker.interaction.PlainStickerView
import com.ss.android.ugc.sicily.sticker.interaction.InteractionStickerView as TextStickerView
import com.ss.android.ugc.sicily.sticker.model.StickerBinding
import com.ss.android.ugc.sicily.sticker.touch.StickerTouchListener

class InteractionStickerManager: SicilyBaseFragment(), TouchListener {

    /**
     * Assigned from the host view in shouldHide before observeData registers anything; every
     * observer that touches it would throw if it fired before that assignment.
     */
    lateinit var container: ViewGroup
    /**
     * Null until the "interact_sticker_data" event arrives; its offsetX and offsetY are refreshed
     * from the layout's left and top margins, or 0f when there is no layout.
     */
    var interactionView: StickerParams? = null
    /**
     * Last list received for each key, cleared to null on the clear event; rebuildStickers is only
     * ever given the list that just changed.
     */
    var sicilyStickers: List<InteractionStickerStruct>? = null
    var videoStickers: List<InteractionStickerStruct>? = null
    var touchListener: StickerTouchListener? = null

    /**
     * Not synchronized, so the first access must come from a single thread; it is first touched in
     * shouldHide or by the time source.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        getHelper().getFragmentViewModel(LiveEventViewModel::class.java)
    }

    /**
     * Kept in the same order as the container's children: entry i is child i, so later entries are
     * drawn above earlier ones.
     */
    var stickerViews = mutableListOf<StickerBinding>()

    /**
     * Walks from the top-most (last) binding down. Each visited sticker first gets
     * setVisible(false) and is then offered the event; the walk stops at the first one that
     * consumes it, so stickers below the consumer are neither changed nor offered it.
     */
    override fun onTouch(actionAt: Long, event: MotionEvent?) {
        stickerViews.asReversed().forEach {
            it.stickerView.setVisible(false)
            if (dispatchToSticker(it, actionAt, event)) {
                return
            }
        }
    }

    /**
     * Walks bottom to top instead, marking each visited sticker visible; if none consumes the
     * event, it falls through to the params listener's onStickerTouch with the same i.
     */
    override fun onTouchMotion(actionAt: Long, i: Int, ev: MotionEvent?) {
        stickerViews.forEach {
            it.stickerView.setVisible(true)
            if (dispatchToSticker(it, actionAt, ev)) {
                return
            }
        }

        interactionView?.listener?.onStickerTouch(i, ev)
    }

    /**
     * Passes the sticker its own type, the event's x and y (0,0 when the event is null) and a
     * status callback bound to this binding and event; the returned boolean decides whether the
     * caller's walk stops.
     */
    private fun dispatchToSticker(
        binding: StickerBinding,
        actionAt: Long,
        event: MotionEvent?
    ): Boolean {
        val status = createCallback(binding, event)

        return binding.stickerView.handleTouch(
            actionAt,
            binding.stickerView.getType(),
            event?.x ?: 0f,
            event?.y ?: 0f,
            status
        )
    }

    /**
     * Shows every sticker's view again on detach, undoing any hideView from dismiss or clear
     * events.
     */
    override fun onDetach() {
        super.onDetach()
        stickerViews.forEach { sticker ->
            sticker.stickerView.showView(sticker.stickerView.getType())
        }
    }

    /**
     * Registers five keyed observers; all of them use container or stickerViews, which is why
     * shouldHide calls this last.
     */
    private fun observeData() {
        service.observe(
            lifecycleOwner,
            "interact_sticker_data",
            object : Observer<StickerParams?> {
                override fun onChanged(stickerParams: StickerParams?) {
                    interactionView = stickerParams
                    // For example, a leftMargin of 24 gives offsetX 24f; with no layout callback
                    // both offsets fall back to 0f.
                    val start = interactionView?.layoutCallback?.getLayout()
                    interactionView?.offsetX = start?.leftMargin?.toFloat() ?: 0f
                    interactionView?.offsetY = start?.topMargin?.toFloat() ?: 0f
                    // The touch listener was built before this event, so the new params must be
                    // pushed into it here.
                    touchListener?.stickerListener = interactionView
                }
            }
        )

        service.observe(
            lifecycleOwner,
            "interact_sticker_sicily_data",
            object : Observer<List<InteractionStickerStruct>?> {
                override fun onChanged(stickers: List<InteractionStickerStruct>?) {
                    sicilyStickers = stickers
                    // Only the sicily list is passed; bindings from earlier video lists stay,
                    // because addSticker merges into stickerViews instead of rebuilding it.
                    rebuildStickers(sicilyStickers, null)
                }
            }
        )

        service.observe(
            lifecycleOwner,
            "interact_sticker_video_data",
            object : Observer<List<InteractionStickerStruct>?> {
                override fun onChanged(stickers: List<InteractionStickerStruct>?) {
                    videoStickers = stickers
                    // Only the video list is passed, so bindings built from sicily lists remain in
                    // place.
                    rebuildStickers(null, videoStickers)
                }
            }
        )

        service.observe(lifecycleOwner, "interact_dismiss_window", object: Observer<Int?> {
            override fun onChanged(type: Int?) {
                stickerViews.forEach { sticker ->
                    val state = sticker.stickerView.getState()
                    // A null type hides every sticker; otherwise only stickers whose state equals
                    // the type stay shown, e.g. type 2 keeps a sticker in state 2 and hides one in
                    // state 0.
                    if (type == null || state != type) {
                        sticker.stickerView.hideView(sticker.stickerView.getType())
                    }
                }
            }
        })

        service.observe(lifecycleOwner, "interact_sticker_clear_data", object: Observer<Unit?> {
            override fun onChanged(t: Unit?) {
                // Removes the views first, then runs each sticker's hideView, then swaps in a new
                // empty list so the next addSticker starts at index 0; the touch listener keeps
                // its previous list until rebuildStickers calls setStickers.
                container.removeAllViews()
                sicilyStickers = null
                videoStickers = null
                stickerViews.forEach { sticker ->
                    sticker.stickerView.hideView(sticker.stickerView.getType())
                }
                stickerViews = mutableListOf()
            }
        })
    }

    class IndexComparator<T : InteractionStickerStruct?> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
            // compareValues puts a null index (or null struct) before any non-null index.
            return compareValues(o1?.index, o2?.index)
        }
    }

    override fun shouldHide(countable: Countable) {
        super.shouldHide(countable)
        // The host view must be a ViewGroup; the cast throws otherwise.
        container = getHostView() as ViewGroup

        // Fixes the layout direction to left-to-right whatever the locale's direction.
        container.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // The listener shares this stickerViews list object and gets interactionView as it is now,
        // usually null, until the data event updates it. Timestamps come from
        // "video_data_position", or 0 when it is unset.
        touchListener = StickerTouchListener(
            context = hostActivity,
            stickers = stickerViews,
            stickerListener = interactionView,
            timeProvider = object : TimeSource {
                override fun getTimestamp(): Long {
                    return (service.getValue("video_data_position") as Long?) ?: 0L
                }
            },
            dispatcher = this
        )
        container.setOnTouchListener(touchListener)
        // Observation starts only after container and touchListener exist, since the callbacks use
        // both.
        observeData()
    }

    /**
     * Order before insertion: video structs as given, then types 1 and 5 by index, then the rest
     * by type weight, using a stable sort. E.g. sicily [4, 1 (index 2), 15, 5 (index 1)] becomes
     * [5, 1, 15, 4].
     */
    private fun rebuildStickers(
        sicilyList: List<InteractionStickerStruct>?,
        videoList: List<InteractionStickerStruct>?
    ) {
        val result = mutableListOf<InteractionStickerStruct>()
        val sticker = sicilyList?.filter { it.type == 5 || it.type == 1 }
            ?.sortedWith(IndexComparator())
        val others = sicilyList?.filter { it.type != 5 && it.type != 1 }
            ?.sortedWith(object : Comparator<InteractionStickerStruct> {
                override fun compare(o1: InteractionStickerStruct, o2: InteractionStickerStruct): Int {
                    return compareValues(orderOf(o1.type), orderOf(o2.type))
                }
            })
        val start = interactionView?.layoutCallback?.getLayout()
        result.addAll(videoList ?: emptyList())
        result.addAll(sticker ?: emptyList())
        result.addAll(others ?: emptyList())
        interactionView?.offsetX = start?.leftMargin?.toFloat() ?: 0f
        interactionView?.offsetY = start?.topMargin?.toFloat() ?: 0f
        for (structure in result) {
            // Types without a branch, such as 4 or 15 in the example above, get no view and are
            // dropped.
            when (structure.type) {
                1 -> {
                    addSticker(structure) {
                        PlainStickerView(
                            structure.type,
                            hostContext,
                            container,
                            structure,
                            interactionView,
                            service
                        )
                    }
                }

                5 -> {
                    addSticker(structure) {
                        LayoutStickerView(
                            structure.type,
                            hostContext,
                            container,
                            structure,
                            interactionView,
                            service
                        )
                    }
                }

                8,
                9,
                12,
                14 -> {
                    addSticker(structure) {
                        InteractionStickerView2(
                            structure.type,
                            hostContext,
                            container,
                            structure,
                            interactionView,
                            service
                        )
                    }
                }

                13 -> {
                    addSticker(structure) {
                        TextStickerView(
                            structure.type,
                            hostContext,
                            container,
                            structure,
                            interactionView,
                            service
                        )
                    }
                }
                else -> {

                }
            }
        }
        // Re-sends the list, because the clear event may have replaced stickerViews with a new
        // object.
        touchListener?.setStickers(stickerViews)
    }

    /**
     * Checks each existing binding in order. An equal struct is updated in place with setSticker.
     * A non-priority type matching a binding's type replaces that binding at its index. Otherwise
     * the walk skips bindings with a higher weight and inserts before the first binding with equal
     * or lower weight, or appends after the last. E.g. [1 (weight 3)] plus 8 (weight 2) gives [1,
     * 8]; then 15 (weight 1) gives [1, 8, 15]; then 4 (weight 5) gives [4, 1, 8, 15]. createView
     * runs only when inserting, and a null view inserts nothing.
     */
    private fun addSticker(sticker: InteractionStickerStruct, createView: () -> InteractionStickerView?) {
        if (stickerViews.isEmpty()) {
            val stickerView = createView.invoke()
            if (stickerView != null) {
                val baseView = stickerView.findView(stickerView.getType())
                insertSticker(0, baseView, sticker, stickerView, false)
            }
        } else {
            stickerViews.forEachIndexed { index, binding ->
                if (binding.sticker == sticker) {
                    binding.stickerView.setSticker(sticker)
                    return
                } else if (!priorityTypes.contains(sticker.type) && binding.sticker.type == sticker.type) {
                    // 添加到原本的元素位置
                    val stickerView = createView.invoke()
                    if (stickerView != null) {
                        val baseView = stickerView.findView(stickerView.getType())
                        insertSticker(index, baseView, sticker, stickerView, true)
                    }
                    return
                } else if (index != stickerViews.size - 1 && orderOf(sticker.type) < orderOf(binding.sticker.type)) {
                    // Acts as continue: moves on to the next binding without inserting.
                    return@forEachIndexed
                } else if (index == stickerViews.size - 1 && orderOf(sticker.type) < orderOf(binding.sticker.type)) {
                    val stickerView = createView.invoke()
                    if (stickerView != null) {
                        val baseView = stickerView.findView(stickerView.getType())
                        insertSticker(index + 1, baseView, sticker, stickerView, false)
                    }
                    return
                } else {
                    val stickerView = createView.invoke()
                    if (stickerView != null) {
                        val baseView = stickerView.findView(stickerView.getType())
                        insertSticker(index, baseView, sticker, stickerView, false)
                    }
                    return
                }
            }
        }
    }

    private fun insertSticker(
        select: Int,
        baseView: View,
        sticker: InteractionStickerStruct,
        stickerView: InteractionStickerView,
        refresh: Boolean
    ) {
        // Only a refresh replaces: the old binding and child at select are removed so the new one
        // takes exactly that slot, and if removal throws, nothing is inserted. Without refresh,
        // select must lie within 0..size.
        if (select in 0 until stickerViews.size && refresh) {
            try {
                stickerViews.removeAt(select)
                container.removeViewAt(select)
            } catch (e: Exception) {
                return
            }
        }
        val info = StickerBinding(
            select,
            baseView,
            sticker,
            stickerView
        )
        // Inserting at the same index in both the list and the container keeps the two aligned.
        stickerViews.add(select, info)
        container.addView(baseView, select)
    }

    /**
     * Captures the binding and the touch event at dispatch time. When the sticker calls
     * setVisible, it reports a click with the sticker's type, view, event coordinates (0 when
     * null), struct and the flag, then always reports the state change as true. Nothing is
     * reported when interactionView or its listener is null.
     */
    private fun createCallback(binding: StickerBinding, event: MotionEvent?): StatusListener {
        return object : StatusListener {
            override fun setVisible(visible: Boolean) {
                interactionView?.listener?.onStickerClick(
                    binding.stickerView.getType(),
                    binding.stickerView.findView(binding.stickerView.getType()),
                    event?.x ?: 0f,
                    event?.y ?: 0f,
                    binding.stickerView.getSticker(),
                    visible
                )
                interactionView?.listener?.onStickerStateChanged(binding.stickerView.getType(), true)
            }
        }
    }

    /**
     * Types missing from typeOrder, such as 5, 12 and 13, weigh 0, so they go after every weighted
     * binding and before the first other 0-weight one.
     */
    private fun orderOf(type: Int): Int {
        return typeOrder[type] ?: 0
    }

    /**
     * A lower weight ends up nearer the end of stickerViews, so it is drawn above stickers with
     * higher weights.
     */
    companion object {
        // Types that may appear more than once; any other type replaces an existing sticker of the same type.
        private val priorityTypes = listOf(5, 8, 9, 10, 14, 13)

        // Ordering weight per sticker type, used to pick the insert position.
        private val typeOrder = mapOf(
            15 to 1,
            8 to 2,
            9 to 2,
            1 to 3,
            6 to 4,
            4 to 5,
            3 to 6,
            101 to 7,
            14 to 8,
            11 to 9,
            16 to 10,
            17 to 11,
            20 to 12
        )
    }
}
