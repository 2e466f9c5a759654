/*
 * Interest item read from JSON by Gson. id, name and cover_url come from annotated keys. selected,
 * selectedIndex and enabled have no SerializedName, so Gson matches them by field name. The
 * no-argument constructor fills every field with a default, which Gson uses as the starting values
 * when it can call it. equals, hashCode and toString all cover the same six fields.
 */
package com.ss.android.ugc.sicily.account.impl.verify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InterestStruct {
  public static ChangeQuickRedirect quickRedirect;
  @SerializedName("cover_url")
  public final String coverUrl;
  /**
   * Defaults to true through the mask constructor.
   */
  public boolean enabled;
  @SerializedName("id")
  public final String interestId;
  @SerializedName("name")
  public final String interestName;
  public boolean selected;
  /**
   * Defaults to -1 through the mask constructor.
   */
  public int selectedIndex;

  public InterestStruct() {
    // Mask 63 sets all six bits, giving interestId "", interestName "", coverUrl null, selected
    // false, selectedIndex -1 and enabled true.
    this(null, null, null, false, 0, false, 63, null);
  }

  public InterestStruct(String interestId, String interestName, String coverUrl, boolean selected, int selectedIndex, boolean enabled) {
    this.interestId = interestId;
    this.interestName = interestName;
    this.coverUrl = coverUrl;
    this.selected = selected;
    this.selectedIndex = selectedIndex;
    this.enabled = enabled;
  }

  // Each set bit of the mask replaces the matching argument with its default value
  public InterestStruct(String interestId, String interestName, String coverUrl, boolean selected, int selectedIndex, boolean enabled, int mask, DefaultConstructorMarker marker) {
    // For example, mask 16 keeps the first five arguments and only resets selectedIndex to -1.
    this((mask & 1) != 0 ? "" : interestId, (mask & 2) != 0 ? "" : interestName, (mask & 4) != 0 ? null : coverUrl, (mask & 8) != 0 ? false : selected, (mask & 16) != 0 ? -1 : selectedIndex, (mask & 32) != 0 ? true : enabled);
  }

  public boolean equals(Object obj) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 46203);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    // Returns true for the same reference and false for null or another type. Otherwise, all six
    // fields must match, with null strings equal to each other.
    if (this != obj) {
      if (obj instanceof InterestStruct) {
        InterestStruct interestStruct = (InterestStruct) obj;
        return Intrinsics.areEqual(this.interestId, interestStruct.interestId) && Intrinsics.areEqual(this.interestName, interestStruct.interestName) && Intrinsics.areEqual(this.coverUrl, interestStruct.coverUrl) && this.selected == interestStruct.selected && this.selectedIndex == interestStruct.selectedIndex && this.enabled == interestStruct.enabled;
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the six fields in equals order with a multiplier of 31, so equal objects hash alike. A
   * null string counts as 0, and a boolean counts as 1 or 0.
   */
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46202);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    String id = this.interestId;
    int coverHash = 0;
    int idHash = (id != null ? id.hashCode() : 0) * 31;
    String name = this.interestName;
    int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
    String cover = this.coverUrl;
    if (cover != null) {
      coverHash = cover.hashCode();
    }
    int withCover = (nameHash + coverHash) * 31;
    int selectedHash = this.selected ? 1 : 0;
    int withIndex = (((withCover + selectedHash) * 31) + Integer.hashCode(this.selectedIndex)) * 31;
    int enabledHash = this.enabled ? 1 : 0;
    return withIndex + enabledHash;
  }

  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46205);
    // Labels differ from the field names: desc is interestName, enable is enabled, and the prefix
    // is SicilyInterestStruct.
    return proxy.isSupported ? (String) proxy.result : "SicilyInterestStruct(id=" + this.interestId + ", desc=" + this.interestName + ", cover=" + this.coverUrl + ", isSelected=" + this.selected + ", selectedIndex=" + this.selectedIndex + ", enable=" + this.enabled + ")";
  }
}
