/*
 * Holds the text and colour strings for one music tag as Gson maps them from JSON. These are a
 * title, a type, and border, fill and title colours, each with a normal and a light variant. All
 * eight fields are strings that are stored and returned without parsing, and each has a plain
 * getter and setter.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class MusicTag implements Serializable {
    /**
     * Colours are kept as raw strings. Nothing here checks their format, so a malformed value only
     * surfaces where a caller parses it.
     */
    @SerializedName(value = "tag_border_color")
    public String tagBorderColor;

    /**
     * The field names put Light after Color, as in tagBorderColorLight, while the JSON keys put
     * light before color, as in tag_border_light_color. When renaming, the key must stay matched
     * to the payload, not to the field name.
     */
    @SerializedName(value = "tag_border_light_color")
    public String tagBorderColorLight;

    @SerializedName(value = "tag_color")
    public String tagColor;

    @SerializedName(value = "tag_light_color")
    public String tagColorLight;

    @SerializedName(value = "tag_title")
    public String tagTitle;

    @SerializedName(value = "tag_title_color")
    public String tagTitleColor;

    @SerializedName(value = "tag_title_light_color")
    public String tagTitleColorLight;

    @SerializedName(value = "tag_type")
    public String tagType;

    public final String getTagBorderColor() {
        return this.tagBorderColor;
    }

    public final String getTagBorderColorLight() {
        return this.tagBorderColorLight;
    }

    public final String getTagColor() {
        return this.tagColor;
    }

    public final String getTagColorLight() {
        return this.tagColorLight;
    }

    public final String getTagTitle() {
        return this.tagTitle;
    }

    public final String getTagTitleColor() {
        return this.tagTitleColor;
    }

    public final String getTagTitleColorLight() {
        return this.tagTitleColorLight;
    }

    public final String getTagType() {
        return this.tagType;
    }

    public final void setTagBorderColor(String tagBorderColor) {
        this.tagBorderColor = tagBorderColor;
    }

    public final void setTagBorderColorLight(String tagBorderColorLight) {
        this.tagBorderColorLight = tagBorderColorLight;
    }

    public final void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public final void setTagColorLight(String tagColorLight) {
        this.tagColorLight = tagColorLight;
    }

    public final void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public final void setTagTitleColor(String tagTitleColor) {
        this.tagTitleColor = tagTitleColor;
    }

    public final void setTagTitleColorLight(String tagTitleColorLight) {
        this.tagTitleColorLight = tagTitleColorLight;
    }

    public final void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
