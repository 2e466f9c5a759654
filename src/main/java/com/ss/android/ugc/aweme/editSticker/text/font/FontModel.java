/*
 * Font description deserialized with Gson field names, plus client-side fields for the local file
 * path, the related effect and the load status. The integer feature flags count as enabled only
 * when they equal 1.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class FontModel {

    public boolean available = true;

    @SerializedName("title")
    public String title;

    @SerializedName("font_file_name")
    public String fontFileName;

    @SerializedName("font_md5")
    public String fontMd5;

    @SerializedName("font_name")
    public String fontName;

    @SerializedName("enable_maskblur_light_color") // 是否可调整文字亮色模糊化
    public int enableMaskBlurLightColor;

    @SerializedName("enable_bg_color") // 是否开启背景色
    public int enableBgColor;

    /**
     * 字体的展示icon url
     */
    @SerializedName("display_icon_url")
    public String displayIconUrl;

    /**
     * 字体的默认字号
     */
    @SerializedName("default_font_size")
    public int defaultFontSize;

    /**
     * 行间距调整
     */
    @SerializedName("line_spacing_android")
    public int lineSpacing;

    /**
     * Y轴偏移
     */
    @SerializedName("y_offset_android")
    public int yOffset;

    /**
     * File path that loadTypeface reads; it has no serialized name, so it is filled in outside
     * deserialization.
     */
    public String localPath;

    /**
     * Passed to the fetcher's notifyEffectResult by loadFontEffect.
     */
    public Effect effect;

    /**
     * Status 1 means ready and 3 means failed; the field starts at 2, and getFontList sets only 1
     * or 2.
     */
    public int status = 2;

    /**
     * Any value other than exactly 1, such as 2, reads as disabled.
     */
    public boolean isEnableBgColor() {
        return enableBgColor == 1;
    }

    public boolean isEnableMaskBlurLightColor() {
        return enableMaskBlurLightColor == 1;
    }

    public FontModel() {
    }

    public boolean isReady() {
        return this.status == 1;
    }

    public boolean isFailed() {
        return this.status == 3;
    }
}
