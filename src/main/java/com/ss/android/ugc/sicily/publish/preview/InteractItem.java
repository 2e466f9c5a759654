/*
 * Mutable state of one interactive tag on the preview: its normalized position, layer, visibility,
 * tag type, text and track index. This is the object that PreviewCallback receives.
 */
package com.ss.android.ugc.sicily.publish.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;

import kotlin.Metadata;

@Metadata
public final class InteractItem {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * x and y start at 0.5, the same centre ratio that getTrackPosition falls back to.
   */
  public float x = 0.5F;
  
  public float y = 0.5F;
  
  public int layer;
  
  public boolean visible;
  
  public TagInteractionType tag;
  
  public String text = "瑞幸咖啡（紫金数码...";
  
  /**
   * Starts at -1, which is outside any valid list index.
   */
  public int trackIndex = -1;
  
  public final void setText(String text) {
    // When PatchProxy reports isSupported, the assignment is skipped.
    if (PatchProxy.proxy(new Object[] { text }, this, changeQuickRedirect, false, 63690).isSupported)
      return; 
    this.text = text;
  }
}
