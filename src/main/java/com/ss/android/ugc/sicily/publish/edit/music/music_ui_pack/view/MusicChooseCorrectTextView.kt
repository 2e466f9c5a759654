/*
 * Shows a string resource template filled with one or more highlight strings, and draws each
 * highlight bold in its own colour, with an optional clickable span. setHighlight and
 * setHighlights store the template id, texts, colours and spans, trim the lists to a common
 * length, clear the truncation point and call applyHighlights to build the spanned text. After
 * each measure pass, onMeasure checks whether the laid-out text needs more than maxLines. If it
 * does, it records where the last allowed line ends in truncateIndex, and applyHighlights rebuilds
 * the text cut at that point with "..." appended.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2

class MusicChooseCorrectTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : DmtTextView(context, attributeSet) {

    /**
     * String resource id of the template; 0 or below makes applyHighlights leave the current text
     * unchanged.
     */
    private var formatResId = 0
    private var highlightTexts: List<String> = emptyList()
    private var highlightColors: List<Int> = emptyList()
    /**
     * Matched to highlightTexts by index; a null entry gets colour and bold only, with no click
     * handling.
     */
    private var highlightSpans: List<ClickableSpan?> = emptyList()
    /**
     * -1 means no cut has been made yet; once onMeasure sets it, it is a character index into the
     * formatted template string.
     */
    private var truncateIndex = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 60080).isSupported) {
            return
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text does not fit into maxLines: remember where the last visible line ends and rebuild it shortened
        if (truncateIndex < 0) {
            val layout = this.layout
            if (layout.lineCount > this.maxLines) {
                // With maxLines 2 and the second line ending at offset 40, truncateIndex becomes
                // 39, so characters 0–38 are kept and "..." follows; because truncateIndex is now
                // non-negative, the remeasure caused by setText does not cut again.
                truncateIndex = layout.getLineVisibleEnd(this.maxLines - 1) - 1
                applyHighlights()
            }
        }
    }

    private fun applyHighlights() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60081).isSupported) {
            return
        }
        // Texts and colours must be non-empty and the same size, since they are read pairwise by
        // index.
        if (formatResId <= 0

                || ListUtils2.isEmpty(highlightTexts) || ListUtils2.isEmpty(highlightColors)
                || highlightTexts.size != highlightColors.size) {
            return
        }

        // The highlight strings are the template's positional arguments, and their positions are
        // searched in this full formatted string rather than in the shortened one.
        val highlightText: String = resources.getString(formatResId, *highlightTexts.toTypedArray())
        // Only values above 0 cut the text, so 0 behaves like -1.
        val usedText: String = if (truncateIndex > 0) {
            highlightText.substring(0, truncateIndex) + "..."
        } else {
            highlightText
        }
        val ss = SpannableStringBuilder(usedText)
        val colorSize = highlightColors.size
        // Each search starts where the previous highlight ended, so repeated identical strings map
        // to successive occurrences in list order.
        var from = 0
        for (i in 0 until colorSize) {
            val highlightedTxt: String = highlightTexts[i]
            val color: Int = highlightColors[i]
            // Example: usedText of length 42 (39 + 3) and a highlight at 35 with length 8 gives 43
            // > 39, so end becomes 42 and the span covers the ellipsis.
            val start: Int = highlightText.indexOf(highlightedTxt, from)
            // A highlight reaching into the trailing "..." is stretched to the end of the text
            val end: Int  = if (truncateIndex > 0 && start + highlightedTxt.length > usedText.length - 3) usedText.length else start + highlightedTxt.length
            if (start < end) {
                highlightSpans[i]?.let { clickableSpan ->
                    ss.setSpan(clickableSpan,start,end,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Without LinkMovementMethod, taps on the text are not routed to
                    // ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                ss.setSpan(ColorBoldSpan(color), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            from = end
        }
        setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * Wraps the single values in one-element lists and goes through setHighlights.
     */
    fun setHighlight(formatResId: Int, highlightTxt: String, color: Int,clickableSpan: ClickableSpan?) {
        if (PatchProxy.proxy(arrayOf<Any?>(formatResId, highlightTxt, color,clickableSpan), this, changeQuickRedirect, false, 60082).isSupported) {
            return
        }

        highlightTexts = arrayListOf(highlightTxt)
        highlightColors = arrayListOf(color)
        highlightSpans = arrayListOf(clickableSpan)
        setHighlights(formatResId, highlightTexts, highlightColors, highlightSpans)
    }

    fun setHighlights(formatResId: Int, highlightTexts: List<String>, highlightColors: List<Int>,highlightSpans:List<ClickableSpan?>) {
        if (PatchProxy.proxy(arrayOf<Any>(formatResId, highlightTexts, highlightColors,highlightSpans), this, changeQuickRedirect, false, 60083).isSupported) {
            return
        }

        this.formatResId = formatResId
        this.highlightTexts = highlightTexts
        this.highlightColors = highlightColors
        this.highlightSpans = highlightSpans
        // Cleared so the next measure pass works out the cut for the new text.
        truncateIndex = -1
        val textSize = if (ListUtils2.isEmpty(this.highlightTexts)) 0 else this.highlightTexts.size
        val colorSize = if (ListUtils2.isEmpty(this.highlightColors)) 0 else this.highlightColors.size
        // Example: 3 texts and 2 colours give minSize 2, so only the first two texts, colours and
        // spans are kept; if either list is empty, no trimming happens and applyHighlights returns
        // early.
        val minSize = Math.min(textSize, colorSize)
        if (minSize > 0) {
            this.highlightTexts = this.highlightTexts.subList(0, minSize)
            this.highlightColors = this.highlightColors.subList(0, minSize)
            this.highlightSpans = this.highlightSpans.subList(0,minSize)
        }
        applyHighlights()
    }

    /**
     * Bold StyleSpan that also forces the paint colour.
     */
    class ColorBoldSpan(private val color: Int) : StyleSpan(Typeface.BOLD) {
        override fun updateDrawState(ds: TextPaint) {
            if (PatchProxy.proxy(arrayOf<Any>(ds), this, ColorBoldSpan.changeQuickRedirect, false, 60077).isSupported) {
                return
            }

            // The parent applies the bold typeface first, and the colour is set after it so it
            // wins.
            super.updateDrawState(ds)
            ds.color = color
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(out, flags), this, ColorBoldSpan.changeQuickRedirect, false, 60076).isSupported) {
                return
            }
            // Only the colour is written, because the style is always BOLD and the constructor
            // restores it.
            out.writeInt(this.color)
        }

        class ColorBoldSpanCreator : Parcelable.Creator<MusicChooseCorrectTextView.ColorBoldSpan> {

            override fun createFromParcel(source: Parcel): MusicChooseCorrectTextView.ColorBoldSpan {
                return readSpan(source)
            }

            override fun newArray(size: Int): Array<MusicChooseCorrectTextView.ColorBoldSpan?> {
                return newSpanArray(size)
            }

            /**
             * Reads the single int that writeToParcel wrote.
             */
            fun readSpan(src: Parcel): MusicChooseCorrectTextView.ColorBoldSpan {
                val proxy = PatchProxy.proxy(arrayOf(src), this, changeQuickRedirect, false, 60075)
                return if (proxy.isSupported) {
                    proxy.result as MusicChooseCorrectTextView.ColorBoldSpan
                } else MusicChooseCorrectTextView.ColorBoldSpan(src.readInt())
            }

            fun newSpanArray(size: Int): Array<MusicChooseCorrectTextView.ColorBoldSpan?> {
                return arrayOfNulls(size)
            }

            companion object {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * Public static field, the name Android looks for when it rebuilds a Parcelable.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ColorBoldSpan> = ColorBoldSpanCreator()
        }
    }

    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
