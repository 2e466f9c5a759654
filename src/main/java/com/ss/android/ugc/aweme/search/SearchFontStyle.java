/*
 * Serializable text style holding a font color string and an optional position, mapped from JSON
 * by Gson and changed through plain getters and setters with no validation.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SearchFontStyle implements Serializable {
  @SerializedName("font_color")
  public String fontColor;

  /**
   * Boxed Integer, so an absent position stays null rather than zero.
   */
  @SerializedName("position")
  public Integer position;

  public final String getFontColor() {
    return this.fontColor;
  }

  public final Integer getPosition() {
    return this.position;
  }

  public final void setFontColor(String paramString) {
    this.fontColor = paramString;
  }

  public final void setPosition(Integer paramInteger) {
    this.position = paramInteger;
  }
}
