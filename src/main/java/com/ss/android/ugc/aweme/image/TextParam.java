/*
 * Holds the styling of a text sticker: mode, color, shadow flag, alignment, lines of text, font
 * size, stroke width and font type, each serialized by Gson under its field name. Every field but
 * fontType is final, so setFontType is the only way to change a value after construction.
 */
package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextParam implements Serializable{

        public int getAlignMode() {
        return alignMode;
    }

        public boolean getApplyShadow() {
        return applyShadow;
    }

        public float getFontSize() {
        return fontSize;
    }

        public String getFontType() {
        return fontType;
    }

        public float getStrokeWidth() {
        return strokeWidth;
    }

        public int getTextColor() {
        return textColor;
    }

        /**
         * Returns the list reference held since construction; the final field fixes the reference,
         * not the list's contents.
         */
        public List<String> getTextList() {
        return textList;
    }

        public int getTextMode() {
        return textMode;
    }

        public void setFontType(String fontType) {
        this.fontType = fontType;
    }

        /**
         * Assigns each argument as given; a null list or font type is stored without checks.
         */
        public TextParam(int textMode, int textColor, boolean applyShadow, int alignMode, List<String> textList, float fontSize, float strokeWidth, String fontType) {
        this.textMode = textMode;
        this.textColor = textColor;
        this.applyShadow = applyShadow;
        this.alignMode = alignMode;
        this.textList = textList;
        this.fontSize = fontSize;
        this.strokeWidth = strokeWidth;
        this.fontType = fontType;
    }

    /**
     * 文字贴纸模式
     */
    @SerializedName("textMode")
    public final int textMode;
    /**
     * 文字颜色
     */
    @SerializedName("textColor")
    public final int textColor;
    /**
     * 是否附加阴影效果
     */
    @SerializedName("applyShadow")
    public final boolean applyShadow;

    /**
     * 文字对齐模式
     */
    @SerializedName("alignMode")
    public final int alignMode;

    /**
     * 	文字分行数组
     */
    @SerializedName("textList")
    public final List<String> textList;
    /**
     * 文字字号
     */
    @SerializedName("fontSize")
    public final float fontSize;
    /**
     * 描边宽度
     */
    @SerializedName("strokeWidth")
    public final float strokeWidth;
    /**
     * 字体类型
     */
    @SerializedName("fontType")
    public String fontType;

    /**
     * 默认参数构造: mask 中置位的参数使用默认值
     */
        public TextParam(int textMode, int textColor, boolean applyShadow, int alignMode, List list, float fontSize, float strokeWidth, String fontType, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x80 is read, and it replaces fontType with null. The raw list is passed on to
        // the list parameter without checks. For example, mask 0x80 with font f gives null, and
        // mask 0 keeps f.
        this(textMode, textColor, applyShadow, alignMode, list, fontSize, strokeWidth, (mask & 0x80) != 0 ? null : fontType);
    }
}
