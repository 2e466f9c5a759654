/*
 * Serializable holder, mapped by Gson, that pairs a text string with an integer category and a
 * schema string.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CategorizedText implements Serializable {
  @SerializedName("category")
  public int category;

  @SerializedName("schema")
  public String schema;

  @SerializedName("text")
  public String text;
}
