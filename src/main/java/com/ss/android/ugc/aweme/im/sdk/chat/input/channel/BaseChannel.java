/*
 * Provides the default behaviour shared by the panel's channels: selectable, not supported, no
 * badge, no custom layout, and title and icon read from mutable fields. isDisabled follows the
 * input host's isFromProfile flag. tag labels the entry point for logging and starts as "out".
 * CustomLayoutParams is a small value holder whose equals and hashCode compare width, height and
 * padding together.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.channel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;

import kotlin.Metadata;

@Metadata
public abstract class BaseChannel extends ChatChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public boolean isSelectable() {
    return true;
  }

  public boolean isSupported() {
    return false;
  }

  public boolean isHidden;

  public boolean isVisible;

  public boolean isEnabled;

  public boolean isNew;

  /**
   * titleRes and iconRes stay 0 unless assigned; AlbumChannel and CameraChannel override the
   * getters instead.
   */
  public int titleRes;

  public int iconRes;

  public UrlModel getBadge() {
    return null;
  }

  @Override
  public int getTitleRes() {
    return this.titleRes;
  }

  @Override
  public int getIconRes() {
    return this.iconRes;
  }

  /**
   * 0 is the default when a channel has no selected icon; several subclasses override it.
   */
  public int getSelectedIconRes() {
    return 0;
  }

  public boolean hasBadge() {
    return false;
  }

  /**
   * Disabled exactly when the inherited inputHost has isFromProfile set.
   */
  public boolean isDisabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13388);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    return this.inputHost.isFromProfile;
  }

  @Metadata
  public static final class CustomLayoutParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int width;

    public int height;

    public int padding;

    @Override
    public int hashCode() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13384);
      // Folds the fields with multiplier 31, and Integer.hashCode returns the value itself. For
      // width 1, height 2 and padding 3 this gives (1*31+2)*31+3 = 1026, so equal objects hash
      // alike.
      return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : (Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Integer.hashCode(this.padding);
    }

    @Override
    public String toString() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13385);
      if (patchProxyResult.isSupported)
        return (String)patchProxyResult.result; 
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("CustomLayoutParams(width=");
      stringBuilder.append(this.width);
      stringBuilder.append(", height=");
      stringBuilder.append(this.height);
      stringBuilder.append(", padding=");
      stringBuilder.append(this.padding);
      stringBuilder.append(')');
      return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
      // The same reference is equal. Otherwise the other object must be a CustomLayoutParams with
      // all three fields matching, which keeps equals consistent with hashCode.
      if (this != object) {
        if (object instanceof CustomLayoutParams) {
          if (this.width == ((CustomLayoutParams)object).width && this.height == ((CustomLayoutParams)object).height && this.padding == ((CustomLayoutParams)object).padding)
            return true; 
        } 
        return false;
      } 
      return true;
    }
  }

  /**
   * AlbumChannel passes this tag to its click log; setTag lets callers relabel the entry point.
   */
  public String tag = "out";

  public BaseChannel(InputPanelParams params) {
    super(params);
  }

  public final void setTag(String tag) {
    if (PatchProxy.proxy(new Object[] { tag }, this, changeQuickRedirect, false, 13387).isSupported)
      return; 
    this.tag = tag;
  }

  public CustomLayoutParams getParams() {
    return null;
  }
}
