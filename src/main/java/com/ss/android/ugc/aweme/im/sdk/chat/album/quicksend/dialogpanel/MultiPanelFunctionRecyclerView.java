/*
 * A RecyclerView that takes over a touch gesture once it moves further horizontally than
 * vertically. It asks its parent to stop intercepting so the sideways drag stays with the list.
 * The start point is recorded on down and compared on each move, and the parent is released again
 * on up or cancel.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MultiPanelFunctionRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public int lastTouchX;
    public int touchStartX;
    public int touchStartY;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MultiPanelFunctionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Default-argument constructor: mask bit 2 replaces attrs with null and mask bit 4 replaces
     * defStyleAttr with 0.
     */
    public MultiPanelFunctionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MultiPanelFunctionRecyclerView(Context context) {
        // Mask 6 is 2|4, so both attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    public MultiPanelFunctionRecyclerView(Context context, AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr, so the given attrs are kept.
        this(context, attrs, 0, 4, null);
    }

    // Claims horizontal drags so the parent does not intercept them.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12207);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int nowX = (int) event.getX();
        int nowY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = nowX;
                this.touchStartX = this.lastTouchX;
                this.touchStartY = nowY;
                break;
            case MotionEvent.ACTION_UP:
                ViewParent parent = getParent();
                // Lets the parent intercept again, so the next gesture is not locked to this list.
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the gesture start, not the previous move. For example,
                // a start at (100,100) and a move to (130,110) give 30 > 10, so the list
                // intercepts. Equal distances do not count as horizontal.
                if (Math.abs(nowX - this.touchStartX) > Math.abs(nowY - this.touchStartY)) {
                    ViewParent parent2 = getParent();
                    parent2.requestDisallowInterceptTouchEvent(true);
                    // Returning true takes the gesture from child views, and later events go to
                    // this view's own touch handling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                ViewParent parent3 = getParent();
                parent3.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Down, up, cancel and mostly vertical moves fall through to RecyclerView's normal
        // interception.
        return super.onInterceptTouchEvent(event);
    }
}
