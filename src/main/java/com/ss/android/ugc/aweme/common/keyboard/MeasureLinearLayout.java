package com.ss.android.ugc.aweme.common.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that works out on each measure whether the soft keyboard covers the window, from
 * the window's visible frame, and tells the observers of getKeyBoardObservable when that changes.
 */
public class MeasureLinearLayout extends LinearLayout {
    private final KeyBoardObservable keyBoardObservable = new KeyBoardObservable();
    private final Rect visibleFrame = new Rect();

    public MeasureLinearLayout(Context context) {
        super(context);
    }

    public MeasureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyBoardObservable getKeyBoardObservable() {
        return keyBoardObservable;
    }

    /**
     * Measures again, so a keyboard change that brought no new measure is still reported.
     */
    public void remeasure() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View root = getRootView();
        if (root != null && root.getHeight() > 0) {
            getWindowVisibleDisplayFrame(visibleFrame);
            int covered = root.getHeight() - visibleFrame.bottom;
            // Less than a fifth of the screen is taken for system bars, not a keyboard.
            boolean visible = covered > root.getHeight() / 5;
            keyBoardObservable.update(visible, visible ? covered : 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The keyboard listeners of one layout; each change of visibility or height is told once.
     */
    public static class KeyBoardObservable {
        private final List<KeyboardVisibilityListener> observers = new ArrayList<>();
        private boolean visible;
        private int height;

        public void register(KeyboardVisibilityListener listener) {
            if (listener != null && !observers.contains(listener)) {
                observers.add(listener);
            }
        }

        public void unregister(KeyboardVisibilityListener listener) {
            observers.remove(listener);
        }

        public void update(boolean visible, int height) {
            if (visible == this.visible && height == this.height) {
                return;
            }
            this.visible = visible;
            this.height = height;
            for (KeyboardVisibilityListener listener : new ArrayList<>(observers)) {
                listener.onKeyboardVisibilityChanged(visible, height);
            }
        }
    }
}
