/*
 * Sets the frame of one TagBubbleView inside the drawn image bounds computed by
 * InteractTagViewGroup.onLayout. The bubble turns the bounds' width and height into its own left,
 * top, right and bottom, and the runnable shifts these by the bounds' left and top offsets.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagBubbleView;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class LayoutRunnable implements Runnable {
  public static ChangeQuickRedirect quickRedirect;
  
  public final View view;
  
  /**
   * The IntRef boxes are shared with onLayout and read when run executes.
   */
  public final Ref.IntRef width;
  
  public final Ref.IntRef left;
  
  public final Ref.IntRef height;
  
  public final Ref.IntRef top;
  
  public LayoutRunnable(View paramView, Ref.IntRef paramWidth, Ref.IntRef paramLeft, Ref.IntRef paramHeight, Ref.IntRef paramTop) {
    this.view = paramView;
    this.width = paramWidth;
    this.left = paramLeft;
    this.height = paramHeight;
    this.top = paramTop;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 63664).isSupported)
      return; 
    View view = this.view;
    // The cast relies on onLayout posting this runnable only for TagBubbleView children.
    TagBubbleView tagBubbleView = (TagBubbleView)view;
    int j = tagBubbleView.computeLeft(this.width.element);
    int k = this.left.element;
    int m = tagBubbleView.computeTop(this.height.element);
    int n = this.top.element;
    int i1 = tagBubbleView.computeRight(this.width.element);
    int i2 = this.left.element;
    int i3 = tagBubbleView.computeBottom(this.height.element);
    int i = this.top.element;
    // For example, with bounds left -500 and width 2000, a computeLeft result of 1200 puts the
    // bubble's left edge at 700.
    view.layout(j + k, n + m, i1 + i2, i3 + i);
  }
}
