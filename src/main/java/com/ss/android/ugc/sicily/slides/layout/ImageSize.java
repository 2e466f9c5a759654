/*
 * Immutable width and height pair with value equality. ImageScaler uses it for container and image
 * sizes, and calls isValid before using the dimensions.
 */
package com.ss.android.ugc.sicily.slides.layout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ImageSize {
  public static ChangeQuickRedirect quickRedirect;
  public final int height;
  public final int width;

  public ImageSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override // java.lang.Object
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ImageSize)) {
      return false;
    }
    ImageSize imageSize = (ImageSize) obj;
    // Equality compares both dimensions, in step with hashCode, so equal sizes behave as the same
    // hash key.
    return this.width == imageSize.width && this.height == imageSize.height;
  }

  @Override // java.lang.Object
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67882);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Integer.hashCode returns the value itself. Example: width 2 and height 3 give 2*31+3 = 65.
    return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
  }

  public final boolean isValid() {
    // A zero or negative dimension in either direction, such as 0x100, makes the size invalid.
    return this.width > 0 && this.height > 0;
  }

  @Override // java.lang.Object
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67884);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "Size(width=" + this.width + ", height=" + this.height + ")";
  }
}
