/*
 * Text field that stores mentions as MentionSpan color spans over the text; getMentionText gathers
 * them and sorts them by start offset. The public color and typeface fields have plain getters and
 * no setters, so callers write the fields directly.
 */
package com.ss.android.ugc.sicily.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtEditText;

import java.util.Arrays;

/**
 * Edit text holding mentions as MentionSpans; MentionInserter reads its colors and typeface.
 */
public class MentionEditText extends DmtEditText {
    public int mMentionTextColor = Color.parseColor("#FFFACE15");
    public int mStarAtlasMentionTextColor = Color.parseColor("#FFFACE15");
    /**
     * 0 adds no StyleSpan to an inserted mention.
     */
    public int mentionTextTypeface;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getMMentionTextColor() {
        return mMentionTextColor;
    }

    public final int getMStarAtlasMentionTextColor() {
        return mStarAtlasMentionTextColor;
    }

    public final int getMentionTextTypeface() {
        return mentionTextTypeface;
    }

    /**
     * The mention spans of the text, in text order.
     */
    public final MentionSpan[] getMentionText() {
        Editable text = getText();
        if (text == null) {
            // No text gives an empty array, not null, so callers can loop without a check.
            return new MentionSpan[0];
        }
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        // Sorting by start offset puts the spans in text order: spans starting at 7 and at 0 come
        // back as 0, then 7.
        Arrays.sort(spans, (first, second) -> text.getSpanStart(first) - text.getSpanStart(second));
        return spans;
    }

    public static class MentionSpan extends ForegroundColorSpan {
        public final MentionSpanParam param;
        public boolean isStarAtlas;

        public MentionSpan(MentionSpanParam param) {
            // The color is fixed from param.color when the span is built; a later setStarAtlas
            // does not change it.
            super(param.color);
            this.param = param;
        }

        public final void setStarAtlas(boolean starAtlas) {
            this.isStarAtlas = starAtlas;
        }
    }
}
