package com.ss.android.ugc.sicily.comment.input.at.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel of the @ lists above the comment input. It slides down when hidden; while it slides, taps
 * on its items and search updates from the input are ignored.
 */
public class CommentAtSearchLayout extends LinearLayout {
    /**
     * Extra height in dp that the controller adds to the panel height.
     */
    public int adjustMargin;
    public boolean blockSearchUpdate;
    public boolean blockItemClick;
    private int initHeight;
    private boolean shown;

    public CommentAtSearchLayout(Context context) {
        super(context);
    }

    public CommentAtSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentAtSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The full height of the panel, which is also how far it slides when hidden.
     */
    public void setInitValue(int height) {
        this.initHeight = height;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        if (shown) {
            animate().setListener(null).cancel();
            setTranslationY(0f);
            setVisibility(VISIBLE);
            this.blockItemClick = false;
            this.blockSearchUpdate = false;
        }
    }

    public void hide() {
        if (!this.shown) {
            return;
        }
        this.shown = false;
        this.blockItemClick = true;
        this.blockSearchUpdate = true;
        animate().translationY(this.initHeight > 0 ? this.initHeight : getHeight()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                setVisibility(GONE);
                setTranslationY(0f);
                blockItemClick = false;
                blockSearchUpdate = false;
            }
        }).start();
    }
}
