/*
 * Serializable title with a schema URL, mapped by Gson from the schema_url and title keys. Both
 * are plain strings that are set and read through accessors with no checks.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SearchTitleLink implements Serializable {
  @SerializedName("schema_url")
  public String schemaUrl;

  @SerializedName("title")
  public String title;

  public final String getSchemaUrl() {
    return this.schemaUrl;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setSchemaUrl(String paramString) {
    this.schemaUrl = paramString;
  }

  public final void setTitle(String paramString) {
    this.title = paramString;
  }
}
