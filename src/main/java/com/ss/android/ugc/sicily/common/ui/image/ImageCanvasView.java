/*
 * Draws the attached ImageView onto this view's canvas, offset by half the size difference on each
 * axis; with no ImageView set, it draws nothing. The ImageView's current width and height are
 * used, so one that has not been laid out is treated as zero-size.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * A helper view that draws the attached ImageView centered on its own canvas.
 */
public final class ImageCanvasView extends View {
    public static ChangeQuickRedirect quickRedirect;
    public ImageView imageView;

    public final void setImageView(ImageView view) {
        // No invalidate follows, so the new view only shows on a draw pass started elsewhere.
        this.imageView = view;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 48757).isSupported) {
            return;
        }
        canvas.save();
        ImageView view = this.imageView;
        // Example: this view 200 wide and the ImageView 120 wide give dx = 40; a larger ImageView
        // gives a negative offset and overflows on both sides.
        float dx = (getWidth() - (view != null ? view.getWidth() : 0)) / 2.0F;
        float dy = (getHeight() - (view != null ? view.getHeight() : 0)) / 2.0F;
        canvas.translate(dx, dy);
        if (view != null) {
            view.draw(canvas);
        }
        canvas.restore();
    }

    public ImageCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCanvasView(Context context) {
        this(context, null, 0);
    }
}
