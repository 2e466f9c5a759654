/*
 * Holds the settings of one text-template sticker as Gson reads and writes them, under the JSON
 * names given in each annotation. The constructor fills every field and the getters only return
 * them, so no field is reassigned after construction. The lists it holds are the same objects the
 * caller passed in.
 */
package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 文字模板贴纸数据: the template tab, its resources, the centre, the texts and how they are drawn.
 */
public final class TextTemplateParam implements Serializable {
    @SerializedName("tabId")
    public final String tabId;
    /**
     * dependResIDList and dependResPathList are separate lists; nothing here checks that they have
     * the same length or that their entries line up.
     */
    @SerializedName("dependResIDList")
    public final List<String> dependResIDList;
    @SerializedName("dependResPathList")
    public final List<String> dependResPathList;
    @SerializedName("x")
    public final float x;
    @SerializedName("y")
    public final float y;
    @SerializedName("textList")
    public final List<String> textList;
    /**
     * textMode, textColor and alignMode are boxed, so each may be null, and a caller that unboxes
     * one must check for null first.
     */
    @SerializedName("textMode")
    public final Integer textMode;
    @SerializedName("textColor")
    public final Integer textColor;
    @SerializedName("alignMode")
    public final Integer alignMode;
    @SerializedName("fontType")
    public final String fontType;
    @SerializedName("templateText")
    public final String templateText;

    /**
     * Stores each argument as given, null included, with no check or copy.
     */
    public TextTemplateParam(String tabId, List<String> dependResIDList, List<String> dependResPathList, float x, float y, List<String> textList, Integer textMode, Integer textColor, Integer alignMode, String fontType, String templateText) {
        this.tabId = tabId;
        this.dependResIDList = dependResIDList;
        this.dependResPathList = dependResPathList;
        this.x = x;
        this.y = y;
        this.textList = textList;
        this.textMode = textMode;
        this.textColor = textColor;
        this.alignMode = alignMode;
        this.fontType = fontType;
        this.templateText = templateText;
    }

    public String getTabId() {
        return this.tabId;
    }

    public List<String> getDependResIDList() {
        return this.dependResIDList;
    }

    public List<String> getDependResPathList() {
        return this.dependResPathList;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public List<String> getTextList() {
        return this.textList;
    }

    public Integer getTextMode() {
        return this.textMode;
    }

    public Integer getTextColor() {
        return this.textColor;
    }

    public Integer getAlignMode() {
        return this.alignMode;
    }

    public String getFontType() {
        return this.fontType;
    }

    public String getTemplateText() {
        return this.templateText;
    }
}
