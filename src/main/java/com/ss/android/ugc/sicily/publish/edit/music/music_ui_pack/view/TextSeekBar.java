/*
 * A LinearLayout that pairs a text label with a SeekBar, both inflated as its children, and keeps
 * the label showing the progress while positioned over the thumb. findChildViews, run from
 * onFinishInflate, expects the label at child 0 and the seek bar at child 1. The label is placed
 * once, on the first measure that gives the seek bar a width, and again after each touch dispatch
 * that this layout or a child handles.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TextSeekBar extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    public SeekBar seekBar;
    /**
     * Stays true until the label has been placed once after the seek bar gets a width.
     */
    public boolean pendingInitialLayout = true;
    public TextView valueLabel;

    public TextSeekBar(Context context) {
        super(context);
    }

    public TextSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Shows the progress in the label and centres the label above the thumb.
    private void updateLabelPosition() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60163).isSupported) {
            return;
        }
        int paddingLeft = this.seekBar.getPaddingLeft();
        int paddingRight = this.seekBar.getPaddingRight();
        int trackWidth = (this.seekBar.getMeasuredWidth() - paddingLeft) - paddingRight;
        int progress = this.seekBar.getProgress();
        this.valueLabel.setText(String.valueOf(progress));
        // Progress is treated as a percentage of the track. For example, paddings 10 and 10 with
        // width 220 give a track of 200; progress 25 puts the thumb at 60, and a 30-wide label
        // gets a left margin of 45.
        double labelLeft = (paddingLeft + (progress / 100.0 * trackWidth)) - (this.valueLabel.getMeasuredWidth() / 2.0d);
        LayoutParams layoutParams = new LayoutParams(this.valueLabel.getLayoutParams());
        // The fraction is truncated toward zero when cast to a margin.
        layoutParams.leftMargin = (int) labelLeft;
        // Setting new params requests a layout, so the label moves on the next pass.
        this.valueLabel.setLayoutParams(layoutParams);
    }

    private void findChildViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60160).isSupported) {
            return;
        }
        // The casts throw if the children are in a different order or of other types.
        this.valueLabel = (TextView) getChildAt(0);
        this.seekBar = (SeekBar) getChildAt(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 60159);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        // Only handled events update the label, so it follows drags on the seek bar.
        if (dispatchTouchEvent) {
            updateLabelPosition();
        }
        return dispatchTouchEvent;
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 60162).isSupported) {
            return;
        }
        super.onFinishInflate();
        findChildViews();
    }

    @Override
    public void onMeasure(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, 60161).isSupported) {
            return;
        }
        super.onMeasure(i, i2);
        // Skips the update while the seek bar has no width yet, where the position would be
        // meaningless, or once the first placement is done.
        if (this.seekBar.getMeasuredWidth() == 0 || !this.pendingInitialLayout) {
            return;
        }
        updateLabelPosition();
        this.pendingInitialLayout = false;
    }
}
