package com.ss.android.ugc.aweme.notification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The click listener is only stored and returned here. Nothing in this class calls it.
 */
@kotlin.Metadata
public final class InteractiveTabSwitchLayout extends LinearLayout {

    public interface OnItemClickListener {
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public OnItemClickListener onItemClickListener;
    public static final Companion Companion = new Companion(null);
    public InteractiveTabSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    // Bits 2 and 4 of the mask select the default attrs and style.
    public InteractiveTabSwitchLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public InteractiveTabSwitchLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces defStyleAttr with 0, so the 0 passed here has no effect.
        this(context, attributeSet, 0, 4, null);
    }

    public InteractiveTabSwitchLayout(Context context) {
        // Mask 6 sets both bits, giving null attrs and style 0.
        this(context, null, 0, 6, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
