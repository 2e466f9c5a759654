/*
 * Records one sticker placed on an image: its type, size, offsets, scale, angle, file path, text
 * parameters, resource id, text flag, layer, extra strings, text template parameters, and an index
 * that is not serialized. Geometry, type, text parameters and resource id are final and fixed at
 * construction. Path, text flag, layer, extras, template and index can change through setters. The
 * defaulting constructor fills selected arguments with fixed defaults before delegating to the
 * full one.
 */
package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StickerItem implements Serializable {
    /**
     * 贴纸类型
     */
    @SerializedName("type")
    public final int type;
    /**
     * 贴纸宽度
     */
    @SerializedName("width")
    public final float width;
    /**
     * 贴纸高度
     */
    @SerializedName("height")
    public final float height;
    /**
     * 贴纸水平位置
     */
    @SerializedName("offsetX")
    public final float offsetX;
    /**
     * 贴纸垂直位置
     */
    @SerializedName("offsetY")
    public final float offsetY;
    /**
     * 贴纸缩放比例
     */
    @SerializedName("scale")
    public final float scale;
    /**
     * 贴纸角度
     */
    @SerializedName("angle")
    public final float angle;
    /**
     * 贴纸路径
     */
    @SerializedName("filePath")
    public String filePath;
    /**
     * 文字贴纸参数
     */
    @SerializedName("textParam")
    public final TextParam textParam;
    /**
     * 贴纸资源ID
     */
    @SerializedName("sticker_id")
    public final String stickerId;
    /**
     * 是否有文字贴纸
     */
    @SerializedName("has_text_sticker")
    public boolean hasTextSticker;
    /**
     * 贴纸图层
     */
    @SerializedName("subLayer")
    public int subLayer;


    /**
     * Stored and returned by reference, so changes made to the array through another reference
     * show up here. The defaulting constructor uses an empty array, not null, for bit 0x1000.
     */
    @SerializedName("extras")
    public String[] extras;

    /**
     * 文字模版参数
     */
    @SerializedName("text_template_para")
    public TextTemplateParam textTemplateParam;

    /**
     * 贴纸在VE中的index
     */
    public transient int veIndex;


        /**
         * Assigns every argument as given, with no checks, so null text parameters, null paths or
         * a negative index are accepted.
         */
        public StickerItem(
            int type,
            float width,
            float height,
            float offsetX,
            float offsetY,
            float scale,
            float angle,
            String filePath,
            TextParam textParam,
            String stickerId,
            boolean hasTextSticker,
            int subLayer,
            String[] extras, 
                TextTemplateParam textTemplateParam,
                int veIndex
    ) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.angle = angle;
        this.filePath = filePath;
        this.textParam = textParam;
        this.stickerId = stickerId;
        this.hasTextSticker = hasTextSticker;
        this.subLayer = subLayer;
        this.extras = extras;
                this.textTemplateParam = textTemplateParam;
                this.veIndex = veIndex;
    }

    /**
     * 默认参数构造: mask 中置位的参数使用默认值
     */
    public StickerItem(int type, float width, float height, float offsetX, float offsetY, float scale, float angle,
            String filePath, TextParam textParam, String stickerId, boolean hasTextSticker, int subLayer,
            String[] extras, TextTemplateParam textTemplateParam, int veIndex, int mask, DefaultConstructorMarker marker) {
        // Each of six bits swaps one argument for a default: 0x80 sets filePath to null, 0x100
        // sets textParam to null, 0x200 sets stickerId to an empty string, 0x1000 sets extras to
        // an empty array, 0x2000 sets textTemplateParam to null, and 0x4000 sets veIndex to -1.
        // Other arguments pass through whatever the mask holds. For example, mask 0x4200 keeps
        // filePath but gives an empty stickerId and index -1.
        this(type, width, height, offsetX, offsetY, scale, angle, (mask & 0x80) != 0 ? null : filePath,
                (mask & 0x100) != 0 ? null : textParam, (mask & 0x200) != 0 ? "" : stickerId, hasTextSticker,
                subLayer, (mask & 0x1000) != 0 ? new String[0] : extras,
                (mask & 0x2000) != 0 ? null : textTemplateParam, (mask & 0x4000) != 0 ? -1 : veIndex);
    }

        public float getAngle() {
        return angle;
    }

        /**
         * Returns the stored array itself, so callers that change its elements change this
         * sticker.
         */
        public String[] getExtras() {
        return extras;
    }

        public String getFilePath() {
        return filePath;
    }

        public boolean getHasTextSticker() {
        return hasTextSticker;
    }

        public float getHeight() {
        return height;
    }

        public float getOffsetX() {
        return offsetX;
    }

        public float getOffsetY() {
        return offsetY;
    }

        public float getScale() {
        return scale;
    }

        public String getStickerId() {
        return stickerId;
    }

        public int getSubLayer() {
        return subLayer;
    }

        public TextParam getTextParam() {
        return textParam;
    }

        public TextTemplateParam getTextTemplateParam() {
        return textTemplateParam;
    }

        public int getType() {
        return type;
    }

        public int getVeIndex() {
        return veIndex;
    }

        public float getWidth() {
        return width;
    }

        public void setExtras(String[] extras) {
        this.extras = extras;
    }

        public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

        public void setHasTextSticker(boolean hasTextSticker) {
        this.hasTextSticker = hasTextSticker;
    }

        public void setSubLayer(int subLayer) {
        this.subLayer = subLayer;
    }

        public void setTextTemplateParam(TextTemplateParam textTemplateParam) {
        this.textTemplateParam = textTemplateParam;
    }

        /**
         * veIndex is transient, so neither Java serialization nor Gson, with its default exclusion
         * of transient fields, writes it. A restored sticker does not get its value back from the
         * stored data.
         */
        public void setVeIndex(int veIndex) {
        this.veIndex = veIndex;
    }

}
