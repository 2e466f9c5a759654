/*
 * Serializable wrapper around a single name string, read from the JSON key name and exposed
 * through a getter and setter.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SearchName implements Serializable {
  @SerializedName("name")
  public String name;

  public final String getName() {
    return this.name;
  }

  public final void setName(String paramString) {
    this.name = paramString;
  }
}
