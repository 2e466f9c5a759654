/*
 * Builds a GradientDrawable background for a DmtTextView from seven styled attributes: a solid
 * fill, an optional stroke, an optional two-color linear gradient and a corner radius. Each
 * constructor ends in initAttributes. initAttributes reads the attributes into the int fields,
 * creates the drawable and calls updateDrawable once, which applies them and installs the drawable
 * as the background. The two public setters later change that drawable directly and leave the
 * stored fields as they were.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @Description 用于创建带渐变背景和描边的TextView
 */
@Metadata
public class DmtGradientDrawableTextView extends DmtTextView {

    /**
     * Every method first asks PatchProxy with this redirect; when the result reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Created in initAttributes and installed as the background; it is null until then, which is
     * why each use checks it.
     */
    public GradientDrawable drawable;
    /**
     * Set once from the attributes: strokeWidth and cornerRadius are pixel sizes, and for the
     * colors 0 means unset, because updateDrawable skips any stroke, fill or gradient whose color
     * is 0.
     */
    public int strokeWidth;
    public int strokeColor;
    public int fillColor;
    public int gradientStartColor;
    public int gradientEndColor;
    /**
     * Read as an int: 1 gives BOTTOM_TOP, 2 LEFT_RIGHT, 3 RIGHT_LEFT, and any other value
     * TOP_BOTTOM.
     */
    public int gradientOrientation;
    public int cornerRadius;

    /**
     * Changes only the existing drawable, applying the value as pixels to all four corners; the
     * cornerRadius field keeps its attribute value.
     */
    public final void setCornerRadius(float cornerRadius) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(cornerRadius)}, this, changeQuickRedirect, false, 41714).isSupported) {
            return;
        }
        GradientDrawable gradientDrawable = drawable;
        if (gradientDrawable != null) {
            gradientDrawable.setCornerRadius(cornerRadius);
        }
    }

    /**
     * GradientDrawable.setColor replaces any gradient colors, so a gradient set from the
     * attributes is gone after this call; the fillColor field is not updated.
     */
    public final void setFillColor(int bgColor) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(bgColor)}, this, changeQuickRedirect, false, 41715).isSupported) {
            return;
        }
        GradientDrawable gradientDrawable = drawable;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(bgColor);
        }
    }

    public DmtGradientDrawableTextView(Context context) {
        this(context, null);
    }

    public DmtGradientDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the attributes are read only after the superclass is set
     * up and setBackground can be called.
     */
    public DmtGradientDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private final void initAttributes(Context context, AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 41717).isSupported) {
            return;
        }
        // With a null context no TypedArray is obtained and every field falls back to 0, which
        // leaves a plain drawable with no stroke, fill or gradient.
        TypedArray typedArray = null;
        if (context != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, new int[]{2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582});
        }
        // The first number passed to each getter is a position in the requested array above, and
        // the second is the value used when that attribute is absent.
        this.fillColor = typedArray != null ? typedArray.getColor(4, 0) : 0;
        this.strokeColor = typedArray != null ? typedArray.getColor(0, 0) : 0;
        this.gradientStartColor = typedArray != null ? typedArray.getColor(6, 0) : 0;
        this.gradientEndColor = typedArray != null ? typedArray.getColor(3, 0) : 0;
        this.strokeWidth = typedArray != null ? typedArray.getDimensionPixelSize(1, 0) : 0;
        this.cornerRadius = typedArray != null ? typedArray.getDimensionPixelSize(2, 0) : 0;
        this.gradientOrientation = typedArray != null ? typedArray.getInt(5, 0) : 0;
        // The TypedArray must be recycled after the last read and not used afterwards.
        if (typedArray != null) {
            typedArray.recycle();
        }
        this.drawable = new GradientDrawable();
        updateDrawable();
    }

    private final void updateDrawable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41719).isSupported) {
            return;
        }
        // A stroke needs both a positive width and a non-zero color; for example, width 2 with
        // color 0 draws no border.
        if (this.strokeWidth > 0 && this.strokeColor != 0) {
            GradientDrawable gradientDrawable = this.drawable;
            if (gradientDrawable != null) {
                gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
            }
        }
        // The solid fill is applied before the gradient, so when both are set, setColors below
        // replaces this color and the gradient is what shows.
        if (this.fillColor != 0) {
            GradientDrawable gradientDrawable2 = this.drawable;
            if (gradientDrawable2 != null) {
                gradientDrawable2.setColor(this.fillColor);
            }
        }
        // Both gradient colors must be non-zero; gradient type 0 is
        // GradientDrawable.LINEAR_GRADIENT.
        if (this.gradientStartColor != 0 && this.gradientEndColor != 0) {
            GradientDrawable gradientDrawable3 = this.drawable;
            if (gradientDrawable3 != null) {
                gradientDrawable3.setGradientType(0);
            }
            GradientDrawable gradientDrawable4 = this.drawable;
            if (gradientDrawable4 != null) {
                GradientDrawable.Orientation orientation;
                // The attribute default of 0 falls into the default branch, giving a top-to-bottom
                // gradient.
                switch (this.gradientOrientation) {
                    case 1:
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 2:
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case 3:
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    default:
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                }
                gradientDrawable4.setOrientation(orientation);
            }
            GradientDrawable gradientDrawable5 = this.drawable;
            if (gradientDrawable5 != null) {
                gradientDrawable5.setColors(new int[]{this.gradientStartColor, this.gradientEndColor});
            }
        }
        GradientDrawable gradientDrawable6 = this.drawable;
        if (gradientDrawable6 != null) {
            // The radius is applied even when it is 0, which gives square corners.
            gradientDrawable6.setCornerRadius((float) this.cornerRadius);
        }
        // The same drawable instance stays installed, so later setCornerRadius and setFillColor
        // calls change what is drawn.
        setBackground(this.drawable);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
