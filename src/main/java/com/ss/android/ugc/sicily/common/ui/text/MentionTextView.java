package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;

import java.util.List;

/**
 * Text view that turns the @user and #hashtag segments of its text, given as text extras, into
 * clickable spans drawn in the span color.
 */
public class MentionTextView extends SpanClickTextView {
    /**
     * Null keeps the text color for the spans.
     */
    public Integer spanColor;
    /**
     * Typeface style of the spans, e.g. Typeface.BOLD; 0 keeps the text's own.
     */
    public int spanStyle;
    public OnSpanClickListener onSpanClickListener;
    public OnSpanLongClickListener onSpanLongClickListener;
    /**
     * The span a long press went to; its click at the end of the same gesture is dropped.
     */
    public MentionSpanListener longClickedSpan;

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MentionTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setSpanColor(int color) {
        this.spanColor = color;
        invalidate();
    }

    public void setSpanStyle(int style) {
        this.spanStyle = style;
        invalidate();
    }

    public void setOnSpanClickListener(OnSpanClickListener listener) {
        this.onSpanClickListener = listener;
    }

    /**
     * A listener makes the view long-clickable, so a long press over a span reaches it.
     */
    public void setOnSpanLongClickListener(OnSpanLongClickListener listener) {
        this.onSpanLongClickListener = listener;
        if (listener != null) {
            setLongClickable(true);
        }
    }

    /**
     * Puts a span on the current text over each extra the filter does not drop. Offsets are
     * clamped to the text; an extra left empty by that gets no span.
     */
    public void setTextExtras(List<? extends TextExtraStruct> textExtras, SpanFilter filter) {
        CharSequence text = getText();
        if (text == null || text.length() == 0 || textExtras == null || textExtras.isEmpty()) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int length = spannable.length();
        for (TextExtraStruct textExtra : textExtras) {
            if (textExtra == null || (filter != null && filter.filter(textExtra))) {
                continue;
            }
            int start = Math.max(textExtra.start, 0);
            int end = Math.min(textExtra.end, length);
            if (start >= end) {
                continue;
            }
            spannable.setSpan(new MentionSpanListener(textExtra), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.longClickedSpan = null;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean performLongClick() {
        MentionSpanListener pressed = this.pressedMentionListener;
        if (pressed != null && this.onSpanLongClickListener != null) {
            this.longClickedSpan = pressed;
            this.onSpanLongClickListener.onSpanLongClick(pressed.textExtra);
            return true;
        }
        return super.performLongClick();
    }

    /**
     * Decides which extras get no span: true drops the extra.
     */
    public interface SpanFilter {
        boolean filter(TextExtraStruct textExtraStruct);
    }

    public interface OnSpanClickListener {
        void onSpanClick(View view, TextExtraStruct textExtraStruct);
    }

    public interface OnSpanLongClickListener {
        void onSpanLongClick(TextExtraStruct textExtraStruct);
    }

    /**
     * Span over one extra; drawn in the span color without underline, at half alpha while pressed.
     */
    public class MentionSpanListener extends ClickableSpan {
        public final TextExtraStruct textExtra;
        public boolean pressed;

        public MentionSpanListener(TextExtraStruct textExtra) {
            this.textExtra = textExtra;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
            invalidate();
        }

        @Override
        public void onClick(View view) {
            if (longClickedSpan == this) {
                longClickedSpan = null;
                return;
            }
            if (onSpanClickListener != null) {
                onSpanClickListener.onSpanClick(view, this.textExtra);
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            if (spanColor != null) {
                textPaint.setColor(spanColor.intValue());
            }
            if (spanStyle != 0) {
                textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), spanStyle));
            }
            if (this.pressed) {
                textPaint.setAlpha(textPaint.getAlpha() / 2);
            }
            textPaint.setUnderlineText(false);
        }
    }
}
