/*
 * Gson model of one tag in a tag list; JSON keys differ from the field names, such as type mapping
 * to tagType and category to categories.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class TagItem {

  @SerializedName("type")
  public int tagType;

  @SerializedName("id")
  public String tagId;

  @SerializedName("image")
  public UrlModel image;

  @SerializedName("title")
  public String title;

  @SerializedName("category")
  public List<String> categories;

  @SerializedName("schema")
  public String schema;
}
