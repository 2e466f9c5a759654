/*
 * Serializable pair of a text string and an optional numeric style, filled by Gson from JSON and
 * changed through plain setters.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SearchTextInfo implements Serializable {
  /**
   * Integer rather than int, so a missing style reads as null.
   */
  @SerializedName("style")
  public Integer style;

  @SerializedName("text")
  public String text;

  public final Integer getStyle() {
    return this.style;
  }

  public final String getText() {
    return this.text;
  }

  public final void setStyle(Integer paramInteger) {
    this.style = paramInteger;
  }

  public final void setText(String paramString) {
    this.text = paramString;
  }
}
