/*
 * Holds a sticker's rotation, scale and x/y position as a mutable value object with field-by-field
 * equality. The no-argument constructor passes through the mask constructor with every mask bit
 * set, so all four values start at 0. equals, hashCode and toString each ask PatchProxy first, and
 * when it does not take over they compare, hash or print the four floats.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StickerLocationData {

  public static ChangeQuickRedirect changeQuickRedirect;
  public float rotate;
  public float scale;
  public float xLocation;
  public float yLocation;

  public StickerLocationData(float rotate, float scale, float xLocation, float yLocation) {
    super();
    this.rotate = rotate;
    this.scale = scale;
    this.xLocation = xLocation;
    this.yLocation = yLocation;
  }

  // Each set bit in the mask replaces the matching argument with its default of 0
  public StickerLocationData(float rotate, float scale, float xLocation, float yLocation, int mask, DefaultConstructorMarker marker) {
    this((mask & 0x1) != 0 ? 0.0f : rotate, (mask & 0x2) != 0 ? 0.0f : scale, (mask & 0x4) != 0 ? 0.0f : xLocation, (mask & 0x8) != 0 ? 0.0f : yLocation);
  }

  public StickerLocationData() {
    // 15 is binary 1111, which sets all four mask bits, so every field becomes 0 whatever
    // arguments are passed alongside it.
    this(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
  }

  @Override
  public boolean equals(Object obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 63080);
    if (result.isSupported) {
      return (Boolean)result.result;
    } else {
      // The same instance is equal at once; any other type, and null, is unequal.
      if (this != obj) {
        if (obj instanceof StickerLocationData) {
          StickerLocationData stickerLocationData = (StickerLocationData)obj;
          // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
          // matches the bit-based Float.hashCode below, so equal objects hash alike.
          if (Float.compare(this.rotate, stickerLocationData.rotate) != 0 || Float.compare(this.scale, stickerLocationData.scale) != 0 || Float.compare(this.xLocation, stickerLocationData.xLocation) != 0 || Float.compare(this.yLocation, stickerLocationData.yLocation) != 0) {
            return false;
          }
        } else {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63078);
    if (result.isSupported) {
      return (Integer)result.result;
    } else {
      int i = Float.hashCode(this.rotate);
      int j = Float.hashCode(this.scale);
      int k = Float.hashCode(this.xLocation);
      // A standard fold with multiplier 31 in the order rotate, scale, x, y; an all-zero instance
      // hashes to 0 because Float.hashCode(0.0f) is 0.
      return (((j + i * 31) * 31 + k) * 31 + Float.hashCode(this.yLocation));
    }
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63082);
    if(result.isSupported) {
      return (String)result.result;
    }

    // Prints the four fields in declaration order.
    return "EditStickerLocationData(rotate=" + this.rotate + ", scale=" + this.scale + ", xLocation=" + this.xLocation + ", yLocation=" + this.yLocation + ")";
  }
}
