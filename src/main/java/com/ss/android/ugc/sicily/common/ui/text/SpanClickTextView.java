/*
 * Text view that reacts to touches on clickable spans in its text and shows a pressed state on
 * mention spans. onTouchEvent lets the base view see the event first. On down it looks up the span
 * under the finger through getOffsetForTouch and findClickableSpan, marks a MentionSpanListener
 * found there as pressed and keeps it in pressedMentionListener. Move, up and cancel release that
 * press when the finger leaves the span or the gesture ends, and up consumes the event only if the
 * finger is still on it. justSpanClick, true by default, makes the base view's handling count as
 * not consumed.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

public class SpanClickTextView extends AppCompatTextView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The mention span currently shown as pressed; set on down and cleared by whichever later
     * event releases it.
     */
    public MentionTextView.MentionSpanListener pressedMentionListener;

    public SpanClickTextView(Context context) {
        super(context);
    }

    public SpanClickTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SpanClickTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private boolean isOffsetInSpan(int offset, Spanned spanned, Object span) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(offset), spanned, span}, this, quickRedirect, false, 48976);
        // Inclusive at both ends, so an offset equal to the span end still counts as inside.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : offset >= spanned.getSpanStart(span) && offset <= spanned.getSpanEnd(span);
    }

    /**
     * Returns -1 for a null event, a missing layout, a point outside the drawn bounds of its line,
     * or an error from the layout.
     */
    private int getOffsetForTouch(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 48975);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (motionEvent == null) {
            return -1;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int totalPaddingLeft = x - getTotalPaddingLeft();
        int totalPaddingTop = y - getTotalPaddingTop();
        int scrollX = totalPaddingLeft + getScrollX();
        int scrollY = totalPaddingTop + getScrollY();
        Layout layout = getLayout();
        if (layout == null) {
            return -1;
        }
        int lineForVertical = layout.getLineForVertical(scrollY);
        float touchX = (float) scrollX;
        // Rejects points beside the line's text, so taps on empty space next to a short line find
        // no span.
        if (touchX < layout.getLineLeft(lineForVertical) || touchX > layout.getLineRight(lineForVertical) || scrollY < layout.getLineTop(lineForVertical) || scrollY > layout.getLineBottom(lineForVertical)) {
            return -1;
        }
        int offsetForHorizontal;
        try {
            offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), touchX);
        } catch (Exception unused) {
            return -1;
        }
        layout.getOffsetForHorizontal(lineForVertical, touchX);
        // getOffsetForHorizontal snaps to the nearest character boundary, and stepping back one
        // when that boundary lies right of the touch picks the character under the finger. E.g. a
        // touch at x=23 between boundaries at 20 and 25 may snap to the one at 25, and moves back
        // to the character that starts at 20.
        return layout.getPrimaryHorizontal(offsetForHorizontal) > touchX ? offsetForHorizontal - 1 : offsetForHorizontal;
    }

    private <T extends ClickableSpan> T findClickableSpan(MotionEvent motionEvent, Class<T> cls) {
        boolean hasSpans;
        boolean found = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent, cls}, this, quickRedirect, false, 48972);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        Spanned spanned = (Spanned) getText();
        int offsetForTouch = getOffsetForTouch(motionEvent);
        if (offsetForTouch < 0) {
            return null;
        }
        // Queries the single character at the offset, and accepts the first span only if it really
        // contains the offset.
        ClickableSpan[] clickableSpanArr = spanned.getSpans(offsetForTouch, offsetForTouch + 1, cls);
        if (clickableSpanArr != null && clickableSpanArr.length > 0) {
            hasSpans = true;
        } else {
            hasSpans = false;
        }
        if (!hasSpans || !isOffsetInSpan(offsetForTouch, spanned, clickableSpanArr[0])) {
            found = false;
        }
        if (found) {
            return (T) clickableSpanArr[0];
        }
        return null;
    }

    /**
     * When true, the base view's handling never marks an event as consumed, so only hits on spans
     * do.
     */
    public boolean justSpanClick = true;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean handled;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 48973);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean consumed = true;
        try {
            // An exception from the base view is logged and treated as not handled.
            handled = super.onTouchEvent(motionEvent);
            if (!handled || this.justSpanClick) {
                handled = false;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            handled = false;
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            MentionTextView.MentionSpanListener mentionSpanListener = findClickableSpan(motionEvent, MentionTextView.MentionSpanListener.class);
            if (mentionSpanListener != null) {
                mentionSpanListener.setPressed(true);
                this.pressedMentionListener = mentionSpanListener;
                return true;
            } else if (findClickableSpan(motionEvent, ClickableSpan.class) != null) {
                return true;
            } else {
                return handled;
            }
        } else if (action != MotionEvent.ACTION_UP) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_CANCEL && this.pressedMentionListener != null) {
                    this.pressedMentionListener.setPressed(false);
                    this.pressedMentionListener = null;
                }
            } else if (this.pressedMentionListener != null && this.pressedMentionListener != findClickableSpan(motionEvent, MentionTextView.MentionSpanListener.class)) {
                // The finger left the pressed span.
                this.pressedMentionListener.setPressed(false);
                this.pressedMentionListener = null;
            }
            return handled;
        } else {
            // Up consumes the event only when the finger is still on the pressed mention.
            // Otherwise the stored press is cleared without consuming the event.
            if (this.pressedMentionListener == null || this.pressedMentionListener != findClickableSpan(motionEvent, MentionTextView.MentionSpanListener.class)) {
                if (this.pressedMentionListener != null) {
                    this.pressedMentionListener.setPressed(false);
                    this.pressedMentionListener = null;
                }
                return handled;
            }
            this.pressedMentionListener.setPressed(false);
            this.pressedMentionListener = null;
            return consumed;
        }
    }

    public void setJustSpanClick(boolean justSpanClick) {
        this.justSpanClick = justSpanClick;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48974);
        if (proxy.isSupported) {
            return (AccessibilityNodeInfo) proxy.result;
        }
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
