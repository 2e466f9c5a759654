/*
 * Tracks one pressed clickable span per gesture. ACTION_DOWN lays a highlight over the span under
 * the finger, and ACTION_UP clicks it only if the finger is still on that same span. A cancel or a
 * long press removes the highlight, and events still reach the superclass for the view's own press
 * handling.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that handles touches on its clickable spans itself, without a movement method, so the
 * view keeps its own long press. A pressed span is marked with getCharStyle() until the touch
 * ends; a long press goes to triggerLongClick().
 */
public class SpanInterceptNoTextView extends AppCompatTextView {
    /**
     * Both fields are set together on a down over a span and cleared together by releaseSpan.
     */
    private ClickableSpan pressedSpan;
    private CharacterStyle pressedStyle;

    public SpanInterceptNoTextView(Context context) {
        super(context);
    }

    public SpanInterceptNoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanInterceptNoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The style laid over a span while it is pressed. */
    public CharacterStyle getCharStyle() {
        // A new object is made for each press, so removing it clears only that press's highlight.
        return new BackgroundColorSpan(getHighlightColor());
    }

    /** Called on a long press of the view. */
    public void triggerLongClick() {
        // Calls the superclass directly, so this does not recurse back into the override below.
        super.performLongClick();
    }

    @Override
    public boolean performLongClick() {
        // Releasing first clears pressedSpan, so the following ACTION_UP does not also click the
        // span.
        releaseSpan();
        triggerLongClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        // Plain String text cannot hold the highlight, so it gets ordinary handling.
        if (!(text instanceof Spannable)) {
            return super.onTouchEvent(event);
        }
        Spannable spannable = (Spannable) text;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ClickableSpan span = findSpan(spannable, event);
                if (span != null) {
                    pressedSpan = span;
                    pressedStyle = getCharStyle();
                    // Exclusive on both ends, so text inserted at the span's edges does not widen
                    // the highlight.
                    spannable.setSpan(pressedStyle, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case MotionEvent.ACTION_UP:
                ClickableSpan clicked = pressedSpan;
                releaseSpan();
                if (clicked != null && clicked == findSpan(spannable, event)) {
                    // The superclass sees the up first so the view's press state ends; returning
                    // true skips the call below.
                    super.onTouchEvent(event);
                    clicked.onClick(this);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseSpan();
                break;
            default:
                break;
        }
        // ACTION_MOVE also lands here, so the highlight stays on even if the finger slides off the
        // span.
        return super.onTouchEvent(event);
    }

    private ClickableSpan findSpan(Spannable spannable, MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates; for example, touch x 50 with total left
        // padding 12 and scroll 0 gives 38.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // getLineForVertical clamps to the first or last line, so only this check rules out a
        // touch past the end of a short line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = spannable.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private void releaseSpan() {
        if (pressedStyle != null && getText() instanceof Spannable) {
            ((Spannable) getText()).removeSpan(pressedStyle);
        }
        pressedSpan = null;
        pressedStyle = null;
    }
}
