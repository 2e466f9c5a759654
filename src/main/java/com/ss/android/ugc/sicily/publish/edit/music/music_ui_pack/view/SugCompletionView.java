/*
 * An image view that calls a KeyboardDismissHandler when a finger on it moves farther than the
 * system touch slop outside its bounds; the event still goes through normal dispatch afterwards.
 * touchSlop is read once at construction and used as the outward margin in isWithinBounds. Without
 * a handler, no check is made.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SugCompletionView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    public KeyboardDismissHandler keyboardDismissHandler;
    public int touchSlop;

    public interface KeyboardDismissHandler {
        void onKeyboardDismiss();

        void onKeyboardStateChanged(boolean z);
    }

    public SugCompletionView(Context context) {
        this(context, null);
    }

    public SugCompletionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SugCompletionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 60158).isSupported) {
            return;
        }
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes coordinates local to the view and widens its bounds by the given slop on every side:
     * with width 100 and slop 8, x from -8 up to but not including 108 counts as inside.
     */
    public boolean isWithinBounds(float f, float f2, float f3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Float(f3)}, this, patchRedirect, false, 60157);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        float f4 = -f3;
        return f >= f4 && f2 >= f4 && f < ((float) (getRight() - getLeft())) + f3 && f2 < ((float) (getBottom() - getTop())) + f3;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 60156);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.keyboardDismissHandler != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            // Only ACTION_MOVE is checked, so the handler can be called on every move event while
            // the finger stays outside, not just once.
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE && !isWithinBounds(x, y, this.touchSlop)) {
                    this.keyboardDismissHandler.onKeyboardDismiss();
                }
            }
        }
        // The handler never swallows the event; the superclass result is returned as is.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void setKeyboardDismissHandler(KeyboardDismissHandler keyboardDismissHandler) {
        this.keyboardDismissHandler = keyboardDismissHandler;
    }
}
