// Stands for the exview UI library's ExPanel: a panel kept in a ViewStub that is inflated the first
// time it is needed (inflate, or setVisibility(VISIBLE)); bindView then receives the inflated view.
package com.ss.android.ugc.exview;

import android.view.View;
import android.view.ViewStub;

public class ExPanel {
    private final ViewStub viewStub;
    private View contentView;

    public ExPanel(ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    public final boolean isInflated() {
        return contentView != null;
    }

    public final View inflate() {
        if (contentView == null) {
            contentView = viewStub.inflate();
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ExPanel.this.onViewDetachedFromWindow(v);
                }
            });
            bindView(contentView);
        }
        return contentView;
    }

    /**
     * The inflated view, or null before inflation.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Called once, with the inflated view.
     */
    public void bindView(View view) {
    }

    /**
     * Called when the inflated view leaves its window.
     */
    public void onViewDetachedFromWindow(View v) {
    }

    /**
     * Inflates the panel when needed and makes it visible.
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            inflate();
        }
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    /**
     * The inflated view's visibility; GONE before inflation.
     */
    public int getVisibility() {
        return contentView != null ? contentView.getVisibility() : View.GONE;
    }
}
