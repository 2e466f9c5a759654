/*
 * Shows a location label and a music label, each with a leading icon, for the current item, and
 * splits the row width between them. initViews must run first: it binds both TextViews, adds text
 * shadow and wires their clicks. onSicilyChanged then sets texts and visibility and registers a
 * one-shot layout listener that measures both labels and fixes their widths when they overflow the
 * container. setLabelText in the companion builds the icon-prefixed text, and onDetach clears both
 * click listeners.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.common.router.RouteBuilder
import com.ss.android.ugc.sicily.common.ui.image.DrawableImageSpan
import com.ss.android.ugc.sicily.common.utils.ToastUtils2
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.setLayoutWidth
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.video.abtest.DetailVideoCrashConfig
import com.ss.android.ugc.sicily.video.abtest.VideoLongAnchorConfig
import com.ss.android.ugc.sicily.video.utils.TextShadowHelper
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment

/**
 * 地点事件相关
 */
class PoiLabelPresenter : BaseDetailFragment() {

    /**
     * Set in initViews; onDetach and onSicilyChanged read these, so calling either before
     * initViews throws UninitializedPropertyAccessException.
     */
    private lateinit var poiNameView: TextView
    private lateinit var musicNameView: TextView

    override fun onDetach() {
        // Every method here opens with this PatchProxy check: when the result reports isSupported,
        // the body is skipped entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 68586).isSupported) {
            return
        }
        super.onDetach()
        // Clearing the listeners after super.onDetach relies on initViews having assigned both
        // views.
        poiNameView.setOnClickListener(null)
        musicNameView.setOnClickListener(null)
    }

    override fun initViews(rootView: Countable) {
        if (PatchProxy.proxy(arrayOf<Any>(rootView), this, changeQuickRedirect, false, 68589).isSupported) return

        poiNameView = findFluentView(R.id.poi_name) as TextView
        musicNameView = findFluentView(R.id.music_name) as TextView
        TextShadowHelper.applyTextShadow(poiNameView)
        TextShadowHelper.applyTextShadow(musicNameView)

        // Tapping the location label opens a page built from poiInfo, or shows a toast when the
        // item has no poiInfo.
        setSicilyClickListener(poiNameView, null, View.OnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 68581).isSupported) {
                return@OnClickListener
            }

            // With crash mock enabled the click throws IllegalAccessException instead of
            // navigating.
            if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                throw IllegalAccessException("模拟崩溃")
            }

            sicilyStruct?.video?.poiInfo?.let {
                CombinePageBuilder.COMPANION.fromPoi(
                    hostContext, it
                ).open(null, null)
                // Returning here skips the toast; the let block runs only when poiInfo is
                // non-null.
                return@OnClickListener
            }

            ToastUtils2.show("poiInfo is null")
        })
        // MusicClickListener is a singleton object, so one listener instance is shared by every
        // presenter.
        setSicilyClickListener(musicNameView, null, MusicClickListener)
    }

    override fun onSicilyChanged(struct: SicilyStruct?) {
        if (PatchProxy.proxy(arrayOf<Any?>(struct), this, changeQuickRedirect, false, 68590).isSupported) return

        // A null struct or null video hides the whole row and registers no layout listener.
        val video = struct?.video ?: run {
            getContentView().visibility = View.GONE
            return
        }
        val poiInfo = video.poiInfo
        // Long-anchor mode B swaps the POI name for a fixed long text; otherwise poiName comes
        // from poiInfo and may be null.
        val poiName = when {
            VideoLongAnchorConfig.instance.isLongAnchorModeB() -> "长位置描述，长位置描述，长位置描述"
            else -> poiInfo?.poiName
        }
        // musicName is non-null only in long-anchor mode A, so outside that mode the music label
        // is always hidden.
        val musicName = when {
            VideoLongAnchorConfig.instance.isLongAnchorModeA() -> "长音乐描述，长音乐描述，长音乐描述"
            else -> null
        }
        // The row hides only when both texts are null or empty, for example poiInfo null with mode
        // A off.
        if (poiName.isNullOrEmpty() && musicName.isNullOrEmpty()) {
            getContentView().visibility = View.GONE
            return
        }

        getContentView().visibility = View.VISIBLE

        val poiNull = poiName.isNullOrEmpty()
        if (poiNull) {
            poiNameView.visibility = View.GONE
        } else {
            poiNameView.visibility = View.VISIBLE
            setLabelText(poiNameView, poiName, R.drawable.sicily_ic_video_detail_location)
        }
        val musicNull = musicName.isNullOrEmpty()
        if (musicNull) {
            musicNameView.visibility = View.GONE
        } else {
            musicNameView.visibility = View.VISIBLE
            setLabelText(musicNameView, musicName, R.drawable.sicily_ic_video_detail_music)
        }
        // Measured widths for the new text are only known after layout, so they are read in this
        // listener; each onSicilyChanged call adds one new listener.
        getContentView().addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (PatchProxy.proxy(arrayOf(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom), this, changeQuickRedirect, false, 68583)
                        .isSupported) return

                // Removing itself first means later layouts of the container do not run this
                // handler again.
                view.removeOnLayoutChangeListener(this)
                val poiWidth = if (poiNameView.visibility == View.VISIBLE) {
                    poiNameView.measuredWidth
                } else {
                    0
                }
                val musicWidth = if (musicNameView.visibility == View.VISIBLE) {
                    musicNameView.measuredWidth
                } else {
                    0
                }
                val maxWidth = getContentView().measuredWidth
                // The 16dp gap is counted only when both labels are visible.
                val gap = if (poiNameView.visibility == View.VISIBLE && musicNameView.visibility == View.VISIBLE) {
                    hostContext.dpToPx(16)
                } else {
                    0
                }
                if (poiWidth + musicWidth + gap > maxWidth) {
                    // Example with maxWidth 600, half 300 and a 48px gap: poi 500 and music 120
                    // total 668, over 600; music + 1 = 121 <= 300 and poi > 300, so poi gets 600 -
                    // 120 - 48 = 432.
                    val halfWidth = maxWidth shr 1
                    when {
                        // musicWidth + 1 <= halfWidth means music is strictly narrower than half;
                        // a lone visible label also lands in one of these branches and gets the
                        // full width.
                        musicWidth + 1 <= halfWidth && poiWidth > halfWidth -> {
                            // poi超过一半而music不足一半，poi占据music以外的剩余空间
                            poiNameView.setLayoutWidth(maxWidth - musicWidth - gap)
                        }
                        poiWidth + 1 <= halfWidth && musicWidth > halfWidth -> {
                            // music超过一半而poi不足一半，music占据poi以外的剩余空间
                            musicNameView.setLayoutWidth(maxWidth - poiWidth - gap)
                        }
                        else -> {
                            // Reached when both exceed half, or neither does but the gap pushes
                            // the sum over; e.g. maxWidth 600 and gap 48 give each 300 - 24 = 276.
                            poiNameView.setLayoutWidth(halfWidth - (gap shr 1))
                            musicNameView.setLayoutWidth(halfWidth - (gap shr 1))
                        }
                    }
                } else {
                    when {
                        // When everything fits, width returns to WRAP_CONTENT, replacing a fixed
                        // width left by an earlier item. Every visible label is reset.
                        poiNameView.visibility == View.VISIBLE || musicNameView.visibility == View.VISIBLE -> {
                            if (poiNameView.visibility == View.VISIBLE) poiNameView.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            if (musicNameView.visibility == View.VISIBLE) musicNameView.setLayoutWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        else -> return
                    }
                }
            }
        })
    }

    /**
     * Apart from the crash mock, this handler only shows a toast saying the music aggregation page
     * is not supported yet.
     */
    object MusicClickListener : View.OnClickListener {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 68582).isSupported) return

            if (DetailVideoCrashConfig.instance.isCrashMockEnabled()) {
                throw IllegalAccessException("模拟崩溃")
            }
            ToastUtils2.show("音乐聚合页暂不支持")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Callers pass only non-empty text; a null would render as the word null after the icon.
         */
        fun setLabelText(textView: TextView, text: String?, iconId: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(textView, text, iconId), this, changeQuickRedirect, false, 68580).isSupported) {
                return
            }

            val context = textView.context
            // 在text前加入空格，占据icon位置，实际icon会由imageSpan生成
            val newText = SpannableStringBuilder(" $text")
            // The icon is 18dp square with 3dp padding, sized through explicit bounds on the span.
            val iconSize = context.dpToPx(18)
            val imageSpan = DrawableImageSpan(context, iconId, 2)
            imageSpan.bounds = Rect(0, 0, iconSize, iconSize)
            imageSpan.padding = context.dpToPx(3)
            // The span covers only the leading space at index 0, so the icon draws in its place;
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span.
            newText.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = newText
        }
    }
}
