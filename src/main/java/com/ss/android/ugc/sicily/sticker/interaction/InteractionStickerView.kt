/*
 * Draws a tappable sticker for a text interaction, either an @-mention of a user or a hashtag, on
 * top of a parent view. Only the first entry of the sticker's textInteraction list decides what is
 * drawn and where a tap leads. When that list holds more than one entry, a tap instead opens a
 * StickerDialogFragment that lists them. Touch input passes through the listener-taking
 * handleTouch, which records the StatusListener and hands off to TextStickerPresenter; hitTest is
 * delegated to the same presenter. Each overridden method first asks PatchProxy whether a patch
 * handles the call, and if so it returns the patch's result instead of running its own body.
 */
package com.ss.android.ugc.sicily.sticker.interaction

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.p
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.uikit.rtl.RtlImageView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.ImageLoader
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.gateway.sicily.HashTagStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.TextInteractionType
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder
import com.ss.android.ugc.sicily.sticker.api.StatusListener
import com.ss.android.ugc.sicily.sticker.dialog.StickerDialogFragment
import com.ss.android.ugc.sicily.sticker.presenter.TextStickerPresenter

class InteractionStickerView(
        type: Int,
        context: Context,
        parent: View,
        stickerStruct: InteractionStickerStruct,
        params: StickerParams?,
        liveEvent: LiveEventViewModel
) : BaseStickerView(type, context, parent, stickerStruct, params, liveEvent) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on the first read through the rootLayout getter and shared after that, so createView
     * and the delayed taps in performAction use the same FrameLayout. It fills its RelativeLayout
     * parent.
     */
    private val rootLayoutLazy = lazy {
        FrameLayout(context).apply { layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
    }

    /**
     * Built at construction from this view, the sticker data and params. hitTest and the
     * listener-taking handleTouch forward to it.
     */
    private val textController = TextStickerPresenter(context, this, stickerStruct, params)

    /**
     * Set only by the listener-taking handleTouch and read when the bottom sheet is dismissed. If
     * that overload never ran, it stays null and dismissal notifies no one.
     */
    var stickerListener: StatusListener? = null
    /**
     * Created once by showTextBottomSheet and reused on later taps, so its entries are those of
     * textInteraction at the first show.
     */
    var bottomSheet: StickerDialogFragment? = null

    private fun bindHashtag(hashtagStruct: HashTagStickerStruct) {
    }

    private fun bindText(text: String) {
    }

    override fun onAttach() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68111).isSupported) return
        params?.height
    }

    override fun getStickerType(): Int {
            val patchRet = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68113)
            return if (patchRet.isSupported) {
                patchRet.result as Int
            } else {
                // With no sticker data the type is 0.
                sticker?.type ?: 0
            }
        }

    override fun performAction() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68108).isSupported) return
        // Only the first entry drives the action. An empty or null list yields null, so neither
        // branch below matches and nothing happens.
        val textInteractionList = sticker?.textInteraction
        val textInteraction = if (sticker == null || textInteractionList == null) {
            null
        } else {
            textInteractionList.firstOrNull()
        }
        when {
            textInteraction?.type == TextInteractionType.TEXT_INTERACTION_MENTION -> {
                // Opening the profile is posted on rootLayout with a 300 ms delay rather than run
                // inline.
                rootLayout.postDelayed({
                    if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68102).isSupported) return@postDelayed
                    // Without a user id the delayed task returns without opening a profile. secUid
                    // may still be null and is passed on as is.
                    val cid = textInteraction?.mentionInfo?.userId ?: return@postDelayed
                    val secUid = if (textInteraction == null || textInteraction.mentionInfo == null) {
                        null
                    } else {
                        textInteraction.mentionInfo?.secUid
                    }
                    ProfileServiceProxy.instance.gotoProfile(context, cid, secUid, null)
                }, 300)
                textInteraction?.mentionInfo?.userId?.apply {
                }
            }
            textInteraction?.type == TextInteractionType.TEXT_INTERACTION_HASHTAG -> {
                rootLayout.postDelayed({
                    if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68103).isSupported) return@postDelayed
                    val hashtagInfo = textInteraction?.hashtagInfo
                    if (hashtagInfo != null) {
                        // Opens the combined hashtag page with the hashtag's id and name. If
                        // hashtagInfo is missing, no page opens.
                        CombinePageBuilder(context, true).withId(hashtagInfo.hashtagId).withName(hashtagInfo.hashtagName).open(null, null)
                    }
                }, 300)
            }
        }
    }

    private fun resetState() {
    }

    override fun createContentView(): View {
        val patchRet = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68116)
        if (patchRet.isSupported) return patchRet.result as View
        // As in performAction, only the first text interaction chooses the content.
        val mTextInteractionList = sticker?.textInteraction
        val mTextInteraction = if (sticker == null || mTextInteractionList == null) {
            null
        } else {
            mTextInteractionList.firstOrNull()
        }
        // Children run left to right. A mention gets avatar, name and arrow, a hashtag gets title
        // and arrow, and any other type or missing data gets the arrow alone.
        val layout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }
        // 区分icon逻辑
        if (mTextInteraction?.type == TextInteractionType.TEXT_INTERACTION_MENTION) {
            SmartImageView(layout.context)
                    .apply {
                        val size = p.a(context, 24f).toInt()
                        layoutParams = LinearLayout.LayoutParams(size, size).apply {
                            // Both rightMargin and marginEnd are set, so the gap before the name
                            // holds in left-to-right and right-to-left layouts alike.
                            rightMargin = p.a(context, 4f).toInt()
                            marginEnd = p.a(context, 4f).toInt()
                        }
                        // The placeholder is set before avatarThumb is requested through
                        // ImageLoader.
                        hierarchy.setPlaceholderImage(R.drawable.ic_default)
                        ImageLoader.INSTANCE.loadModel(this, mTextInteraction.mentionInfo?.avatarThumb, null, null)
                    }
                    .let { layout.addView(it) }
            SimpleTextView(layout.context)
                    .apply {
                        setTextColor(resources.getColor(R.color.white))
                        textSize = 13f
                        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        maxLines = 1
                        gravity = Gravity.CENTER_VERTICAL
                        // A missing user name shows an empty label rather than failing.
                        text = mTextInteraction.mentionInfo?.userName ?: ""
                        paint.isFakeBoldText = true
                    }
                    .let { layout.addView(it) }
        } else if (mTextInteraction?.type == TextInteractionType.TEXT_INTERACTION_HASHTAG) {
            SimpleTextView(layout.context)
                    .apply {
                        setTextColor(resources.getColor(R.color.white))
                        textSize = 13f
                        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        maxLines = 1
                        gravity = Gravity.CENTER_VERTICAL
                        // The label is the fixed hashtag_title string, not the hashtag's own name.
                        text = context.getString(R.string.hashtag_title)
                        paint.isFakeBoldText = true
                    }
                    .let { layout.addView(it) }
        }
        // The forward arrow is appended in every case as the last child.
        RtlImageView(layout.context).apply {
            setImageResource(R.drawable.arrow_forward)
        }.let { layout.addView(it) }
        // A new layout is built on each call; nothing here caches it.
        return layout
    }

    override fun createView(type: Int): View {
        val patchRet = PatchProxy.proxy(arrayOf(type), this, patchRedirect, false, 68110)
        return if (patchRet.isSupported) {
            patchRet.result as View
        } else {
            // The type argument is ignored, and the shared rootLayout is returned each time.
            rootLayout
        }
    }

    override fun handleTouch(x: Float, y: Float): Boolean {
        val patchRet = PatchProxy.proxy(arrayOf(x, y), this, patchRedirect, false, 68107)
        if (patchRet.isSupported) return patchRet.result as Boolean
        // With more than one text interaction, a tap opens the chooser sheet and is consumed. With
        // one entry, none or no list (for example size 1), the base class handles the tap.
        if ((sticker?.textInteraction?.size ?: 0) > 1) {
            showTextBottomSheet()
            return true
        } else {
            return super.handleTouch(x, y)
        }
    }

    override fun hitTest(time: Long, action: Int, x: Float, y: Float): Boolean {
        val patchRet = PatchProxy.proxy(arrayOf(time, action, x, y), this, patchRedirect, false, 68106)
        return if (patchRet.isSupported) patchRet.result as Boolean else textController.hitTest(time, action, x, y)
    }

    override fun handleTouch(
        time: Long,
        action: Int,
        x: Float,
        y: Float,
        listener: StatusListener?,
    ): Boolean {
        val patchRet = PatchProxy.proxy(arrayOf(time, action, x, y, listener), this, patchRedirect, false, 68112)
        if (patchRet.isSupported) return patchRet.result as Boolean
        // Stored before delegating so that a later bottom-sheet dismissal can reach this listener.
        stickerListener = listener
        return textController.handleTouch(time, action, x, y, listener)
    }

    private fun showTextBottomSheet() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68115).isSupported) return
        val stickerList = sticker?.textInteraction
        // With nothing to list, no sheet is built or shown.
        if (stickerList.isNullOrEmpty()) {
            return
        }
        if (bottomSheet == null)
            // Built only once. The list is copied into a new ArrayList, with an empty one as the
            // fallback.
            bottomSheet = StickerDialogFragment.newInstance(
                    ArrayList(sticker?.textInteraction
                            ?: arrayListOf()), params)
        (context as FragmentActivity).supportFragmentManager.executePendingTransactions()
        // Pending fragment transactions are flushed just above so that isAdded reflects earlier
        // show calls. The sheet is shown only when it is not added, not visible and not being
        // removed, which keeps quick repeated taps from showing it twice. The context must be a
        // FragmentActivity for these casts.
        if (bottomSheet?.isAdded != true && bottomSheet?.isVisible != true && bottomSheet?.isRemoving != true) {
            // The dismiss listener is attached again before each show.
            bottomSheet?.dismissListener = object : StickerDialogFragment.DismissListener {
                override fun onDismissed() {
                    if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68104).isSupported) return
                    // When the sheet closes, the stored listener is told the sticker state is no
                    // longer visible.
                    stickerListener?.setVisible(false)
                }
            }
            bottomSheet?.show((context as FragmentActivity).supportFragmentManager, "TextBottomSheetDialogFragment")
        }
    }

    private val rootLayout: FrameLayout
        get() {
            val patchRet = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 68109)
            return if (patchRet.isSupported) {
                patchRet.result as FrameLayout
            } else {
                // Without a patch result, this reads the lazy FrameLayout and creates it on the
                // first access.
                rootLayoutLazy.value
            }
        }
}
