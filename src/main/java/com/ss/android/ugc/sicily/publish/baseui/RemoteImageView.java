/*
 * Subclass of Fresco's SimpleDraweeView whose constructors each pass their arguments straight to
 * the matching superclass constructor, so it can be built in code or from an XML layout.
 * clearImage has an empty body and changes nothing.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteImageView
  extends SimpleDraweeView
{
  public RemoteImageView(Context paramContext)
  {
    super(paramContext);
  }
  
  public RemoteImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public RemoteImageView(Context paramContext, GenericDraweeHierarchy paramHierarchy)
  {
    super(paramContext, paramHierarchy);
  }
  
  public RemoteImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public RemoteImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2)
  {
    super(paramContext, paramAttributeSet, paramInt1, paramInt2);
  }
  
  public void clearImage() {}
}
