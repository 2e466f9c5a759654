/*
 * Movement method, shared through INSTANCE, that turns taps on a ClickableSpan into clicks. On
 * down or up it maps the touch point to a text offset through the view's Layout, and consumes the
 * event if any ClickableSpan is found there. On up it clicks the first such span, but only when
 * the touch lies within the measured width of that line. Other actions, and touches where no span
 * is found, return false.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ClickableSpanMovementMethod extends BaseMovementMethod {
    public static final ClickableSpanMovementMethod INSTANCE = new ClickableSpanMovementMethod();
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, spannable, motionEvent}, this, quickRedirect, false, 48971);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Moves and cancels are left to other handlers.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Removing padding and adding scroll puts the point in layout coordinates; e.g. a tap at
        // x=50 with 16 px of left padding and no scroll lands at 34.
        int totalPaddingLeft = x - textView.getTotalPaddingLeft();
        int totalPaddingTop = y - textView.getTotalPaddingTop();
        int scrollX = totalPaddingLeft + textView.getScrollX();
        int scrollY = totalPaddingTop + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        float touchX = (float) scrollX;
        int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, touchX);
        ClickableSpan[] clickableSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
        if (clickableSpanArr.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                int lineStart = layout.getLineStart(lineForVertical);
                int lineEnd = layout.getLineEnd(lineForVertical);
                // Only click when the touch lies within the drawn text of the line.
                if (touchX - layout.getLineLeft(lineForVertical) <= textView.getPaint().measureText(textView.getText().subSequence(lineStart, lineEnd).toString())) {
                    // Only the first span returned is clicked, even when several overlap.
                    clickableSpanArr[0].onClick(textView);
                }
            }
            return true;
        }
        return false;
    }
}
