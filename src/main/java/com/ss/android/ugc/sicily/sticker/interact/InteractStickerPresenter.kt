/*
 * Adds a full-size ClickAreaView to the host view and feeds it from four keyed events on a
 * fragment-scoped LiveEventViewModel. All of this is set up in shouldHide, which must run before
 * any event can reach the view. Sticker parameters go straight to the view. Sticker lists from the
 * two data events are merged into one set, and the whole set is handed over on each event. The
 * clear event empties the set and gives the view null.
 */
package com.ss.android.ugc.sicily.sticker.interact

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct
import com.ss.android.ugc.sicily.sticker.touch.ClickAreaView
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class InteractStickerPresenter : SicilyBaseFragment() {

    private lateinit var stickerView: ClickAreaView

    private val viewModelLazy: Lazy<LiveEventViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getHelper().getFragmentViewModel(LiveEventViewModel::class.java)
    }
    private val viewModel by viewModelLazy

    /**
     * Holds stickers from both list events, so each update shows both sources. Duplicates are
     * dropped by the struct's equality.
     */
    private val interactionStickers = mutableSetOf<InteractionStickerStruct>()

    override fun shouldHide(countable: Countable) {
        super.shouldHide(countable)
        val parentView: ViewGroup = hostView as ViewGroup
        val context: Context = hostContext
        // Created here rather than in a constructor, so stickerView is usable only after this
        // call.
        stickerView = ClickAreaView(context)
        stickerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        parentView.addView(stickerView)
        viewModel.observe(getLifecycleOwner(), "interact_sticker_data", Observer<StickerParams> {
            stickerView.setInteractStickerParams(it)
        })
        viewModel.observe(getLifecycleOwner(), "interact_sticker_sicily_data", Observer<List<InteractionStickerStruct>> { data ->
            data ?: return@Observer
            interactionStickers.addAll(data)
            // toList passes a copy, so later changes to the set do not reach the list the view
            // holds.
            stickerView.setStickerList(interactionStickers.toList())
        })
        viewModel.observe(getLifecycleOwner(), "interact_sticker_video_data", Observer<List<InteractionStickerStruct>> { data ->
            data ?: return@Observer
            interactionStickers.addAll(data)
            stickerView.setStickerList(interactionStickers.toList())
        })
        viewModel.observe(getLifecycleOwner(), "interact_sticker_clear_data", Observer<Unit> {
            // Clearing the set as well means later list events start from empty instead of
            // re-adding earlier stickers.
            interactionStickers.clear()
            stickerView.setStickerList(null)
        })
    }
}
