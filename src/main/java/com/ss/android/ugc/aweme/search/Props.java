/*
 * Serializable prop record that Gson populates from JSON and that exposes its fields through
 * accessors shaped like the photo template's. Unlike the template, it returns a real children
 * list, and isCombine derives its answer from the numeric effect type instead of a constant.
 */
package com.ss.android.ugc.aweme.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Props implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("children")
  public ArrayList<String> children;

  @SerializedName("desc")
  public String desc;

  /**
   * Boxed, so a missing effect_type key stays null instead of defaulting to zero.
   */
  @SerializedName("effect_type")
  public Integer effectType;

  @SerializedName("icon")
  public UrlModel icon;

  @SerializedName("id")
  public String id;

  @SerializedName("name")
  public String name;

  @SerializedName("use_count")
  public int useCount;

  /**
   * Returns the stored list itself, which is null when the JSON had no children key.
   */
  public List<String> children() {
    return this.children;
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

  public boolean isCombine() {
    // A hot patch registered for this method can supply the result, and then the local rule below
    // is skipped.
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36671);
    if (patchProxyResult.isSupported) {
      return ((Boolean) patchProxyResult.result).booleanValue();
    }
    // Checked for null before unboxing, so a missing type gives false instead of throwing; for
    // example null gives false, 1 gives true and 2 gives false.
    return (this.effectType != null && this.effectType.intValue() == 1);
  }

  public String name() {
    return this.name;
  }

  public int useCount() {
    return this.useCount;
  }
}
