package com.ss.android.ugc.sicily.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Comment panel that slides up from the bottom on open and back down on close. Each change of
 * visibility is reported to the listener, with true once the panel opens.
 */
@Metadata
public final class CommentPanelLayout extends FrameLayout {
    public static final long ANIMATION_DURATION = 250L;
    public Function1<? super Boolean, Unit> visibleChangedListener;
    public boolean panelVisible;

    public CommentPanelLayout(Context context) {
        super(context);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setVisibleChangedListener(Function1<? super Boolean, Unit> listener) {
        this.visibleChangedListener = listener;
    }

    public final void open() {
        if (this.panelVisible) {
            return;
        }
        this.panelVisible = true;
        setVisibility(View.VISIBLE);
        // Before the first layout the height is 0, so the panel then appears without sliding.
        animate().cancel();
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
        notifyVisibleChanged(true);
    }

    public final void close() {
        if (!this.panelVisible) {
            return;
        }
        this.panelVisible = false;
        animate().cancel();
        animate().translationY(getHeight()).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A reopen during the slide keeps the panel shown.
                if (!CommentPanelLayout.this.panelVisible) {
                    setVisibility(View.GONE);
                }
            }
        }).start();
        notifyVisibleChanged(false);
    }

    private void notifyVisibleChanged(boolean visible) {
        Function1<? super Boolean, Unit> listener = this.visibleChangedListener;
        if (listener != null) {
            listener.invoke(visible);
        }
    }
}
