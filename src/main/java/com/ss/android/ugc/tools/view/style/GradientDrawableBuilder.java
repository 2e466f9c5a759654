/*
 * Collects optional GradientDrawable settings through chained setters and turns them into a new
 * GradientDrawable in build(). Each boxed field stays null until it is set, and build() applies
 * only the non-null ones, so unset properties keep GradientDrawable's own defaults; per-corner
 * radii instead use the shared EMPTY_FLOATS array as their unset marker. Instances come from the
 * static builder field, whose build() returns a fresh, empty GradientDrawableBuilder on every
 * call. The setters other than setCornerRadii, and both build methods, first call PatchProxy.proxy
 * and return its result instead when it reports isSupported.
 */
package com.ss.android.ugc.tools.view.style;

import android.graphics.drawable.GradientDrawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GradientDrawableBuilder {
    /**
     * Holds no settings of its own; it only hands out new GradientDrawableBuilder instances, so
     * callers never share state through it.
     */
    public static final Builder builder;
    /**
     * Unset marker for cornerRadii, compared by identity in build().
     */
    public static final float[] EMPTY_FLOATS = new float[0];
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts as EMPTY_FLOATS so that build() skips setCornerRadii until another array is stored
     * here.
     */
    public float[] cornerRadii = EMPTY_FLOATS;
    /**
     * Boxed so that null means "not set"; build() passes each non-null value to the matching
     * GradientDrawable setter.
     */
    public Float cornerRadius;
    public Integer color;
    /**
     * None of the setters here writes colors or orientation, so build() applies them only if they
     * are assigned directly.
     */
    public int[] colors;
    public GradientDrawable.Orientation orientation;
    public Integer shape;
    public Integer strokeColor;
    /**
     * Must be non-null whenever strokeColor is, because build() unboxes it as soon as strokeColor
     * is set; setStroke assigns both together.
     */
    public Integer strokeWidth;
    public Integer width;
    public Integer height;

    public GradientDrawableBuilder() {
    }

    static {
        GradientDrawableBuilder.Builder builder2 = new Builder(null);
        builder = builder2;
    }

    public final GradientDrawableBuilder setShape(int shape) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(shape)}, this, patchRedirect, false, 71652);
        // When the proxy reports isSupported, its result is returned in place of this setter's own
        // effect.
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        this.shape = Integer.valueOf(shape);
        return this;
    }

    public final GradientDrawableBuilder setColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, patchRedirect, false, 71647);
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        this.color = Integer.valueOf(color);
        return this;
    }

    /**
     * Stores colour and width as a pair; build() later passes them to GradientDrawable.setStroke
     * in width-then-colour order.
     */
    public final GradientDrawableBuilder setStroke(int color, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color), Integer.valueOf(width)}, this, patchRedirect, false, 71653);
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        this.strokeColor = color;
        this.strokeWidth = width;
        return this;
    }

    public final GradientDrawableBuilder setCornerRadius(float radius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(radius)}, this, patchRedirect, false, 71646);
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        this.cornerRadius = Float.valueOf(radius);
        return this;
    }

    /**
     * Stores the caller's array itself, so changes made to it before build() reach the drawable.
     * Any array other than EMPTY_FLOATS, null included, is later passed to
     * GradientDrawable.setCornerRadii.
     */
    public final GradientDrawableBuilder setCornerRadii(float[] radii) {
        this.cornerRadii = radii;
        return this;
    }

    public final GradientDrawable build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71648);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        // A new drawable is created on each call, so repeated build() calls return separate
        // drawables with the same settings.
        GradientDrawable drawable = new GradientDrawable();
        Integer shapeValue = this.shape;
        if (shapeValue != null) {
            drawable.setShape(shapeValue.intValue());
        }
        Integer colorValue = this.color;
        if (colorValue != null) {
            drawable.setColor(colorValue.intValue());
        }
        int[] colorsValue = this.colors;
        if (colorsValue != null) {
            // colors is applied after color, so when both are set the gradient call is the later
            // one.
            drawable.setColors(colorsValue);
        }
        Integer strokeColorValue = this.strokeColor;
        if (strokeColorValue != null) {
            drawable.setStroke(strokeWidth.intValue(), strokeColorValue.intValue());
        }
        Number widthValue = width;
        Integer heightValue = height;
        if (widthValue != null) {
            // Size is applied only when width is set. A height on its own has no effect, and a
            // missing height is passed as -1, GradientDrawable's unset size.
            drawable.setSize(widthValue.intValue(), heightValue != null ? heightValue.intValue() : -1);
        }
        Number radiusValue = cornerRadius;
        if (radiusValue != null) {
            drawable.setCornerRadius(radiusValue.floatValue());
        }
        float[] radii = this.cornerRadii;
        // The shared empty array marks "no per-corner radii set".
        if (radii != EMPTY_FLOATS) {
            // This runs after setCornerRadius, so when both are set the per-corner call is the
            // last one made.
            drawable.setCornerRadii(radii);
        }
        GradientDrawable.Orientation orientationValue = this.orientation;
        if (orientationValue != null) {
            drawable.setOrientation(orientationValue);
        }
        return drawable;
    }

    /**
     * The marker argument is ignored; this delegates to the no-argument constructor and is the
     * constructor Builder.build() uses.
     */
    public GradientDrawableBuilder(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @Metadata
    public static final class Builder {
        public static ChangeQuickRedirect patchRedirect;

        public Builder() {
        }

        public final GradientDrawableBuilder build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 71645);
            if (result.isSupported) {
                return (GradientDrawableBuilder) result.result;
            }
            // Each call returns a new builder with every field at its default.
            return new GradientDrawableBuilder(null);
        }

        public Builder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
