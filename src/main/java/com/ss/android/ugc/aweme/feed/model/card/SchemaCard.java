/*
 * Holds a card's title, description and schema string, filled by Gson from JSON keys of the same
 * names. The getters and setters only read and write the public fields, with no checks or
 * defaults, so unset fields stay null.
 */
package com.ss.android.ugc.aweme.feed.model.card;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class SchemaCard implements Serializable {
  @SerializedName("desc")
  public String desc;
  
  @SerializedName("schema")
  public String schema;
  
  @SerializedName("title")
  public String title;
  
  public final String getDesc() {
    return this.desc;
  }
  
  public final String getSchema() {
    return this.schema;
  }
  
  public final String getTitle() {
    return this.title;
  }
  
  public final void setDesc(String paramString) {
    this.desc = paramString;
  }
  
  public final void setSchema(String paramString) {
    this.schema = paramString;
  }
  
  public final void setTitle(String paramString) {
    this.title = paramString;
  }
}
