/*
 * Serializable photo template record, filled by Gson from the JSON keys named in each field's
 * annotation and read back through accessor methods named after the fields.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public class PhotoTemplate implements Serializable {
  @SerializedName("desc")
  public String desc;

  @SerializedName("icon")
  public UrlModel icon;

  @SerializedName("id")
  public String id;

  @SerializedName("name")
  public String name;

  @SerializedName("use_count")
  public int useCount;

  /**
   * Always null, because a photo template carries no child entries, unlike the children list a
   * prop can hold.
   */
  public List<String> children() {
    return null;
  }

  public String desc() {
    return this.desc;
  }

  public UrlModel icon() {
    return this.icon;
  }

  public String id() {
    return this.id;
  }

  /**
   * Always false, so a template is never treated as a combined item.
   */
  public boolean isCombine() {
    return false;
  }

  public String name() {
    return this.name;
  }

  public int useCount() {
    return this.useCount;
  }
}
