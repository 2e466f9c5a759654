/*
 * Overlays TagBubbleView children on an image and places each bubble relative to where the image
 * is actually drawn. onMeasure sizes the group from the layoutWidth and layoutHeight overrides or
 * the parent's spec, and gives each child the full width with an unbounded height. onLayout
 * derives the drawn image rectangle from imageWidth, imageHeight and scaleType, then posts a
 * LayoutRunnable per bubble to map that bubble's own position into the rectangle. Until both image
 * dimensions are set, and whenever layoutEnabled is false, bubbles are laid out to an empty
 * rectangle at the origin. Setting the image size or the scale type requests a fresh layout.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagBubbleView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

@Metadata
public final class InteractTagViewGroup extends FrameLayout {
  public static final Companion Companion = new Companion(null);
  
  public static ChangeQuickRedirect quickRedirect;
  
  /**
   * Together with imageWidth, gives the image's aspect and size for working out its drawn bounds;
   * while either is null, every bubble is collapsed to zero size.
   */
  public Integer imageHeight;
  
  public Integer imageWidth;
  
  /**
   * When false, each TagBubbleView is laid out at zero size even if both image dimensions are
   * known.
   */
  public boolean layoutEnabled = true;
  
  /**
   * Like layoutWidth, -1 means use the size from the measure spec, and any other value replaces it
   * in onMeasure; the setters do not call requestLayout, so a change waits for the next layout
   * pass.
   */
  public int layoutHeight = -1;
  
  public int layoutWidth = -1;
  
  public PreviewCallback listener;
  
  /**
   * Selects how the drawn bounds are derived; only CENTER_CROP, FIT_CENTER and CENTER_INSIDE
   * change them, and any other type places bubbles over the whole group.
   */
  public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
  
  public InteractTagViewGroup(Context paramContext) {
    super(paramContext);
  }
  
  public InteractTagViewGroup(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }
  
  public InteractTagViewGroup(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * addView requests a layout, so the new bubble is positioned on the next pass.
   */
  public final void addTag(InteractItem paramInteractItem) {
    if (PatchProxy.proxy(new Object[] { paramInteractItem }, this, quickRedirect, false, 63671).isSupported)
      return; 
    Context context = getContext();
    TagBubbleView tagBubbleView = new TagBubbleView(context, paramInteractItem);
    tagBubbleView.setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public final void onClick(View param1View) {
            if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 63663).isSupported)
              return; 
            if (param1View instanceof TagBubbleView && InteractTagViewGroup.this.getListener() != null)
              ((TagBubbleView)param1View).getBean(); 
          }
        });
    addView(tagBubbleView);
  }
  
  public final Integer getImageHeight() {
    return this.imageHeight;
  }
  
  public final Integer getImageWidth() {
    return this.imageWidth;
  }
  
  public final int getLayoutHeight() {
    return this.layoutHeight;
  }
  
  public final int getLayoutWidth() {
    return this.layoutWidth;
  }
  
  public final PreviewCallback getListener() {
    return this.listener;
  }
  
  public final ImageView.ScaleType getScaleType() {
    return this.scaleType;
  }
  
  @Override
  public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf(paramBoolean ? (byte)1 : (byte)0), Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3), Integer.valueOf(paramInt4) }, this, quickRedirect, false, 63670).isSupported)
      return; 
    if (this.imageWidth != null && this.imageHeight != null) {
      // Bounds of the image as drawn for the current scale type; tags are placed relative to them.
      Ref.IntRef left = new Ref.IntRef();
      left.element = 0;
      Ref.IntRef top = new Ref.IntRef();
      top.element = 0;
      Ref.IntRef width = new Ref.IntRef();
      width.element = getWidth();
      Ref.IntRef height = new Ref.IntRef();
      height.element = getHeight();
      int imageW = this.imageWidth;
      int imageH = this.imageHeight;
      ImageView.ScaleType scaleType = this.scaleType;
      switch (scaleType) {
        // The image fills the group and overflows on one axis. For example, in a 1000x1000 group a
        // 2000x1000 image has ratio 2.0 > 1.0, so width = 2000 and left = (1000 - 2000) / 2 =
        // -500.
        case CENTER_CROP: {
          float floatWidth = imageW;
          float floatHeight = imageH;
          float ratio = floatWidth * 1.0F / floatHeight;
          if (ratio > getWidth() * 1.0F / getHeight()) {
            width.element = (int)(ratio * getHeight());
            left.element = (getWidth() - width.element) / 2;
            break;
          } 
          // A taller image is scaled to the group's width. For example, 1000x2000 in 1000x1000
          // gives height 2000 and top -500.
          height.element = (int)(floatHeight * 1.0F / floatWidth * getWidth());
          top.element = (getHeight() - height.element) / 2;
          break;
        } 
        // The image fits inside and is letterboxed. For example, a 2000x1000 image in 1000x1000
        // gives height = 1000 / 2000 * 1000 = 500 and top = 250.
        case FIT_CENTER: {
          float floatWidth = imageW;
          float floatHeight = imageH;
          float ratio = floatWidth * 1.0F / floatHeight;
          if (ratio > getWidth() * 1.0F / getHeight()) {
            height.element = (int)(floatHeight * 1.0F / floatWidth * getWidth());
            top.element = (getHeight() - height.element) / 2;
            break;
          } 
          width.element = (int)(ratio * getHeight());
          left.element = (getWidth() - width.element) / 2;
          break;
        } 
        // Like FIT_CENTER, but the image is scaled down only when it exceeds the group; a smaller
        // one keeps its own size and is centred. For example, 400x200 in 1000x1000 gives left 300,
        // top 400, width 400, height 200.
        case CENTER_INSIDE: {
          float floatWidth = imageW;
          float floatHeight = imageH;
          float ratio = floatWidth * 1.0F / floatHeight;
          if (ratio > getWidth() * 1.0F / getHeight()) {
            if (imageW > getWidth()) {
              height.element = (int)(floatHeight * 1.0F / floatWidth * getWidth());
              top.element = (getHeight() - height.element) / 2;
              break;
            } 
            width.element = imageW;
            height.element = imageH;
            left.element = (getWidth() - width.element) / 2;
            top.element = (getHeight() - height.element) / 2;
            break;
          } 
          // On the narrower branch, only an image taller than the group is scaled, to the group's
          // height.
          if (imageH > getHeight()) {
            width.element = (int)(ratio * getHeight());
            left.element = (getWidth() - width.element) / 2;
            break;
          } 
          width.element = imageW;
          height.element = imageH;
          left.element = (getWidth() - width.element) / 2;
          top.element = (getHeight() - height.element) / 2;
          break;
        } 
        default:
          break;
      } 
      // Each bubble's frame is set in a posted runnable, so it is applied after this layout pass
      // finishes rather than during it.
      int childCount = getChildCount();
      for (int index = 0; index < childCount; index++) {
        View childAt = getChildAt(index);
        if (childAt instanceof TagBubbleView) {
          if (this.layoutEnabled) {
            childAt.post(new LayoutRunnable(childAt, width, left, height, top));
          } else {
            childAt.layout(0, 0, 0, 0);
          } 
        } 
      } 
      return;
    } 
    // Without both image dimensions there is nothing to place bubbles against, so they are
    // collapsed.
    int childCount = getChildCount();
    for (int index = 0; index < childCount; index++) {
      View childAt = getChildAt(index);
      if (childAt instanceof TagBubbleView)
        childAt.layout(0, 0, 0, 0); 
    } 
  }
  
  /**
   * The measure modes are ignored: the group takes the spec sizes or the overrides. Children get
   * an exact width equal to the group's width and an unspecified height, so a bubble can measure
   * any height. For example, a spec of 1080 with layoutWidth -1 gives width 1080.
   */
  @Override
  public void onMeasure(int paramInt1, int paramInt2) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }, this, quickRedirect, false, 63669).isSupported)
      return; 
    paramInt1 = MeasureSpec.getSize(paramInt1);
    paramInt2 = MeasureSpec.getSize(paramInt2);
    if (this.layoutWidth != -1)
      paramInt1 = this.layoutWidth; 
    if (this.layoutHeight != -1)
      paramInt2 = this.layoutHeight; 
    int i = getChildCount();
    for (int j = 0; j < i; j++) {
      View view = getChildAt(j);
      int m = MeasureSpec.makeMeasureSpec(paramInt1, MeasureSpec.EXACTLY);
      int k = MeasureSpec.makeMeasureSpec(paramInt2, MeasureSpec.UNSPECIFIED);
      view.measure(m, k);
    } 
    setMeasuredDimension(paramInt1, paramInt2);
  }
  
  /**
   * Setting either image dimension requests a layout, so bubbles are re-placed against the new
   * size.
   */
  public final void setImageHeight(Integer paramInteger) {
    if (PatchProxy.proxy(new Object[] { paramInteger }, this, quickRedirect, false, 63665).isSupported)
      return; 
    this.imageHeight = paramInteger;
    requestLayout();
  }
  
  public final void setImageWidth(Integer paramInteger) {
    if (PatchProxy.proxy(new Object[] { paramInteger }, this, quickRedirect, false, 63668).isSupported)
      return; 
    this.imageWidth = paramInteger;
    requestLayout();
  }
  
  public final void setLayoutHeight(int paramInt) {
    this.layoutHeight = paramInt;
  }
  
  public final void setLayoutWidth(int paramInt) {
    this.layoutWidth = paramInt;
  }
  
  public final void setListener(PreviewCallback paramPreviewCallback) {
    this.listener = paramPreviewCallback;
  }
  
  /**
   * Requests a layout so the bounds are recomputed for the new scale type.
   */
  public final void setScaleType(ImageView.ScaleType paramScaleType) {
    if (PatchProxy.proxy(new Object[] { paramScaleType }, this, quickRedirect, false, 63673).isSupported)
      return; 
    this.scaleType = paramScaleType;
    requestLayout();
  }
  
  @Metadata
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
      this();
    }
  }
}
