/*
 * Immutable value holding x and y floats, a page index and an optional
 * TagInteractionStickerStruct. equals, hashCode and toString cover all four. A bitmask constructor
 * replaces any omitted argument with a default: 0.5 for x and y, 0 for the page and null for the
 * struct.
 */
package com.ss.android.ugc.sicily.slides.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TagBean {
  public static ChangeQuickRedirect quickRedirect;
  public final int pageIndex;
  public final TagInteractionStickerStruct tagInteractStruct;
  public final float x;
  public final float y;

  public TagBean() {
    // Mask 15 sets all four low bits, so every field takes its default and the literals passed
    // alongside are ignored.
    this(0.0f, 0.0f, 0, null, 15, null);
  }

  public TagBean(float x, float y, int pageIndex, TagInteractionStickerStruct tagInteractStruct) {
    this.x = x;
    this.y = y;
    this.pageIndex = pageIndex;
    this.tagInteractStruct = tagInteractStruct;
  }

  // Each set bit of mask replaces the matching argument with its default value
  public TagBean(float x, float y, int pageIndex, TagInteractionStickerStruct tagInteractStruct, int mask, DefaultConstructorMarker marker) {
    // Example: mask 3 with pageIndex 2 gives x 0.5, y 0.5 and pageIndex 2, and keeps the given
    // struct.
    this((mask & 1) != 0 ? 0.5f : x, (mask & 2) != 0 ? 0.5f : y, (mask & 4) != 0 ? 0 : pageIndex, (mask & 8) != 0 ? null : tagInteractStruct);
  }

  @Override // java.lang.Object
  public boolean equals(Object obj) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 67304);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TagBean)) {
      return false;
    }
    TagBean tagBean = (TagBean) obj;
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
    // Intrinsics.areEqual compares the structs with null handled, so two null structs are equal.
    return Float.compare(this.x, tagBean.x) == 0 && Float.compare(this.y, tagBean.y) == 0 && this.pageIndex == tagBean.pageIndex && Intrinsics.areEqual(this.tagInteractStruct, tagBean.tagInteractStruct);
  }

  @Override // java.lang.Object
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67303);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // A null struct contributes 0, which keeps the hash consistent with equals for tags without a
    // struct.
    return (((((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31) + Integer.hashCode(this.pageIndex)) * 31) + (this.tagInteractStruct != null ? this.tagInteractStruct.hashCode() : 0);
  }

  @Override // java.lang.Object
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67305);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "TagBean(x=" + this.x + ", y=" + this.y + ", pageIndex=" + this.pageIndex + ", tagInteractStruct=" + this.tagInteractStruct + ")";
  }
}
