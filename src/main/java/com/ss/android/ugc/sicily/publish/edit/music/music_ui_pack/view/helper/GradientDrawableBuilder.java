/*
 * Fluent builder for GradientDrawable in which every property is optional: null fields, and the
 * shared empty radii array, mean the drawable keeps its own default. Instances come from
 * builderFactory.create(), the with methods fill fields and return the same builder for chaining,
 * and build() makes a new drawable on each call and applies the set fields in a fixed order.
 * Setters later in that order can override earlier ones on the drawable.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper;

import android.graphics.drawable.GradientDrawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GradientDrawableBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared factory; each create() call returns a new, independent builder.
     */
    public static final BuilderFactory builderFactory = new BuilderFactory(null);
    // Marker for "no corner radii set", compared by reference in build()
    public static final float[] emptyRadii = new float[0];
    public Integer shape;
    public Integer color;
    public int[] colors;
    public Integer strokeColor;
    public Integer strokeWidth;
    public Integer width;
    public Integer height;
    public Float cornerRadius;
    public GradientDrawable.Orientation orientation;
    public float[] cornerRadii;

    @Metadata
    public static final class BuilderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BuilderFactory() {
        }

        public final GradientDrawableBuilder create() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60314);
            return proxy.isSupported ? (GradientDrawableBuilder) proxy.result : new GradientDrawableBuilder(null);
        }

        public BuilderFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public GradientDrawableBuilder() {
        this.orientation = null;
        this.shape = null;
        this.width = null;
        this.height = null;
        this.strokeWidth = null;
        this.strokeColor = null;
        this.cornerRadius = null;
        // Must start as the sentinel array, not null, so build() can tell that no radii were
        // given; a null stored later through withCornerRadii is not the sentinel and is passed on.
        this.cornerRadii = emptyRadii;
    }

    public final GradientDrawable build() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60318);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        Integer num = this.shape;
        if (num != null) {
            gradientDrawable.setShape(num.intValue());
        }
        Integer num2 = this.color;
        if (num2 != null) {
            gradientDrawable.setColor(num2.intValue());
        }
        // Applied after the solid color, so when both are set the gradient colors are the ones the
        // drawable keeps.
        int[] colorArray = this.colors;
        if (colorArray != null) {
            gradientDrawable.setColors(colorArray);
        }
        Integer num3 = this.strokeColor;
        if (num3 != null) {
            // The width comes from strokeWidth, which withStroke always sets together with
            // strokeColor.
            gradientDrawable.setStroke(this.strokeWidth.intValue(), num3.intValue());
        }
        Integer num4 = this.width;
        // A missing height is passed as -1, GradientDrawable's unset size.
        if (num4 != null) {
            // Example: width 40 with no height gives setSize(40, -1); a height without a width is
            // never applied.
            gradientDrawable.setSize(num4.intValue(), this.height != null ? this.height.intValue() : -1);
        }
        Float f = this.cornerRadius;
        if (f != null) {
            gradientDrawable.setCornerRadius(f.floatValue());
        }
        float[] radii = this.cornerRadii;
        // Runs after setCornerRadius, so a per-corner array overrides a single radius when both
        // are set. A new zero-length array is a different object from the sentinel and is still
        // applied.
        if (radii != emptyRadii) {
            gradientDrawable.setCornerRadii(radii);
        }
        GradientDrawable.Orientation orientation = this.orientation;
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        return gradientDrawable;
    }

    public final GradientDrawableBuilder withColor(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 60319);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        this.color = Integer.valueOf(i);
        return this;
    }

    /**
     * The caller's array is stored as given, so changing it before build() changes the radii that
     * build() passes on.
     */
    public final GradientDrawableBuilder withCornerRadii(float[] radii) {
        this.cornerRadii = radii;
        return this;
    }

    public final GradientDrawableBuilder withCornerRadius(float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 60320);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        this.cornerRadius = Float.valueOf(f);
        return this;
    }

    public final GradientDrawableBuilder withShape(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 60321);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        this.shape = Integer.valueOf(i);
        return this;
    }

    // First argument is the stroke color, second the stroke width
    public final GradientDrawableBuilder withStroke(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 60316);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        this.strokeColor = Integer.valueOf(i);
        this.strokeWidth = Integer.valueOf(i2);
        return this;
    }

    /**
     * Kotlin synthetic-constructor overload; the marker is ignored and construction goes through
     * the no-arg constructor.
     */
    public GradientDrawableBuilder(DefaultConstructorMarker marker) {
        this();
    }
}
