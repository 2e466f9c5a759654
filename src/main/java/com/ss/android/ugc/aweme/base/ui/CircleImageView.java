/*
 * Shows an image as a circle in one of two ways. Outside circle mode, init sets the drawee
 * hierarchy to round as a circle with center-crop scaling, and drawing goes to the superclass. In
 * circle mode, updateBitmap renders the current drawable into an offscreen bitmap wrapped in a
 * BitmapShader, and onDraw paints a shaded circle. The dirty flag links image loading to drawing:
 * the final-image callback and setController set it, the next onDraw rebuilds before painting, and
 * onSizeChanged rebuilds directly.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class CircleImageView extends DraweeBaseView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Paint that carries the BitmapShader; anti-aliasing and the shader are set each time the
     * offscreen bitmap is reallocated.
     */
    public Paint paint = new Paint();
    public Bitmap bitmap;
    public BitmapShader shader;
    /**
     * Canvas backed by bitmap; onDraw draws the drawable into it so the shader samples the latest
     * pixels.
     */
    public Canvas canvas;
    public Drawable drawable;
    /**
     * Half the offscreen bitmap's width, used as the circle radius in onDraw.
     */
    public int radius;
    // Set when a new image arrives; the circle bitmap is rebuilt on the next draw.
    public volatile boolean dirty = true;
    /**
     * Off by default, so unless setCircleMode(true, ...) is called the view relies on the
     * hierarchy's circular rounding.
     */
    public boolean circleMode = false;

    /**
     * Only onFinalImageSet acts, so an intermediate image does not trigger a rebuild.
     */
    public ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        public static ChangeQuickRedirect quickRedirect;

        public final void a(String str, ImageInfo imageInfo) {
        }

        @Override
        public final void onRelease(String str) {
        }

        @Override
        public final void onIntermediateImageSet(String str, ImageInfo imageInfo) {
        }

        @Override
        public final void onFinalImageSet(String str, ImageInfo imageInfo, Animatable animatable) {
            // When the patch proxy reports support, the method returns without running its body;
            // the same check opens the other patched methods here.
            if (PatchProxy.proxy(new Object[]{str, imageInfo, animatable}, this, quickRedirect, false, 3467).isSupported) {
                return;
            }
            dirty = true;
        }

        @Override
        public final void onIntermediateImageFailed(String str, Throwable th) {
        }
    };

    @Override
    public ControllerListener<ImageInfo> getControllerListener() {
        return this.controllerListener;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3470).isSupported) {
            return;
        }
        super.init();
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // Does nothing until circle mode is on and the view has a positive size, which is not yet
        // true during init.
        updateBitmap();
    }

    private void updateBitmap() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3468).isSupported) {
            return;
        }
        if (circleMode) {
            this.drawable = getDrawable();
            // Without a drawable or with a zero width or height there is nothing to render, so the
            // existing bitmap stays as it is.
            if (this.drawable != null && getWidth() > 0 && getHeight() > 0) {
                // A drawable whose opacity is -1 keeps the smaller RGB_565 format; every other
                // opacity gets ARGB_8888 to keep alpha.
                Bitmap.Config config = this.drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                int intrinsicWidth = this.drawable.getIntrinsicWidth();
                int intrinsicHeight = this.drawable.getIntrinsicHeight();
                // Drawables with no intrinsic size report zero or less, so the view's own size is
                // used; a 200x150 view gives a 200x150 bitmap.
                if (intrinsicWidth <= 0) {
                    intrinsicWidth = getWidth();
                }
                if (intrinsicHeight <= 0) {
                    intrinsicHeight = getHeight();
                }
                // Reallocates only when the target size differs from the current bitmap; the old
                // one is recycled first so its pixels are released.
                if (this.bitmap == null || intrinsicWidth != this.bitmap.getWidth() || intrinsicHeight != this.bitmap.getHeight()) {
                    if (this.bitmap != null && !this.bitmap.isRecycled()) {
                        this.bitmap.recycle();
                    }
                    // For a 200x150 bitmap the radius is 100, taken from the width alone.
                    this.radius = intrinsicWidth / 2;
                    this.bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
                    this.canvas = new Canvas(this.bitmap);
                    this.drawable.setBounds(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
                    this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    this.paint.setAntiAlias(true);
                    this.paint.setShader(this.shader);
                } else if (this.canvas != null) {
                    this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                }
            }
        }
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public CircleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void setController(DraweeController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, quickRedirect, false, 3469).isSupported) {
            return;
        }
        if (circleMode) {
            dirty = true;
            // Clearing the drawable before the new controller is attached means the next draw,
            // with dirty set, rebuilds from the incoming image.
            setImageDrawable(null);
        }
        super.setController(controller);
    }

    /**
     * Only switches the flag; dirty is not touched, so the bitmap is rebuilt only if an image or
     * controller change has already set it.
     */
    public void setCircleMode(final boolean isCircleMode, boolean isInvalidate) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isCircleMode ? (byte) 1 : (byte) 0), Byte.valueOf(isInvalidate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 3471).isSupported) {
            return;
        }
        this.circleMode = isCircleMode;
        if (isInvalidate) {
            // Posting defers the invalidate to the view's message queue, so it takes effect after
            // the current work on that thread.
            post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3466).isSupported) {
                        return;
                    }
                    invalidate();
                }
            });
        }
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, this, quickRedirect, false, 3472).isSupported) {
            return;
        }
        super.onSizeChanged(i, i2, i3, i4);
        // A new view size can change the fallback bitmap size, so the bitmap is rebuilt at once.
        updateBitmap();
    }

    @Override
    public void onDraw(Canvas canvas2) {
        if (PatchProxy.proxy(new Object[]{canvas2}, this, quickRedirect, false, 3473).isSupported) {
            return;
        }
        if (circleMode) {
            // The flag is cleared after the rebuild, so a later image arrival sets it again and
            // forces another rebuild.
            if (dirty) {
                updateBitmap();
                dirty = false;
            }
            if (!(this.drawable == null || this.canvas == null)) {
                // Redraws the drawable into the offscreen bitmap on every frame so animated or
                // updated content reaches the shader.
                this.drawable.draw(this.canvas);
            }
            // The circle is centered in the view with the bitmap's radius; for a 200x200 view and
            // bitmap that is center (100, 100), radius 100.
            canvas2.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (float) this.radius, this.paint);
        } else {
            super.onDraw(canvas2);
        }
    }
}
