/*
 * Mutable set of drawing values for a text sticker: the transform (rotation, scale), the content
 * (text lines and extra structs) and the style (mode, color, shadow, alignment, typeface, font
 * size, stroke, alpha, line spacing, y offset). The mask constructor fills in defaults, and
 * TextStickerParamsKt copies a model into an instance. The view passes the instance to its drawer,
 * and the animator changes scale and rotation in place through the view.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.graphics.Typeface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextStickerParams {
    /**
     * Redirect handle for PatchProxy.proxy; the setters skip the assignment when the proxy result
     * reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public float alpha;
    public int alignMode;
    public boolean applyShadow;
    public int extraLineSpacing;
    public float fontSize;
    public float rotation;
    public float scale;

    public float strokeWidth;
    public int textColor;
    public int textMode;
    /**
     * One string per text line; the view's getMaxTextLength and getTextNumbers iterate it
     * directly, so they need it to be non-null.
     */
    public List<String> textList;
    public List<? extends TextExtraStruct> textExtraList;
    public Typeface typeface;
    public int yOffset;

    public TextStickerParams(float rotation2, float scale2, List<String> textList2, int textMode2, int textColor2, boolean applyShadow2, int alignMode2, Typeface typeface2, float fontSize2, float strokeWidth2, List<? extends TextExtraStruct> textExtraList2, float alpha2, int extraLineSpacing2, int yOffset2) {
        this.rotation = rotation2;
        this.scale = scale2;
        this.textList = textList2;
        this.textMode = textMode2;
        this.textColor = textColor2;
        this.applyShadow = applyShadow2;
        this.alignMode = alignMode2;
        this.typeface = typeface2;
        this.fontSize = fontSize2;
        this.strokeWidth = strokeWidth2;
        this.textExtraList = textExtraList2;
        this.alpha = alpha2;
        this.extraLineSpacing = extraLineSpacing2;
        this.yOffset = yOffset2;
    }

    /**
     * Defaulting constructor. Each set bit of mask, from 1 for rotation up to 8192 for yOffset in
     * argument order, replaces that argument with its default: rotation 0, scale 1, a new empty
     * ArrayList, textMode 1, textColor -1, no shadow, alignMode 2, Typeface.DEFAULT, fontSize 28,
     * strokeWidth 4, null extras, alpha 1, spacing 0, yOffset 0. Example: mask 3 gives defaults
     * only for rotation and scale.
     */
    public TextStickerParams(float rotation2, float scale2, List textList2, int textMode2, int textColor2, boolean applyShadow2, int alignMode2, Typeface typeface2, float fontSize2, float strokeWidth2, List textExtraList2, float alpha2, int extraLineSpacing2, int yOffset2, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : rotation2, (mask & 2) != 0 ? 1.0f : scale2, (mask & 4) != 0 ? new ArrayList() : textList2, (mask & 8) != 0 ? 1 : textMode2, (mask & 16) != 0 ? -1 : textColor2, (mask & 32) != 0 ? false : applyShadow2, (mask & 64) != 0 ? 2 : alignMode2, (mask & 128) != 0 ? Typeface.DEFAULT : typeface2, (mask & 256) != 0 ? 28.0f : fontSize2, (mask & 512) != 0 ? 4.0f : strokeWidth2, (mask & 1024) != 0 ? (List) null : textExtraList2, (mask & 2048) != 0 ? 1.0f : alpha2, (mask & 4096) != 0 ? 0 : extraLineSpacing2, (mask & 8192) != 0 ? 0 : yOffset2);
    }

    public final void setTypeface(Typeface typeface2) {
        if (PatchProxy.proxy(new Object[]{typeface2}, this, changeQuickRedirect, false, 71224).isSupported) {
            return;
        }
        this.typeface = typeface2;
    }

    public final void setTextList(List<String> newTextList) {
        if (PatchProxy.proxy(new Object[]{newTextList}, this, changeQuickRedirect, false, 71225).isSupported) {
            return;
        }
        this.textList = newTextList;
    }

    /**
     * 16383 sets all 14 mask bits, so every field takes its default and the placeholder arguments
     * are ignored.
     */
    public TextStickerParams() {
        this(0.0f, 0.0f, (List<String>) null, 0, 0, false, 0, (Typeface) null, 0.0f, 0.0f, (List<? extends TextExtraStruct>) null, 0.0f, 0, 0, 16383, (DefaultConstructorMarker) null);
    }
}
