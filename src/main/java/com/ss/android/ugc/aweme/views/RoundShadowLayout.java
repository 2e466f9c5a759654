/*
 * Draws a rounded-rectangle shadow behind a FrameLayout's children by rendering it into a bitmap
 * that becomes the view's background. initAttributes reads the corner radii and the shadow blur
 * radius, color and x/y offsets. It then pads the layout by the blur plus the offset on each axis,
 * so children sit inside the shadow. Each onSizeChanged with a positive size and a positive blur
 * rebuilds the bitmap through updateBackground and createShadowBitmap, which reuse the shared
 * rect, path and paint fields.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RoundShadowLayout extends FrameLayout {

    /**
     * Shadow settings from the attributes: shadowRadius is the blur in whole pixels, and shadowDx
     * and shadowDy are the offsets. Padding is derived from them only in initAttributes.
     */
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float shadowDy;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused on every redraw: contentRect is overwritten by set(), path is reset before use, and
     * the paint is set up again on each call.
     */
    public RectF contentRect;
    public Path path;
    public Paint shadowPaint;
    /**
     * Eight values in the order Path.addRoundRect expects, as x/y pairs for top-left, top-right,
     * bottom-right and bottom-left; each corner uses one value for both x and y.
     */
    public float[] cornerRadii;

    /**
     * Allocates a new bitmap of the full view size on each call and wraps it as the background
     * drawable.
     */
    private void updateBackground(int width, int height) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 41834).isSupported) {
            return;
        }
        Bitmap shadowBitmap = createShadowBitmap(width, height, shadowRadius, shadowDx, shadowDy, shadowColor);
        setBackground(new BitmapDrawable(getResources(), shadowBitmap));
    }

    public RoundShadowLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundShadowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // These stay 0 when attributeSet is null, giving square corners; shadowRadius also stays 0
        // then, so onSizeChanged never draws a shadow.
        float topLeftRadius = 0;
        float topRightRadius = 0;
        float bottomRightRadius = 0;
        float bottomLeftRadius = 0;
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 41836).isSupported) {
            return;
        }
        if (attributeSet != null) {
            // The indices below refer to positions in this requested array, and each getter's
            // second argument is its fallback.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{2130968786, 2130968789, 2130969551, 2130969646, 2130969648, 2130969650, 2130969651, 2130969935, 2130969937});
            // the general corner radius is the fallback for each single corner
            float cornerRadius = obtainStyledAttributes.getDimension(2, 0.0f);
            // Example: a general radius of 8 with only top-left set to 16 gives 16 at top-left and
            // 8 at the other three corners.
            topLeftRadius = obtainStyledAttributes.getDimension(7, cornerRadius);
            topRightRadius = obtainStyledAttributes.getDimension(8, cornerRadius);
            bottomLeftRadius = obtainStyledAttributes.getDimension(0, cornerRadius);
            bottomRightRadius = obtainStyledAttributes.getDimension(1, cornerRadius);
            // The blur is rounded to whole pixels, while the offsets keep their fractional values.
            shadowRadius = (float) obtainStyledAttributes.getDimensionPixelSize(4, 0);
            shadowColor = obtainStyledAttributes.getColor(3, 0x88757575);
            shadowDx = obtainStyledAttributes.getDimension(5, 0.0f);
            shadowDy = obtainStyledAttributes.getDimension(6, 0.0f);
            obtainStyledAttributes.recycle();
        }
        this.cornerRadii = new float[8];
        this.cornerRadii[0] = topLeftRadius;
        this.cornerRadii[1] = topLeftRadius;
        this.cornerRadii[2] = topRightRadius;
        this.cornerRadii[3] = topRightRadius;
        this.cornerRadii[4] = bottomRightRadius;
        this.cornerRadii[5] = bottomRightRadius;
        this.cornerRadii[6] = bottomLeftRadius;
        this.cornerRadii[7] = bottomLeftRadius;
        this.contentRect = new RectF();
        this.path = new Path();
        this.shadowPaint = new Paint();
        // The padding equals the blur plus the absolute offset on each axis, truncated to an int,
        // which matches the inset in createShadowBitmap. Example: radius 10, dx -4 and dy 6 give
        // 14 on the left and right and 16 on the top and bottom.
        int abs = (int) (shadowRadius + Math.abs(shadowDx));
        int abs2 = (int) (shadowRadius + Math.abs(shadowDy));
        setPadding(abs, abs2, abs, abs2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 41835).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // No background is set while the blur is 0, even when offsets are given; a zero width or
        // height is skipped because Bitmap.createBitmap rejects it.
        if (w > 0 && h > 0 && shadowRadius > 0.0f) {
            updateBackground(w, h);
        }
    }

    /**
     * Fills a rounded rectangle in the shadow color and adds a shadow layer of the same color, so
     * the shape and its blurred, offset copy both land in the bitmap.
     */
    private Bitmap createShadowBitmap(int width, int height, float radius, float dx, float dy, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(radius), Float.valueOf(dx), Float.valueOf(dy), Integer.valueOf(color)}, this, changeQuickRedirect, false, 41833);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The rect is inset by the blur, then by the absolute offset on both sides of each axis;
        // both sign branches below do the same, so the inset is symmetric. Example: 200x100 with
        // radius 10, dx 4 and dy -6 gives left 14, right 186, top 16 and bottom 84.
        this.contentRect.set(radius, radius, width - radius, height - radius);
        if (dy > 0.0f) {
            contentRect.top += dy;
            contentRect.bottom -= dy;
        } else if (dy < 0.0f) {
            contentRect.top += Math.abs(dy);
            contentRect.bottom -= Math.abs(dy);
        }
        if (dx > 0.0f) {
            contentRect.left += dx;
            contentRect.right -= dx;
        } else if (dx < 0.0f) {
            contentRect.left += Math.abs(dx);
            contentRect.right -= Math.abs(dx);
        }
        Paint paint = this.shadowPaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // In the layout editor the shadow layer is left out, so the preview shows only the flat
        // filled shape.
        if (!isInEditMode()) {
            paint.setShadowLayer(radius, dx, dy, color);
        }
        // The reset is needed because path is shared; without it, each resize would add another
        // rectangle to the same path.
        this.path.reset();
        this.path.addRoundRect(this.contentRect, this.cornerRadii, Path.Direction.CW);
        canvas.drawPath(this.path, this.shadowPaint);
        return createBitmap;
    }
}
