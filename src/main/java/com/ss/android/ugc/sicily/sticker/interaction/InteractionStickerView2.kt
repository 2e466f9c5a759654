/*
 * Shows an interaction sticker as a horizontal row of tip text and an arrow, and turns taps into
 * actions chosen by the sticker type. The container FrameLayout is built lazily and handed out by
 * createView, while createContentView builds the text-and-arrow row. Hit tests and timed touches
 * go to touchHandler, and the five-argument handleTouch stores the StatusListener that the bottom
 * sheet's dismiss callback later hides. performAction posts a 300 ms delayed task on the container
 * that opens a profile or a hashtag page. Most methods with a body first call PatchProxy.proxy
 * with their own id and return its result instead when isSupported is true.
 */
package com.ss.android.ugc.sicily.sticker.interaction

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.uikit.rtl.RtlImageView
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder
import com.ss.android.ugc.sicily.sticker.R
import com.ss.android.ugc.sicily.sticker.dialog.StickerDialogFragment
import com.ss.android.ugc.sicily.sticker.api.StatusListener
import com.ss.android.ugc.sicily.sticker.presenter.MentionStickerPresenter

class InteractionStickerView2(stickerType: Int, context: Context, metaRoot: View, interactionStickerStruct: InteractionStickerStruct?, stickerParams: StickerParams?, liveEventViewModel: LiveEventViewModel) : BaseStickerView(stickerType, context, metaRoot, interactionStickerStruct, stickerParams, liveEventViewModel) {
    companion object {
        /**
         * Static through JvmField and passed to every PatchProxy.proxy call in this class; it
         * starts null.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built once on first access and filling its parent (-1 on both axes). If the proxy supplies a
     * FrameLayout, that object becomes the cached lazy value instead.
     */
    private val containerLazy = lazy {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68121)
        if (result.isSupported) {
            return@lazy (result.result as FrameLayout)
        }
        FrameLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -1)
        }
    }

    /**
     * Every read goes through the proxy again, so createView and the tasks posted by performAction
     * use the same cached FrameLayout unless the proxy answers.
     */
    private val container: FrameLayout
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68125)
            return (if (result.isSupported) result.result else containerLazy.value) as FrameLayout
        }

    private var textBottomSheet: StickerDialogFragment? = null
    /**
     * Created with the constructor arguments; hitTest and the five-argument handleTouch both
     * delegate to it.
     */
    private val touchHandler = MentionStickerPresenter(context, this, interactionStickerStruct, stickerParams)

    /**
     * Null until the five-argument handleTouch runs, so a dismiss before that hides nothing.
     */
    private var listener: StatusListener? = null

    override fun getStickerType(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68130)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // A null interaction struct gives type 0.
        return getInteractionStruct()?.type ?: 0
    }

    override fun onAttach() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68128).isSupported) {
            return
        }
        when (stickerType) {
            8, 9, 12 -> {
            }
            14 -> {
            }
        }
    }

    /**
     * The text is read once, in createContentView, so later changes to interaction do not update
     * the shown label.
     */
    private fun getTipText(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68127)
        if (result.isSupported) {
            return (result.result as String)
        }
        // Type 12 shares the type 9 text; other types, including 14, use the groot text filled
        // with the species name.
        return when (stickerType) {
            8 -> context.getString(R.string.live_sticker_mention_tips)
            9, 12 -> context.getString(R.string.live_sticker_activity_tips)
            else -> String.format(context.getString(R.string.live_sticker_groot_tips),
                    interaction?.grootInteraction?.userGrootInfo?.speciesName)
        }
    }


    /**
     * Each branch posts with a 300 ms delay, and interaction is read when the task runs, not when
     * it is posted. Type 8 opens a profile only when mentionInfo has a non-null userId, passing
     * its secUid as well; types 9 and 12 open a CombinePageBuilder page with the hashtag id and
     * name. Types not matched post nothing.
     */
    override fun performAction() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68124).isSupported) {
            return
        }
        when (stickerType) {
            8 -> container.postDelayed(ActionTask(68117) {
                interaction?.mentionInfo?.userId?.let {
                    ProfileServiceProxy.instance.gotoProfile(context, it, interaction?.mentionInfo?.secUid, null)
                }
            }, 300)
            9, 12 -> container.postDelayed(ActionTask(68118) {
                interaction?.hashtagInfo?.let {
                    CombinePageBuilder(context, true)
                            .withId(it.hashtagId)
                            .withName(it.hashtagName)
                            .open(null, null)
                }
            }, 300)
            14 -> container.postDelayed(ActionTask(68119) {
                interaction?.grootInteraction?.let {

                }
            }, 300)
        }
    }

    /**
     * Inside the object, this is the Runnable, so the proxy call here receives the Runnable and
     * the given patchId rather than the view.
     */
    private fun ActionTask(patchId: Int, runFun: () -> Unit): Runnable {
        return object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, patchId).isSupported) {
                    return
                } else {
                    runFun()
                }
            }
        }
    }

    /**
     * The dialog is created once and then reused: type 8 gets mentionInfo, and every other type
     * gets hashtagInfo.
     */
    private fun showTextBottomSheet() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68132).isSupported) {
            return
        }
        if (textBottomSheet == null) {
            textBottomSheet = when (stickerType) {
                8 -> StickerDialogFragment.newInstance(interaction?.mentionInfo, null)
                else -> StickerDialogFragment.newInstance(interaction?.hashtagInfo, null)
            }
        }
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        // Flushing pending transactions first makes isAdded reflect an earlier show call, so a
        // quick second tap finds the fragment already added.
        fragmentManager.executePendingTransactions()
        // Returns while the same fragment is added, visible or being removed.
        if (textBottomSheet?.isAdded == true || textBottomSheet?.isVisible == true || textBottomSheet?.isRemoving == true) {
            return
        }
        // Set again on each show, so a dismiss hides whichever listener was stored last.
        textBottomSheet?.dismissListener = object : StickerDialogFragment.DismissListener {
            override fun onDismissed() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68120).isSupported) {
                    return
                }
                listener?.run { setVisible(false) }
            }
        }
        textBottomSheet?.show((context as FragmentActivity).supportFragmentManager,
                "TextBottomSheetDialogFragment")
    }

    override fun createContentView(): View {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 68133)
        if (result.isSupported) {
            return (result.result as View)
        }
        // Both sides wrap their content (-2); children are laid out left to right.
        val layout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(-2, -2)
            orientation = LinearLayout.HORIZONTAL
        }
        // The label is a single line of white 13-unit text with fake bold, centered vertically,
        // and it is added before the arrow.
        SimpleTextView(layout.context).apply {
            setTextColor(context.resources.getColor(R.color.color_white))
            textSize = 13.0F
            layoutParams = LinearLayout.LayoutParams(-2, -2)
            maxLines = 1
            gravity = Gravity.CENTER_VERTICAL

            text = getTipText()
            paint.isFakeBoldText = true
        }.also {
            layout.addView(it)
        }
        RtlImageView(layout.context).apply {
            setImageResource(R.drawable.ic_sticker_arrow)
        }.also {
            layout.addView(it)
        }
        return layout
    }

    override fun createView(type: Int): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(type)), this, patchRedirect, false, 68126)
        if (result.isSupported) {
            return (result.result as View)
        }
        // The type argument is not used; each call returns the same container.
        return container
    }

    override fun handleTouch(x: Float, y: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(java.lang.Float.valueOf(x), java.lang.Float.valueOf(y)), this, patchRedirect, false, 68123)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // With two or more text interactions the tap opens the bottom sheet and is consumed. With
        // none, or with only one, the base class handles it. For example, size 1 goes to super and
        // size 2 shows the sheet.
        val textInteraction = interaction?.textInteraction
        if (textInteraction == null || textInteraction.size <= 1) {
            return super.handleTouch(x, y)
        }
        showTextBottomSheet()
        return true
    }

    override fun hitTest(timestamp: Long, event: Int, px: Float, py: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(java.lang.Long.valueOf(timestamp), Integer.valueOf(event), java.lang.Float.valueOf(px), java.lang.Float.valueOf(py)), this, patchRedirect, false, 68122)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return touchHandler.hitTest(timestamp, event, px, py)
    }

    override fun handleTouch(timestamp: Long, event: Int, px: Float, py: Float, listener: StatusListener): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(java.lang.Long.valueOf(timestamp), Integer.valueOf(event), java.lang.Float.valueOf(px), java.lang.Float.valueOf(py), listener), this, patchRedirect, false, 68129)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Stored before delegating, so the dismiss callback can reach it even if the presenter
        // then returns false.
        this.listener = listener
        return touchHandler.handleTouch(timestamp, event, px, py, listener)
    }

    private fun onSelectedChanged(hasSelected: Boolean) {
    }

    override fun onDetach() {
    }

    private fun onResume() {
    }

    private fun onPause() {
    }

    private fun onStart() {
    }

    private fun onStop() {
    }

    private fun onDestroy() {
    }
}
