/*
 * A RelativeLayout that reports to MediaChooseTracker each time it draws its children, so the
 * tracker can count a drawn frame toward its render-complete timing. Both constructors only pass
 * through to RelativeLayout.
 */
package com.ss.android.ugc.aweme.im.sdk.media;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;

public class LogRelativaLayout extends RelativeLayout {
  public static ChangeQuickRedirect changeQuickRedirect;

  public LogRelativaLayout(Context paramContext) {
    super(paramContext);
  }
  
  public LogRelativaLayout(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }
  
  @Override
  public void dispatchDraw(Canvas paramCanvas) {
    // When PatchProxy reports the call as supported, the whole draw is skipped, including the
    // super call and the tracker mark.
    if (PatchProxy.proxy(new Object[] { paramCanvas }, this, changeQuickRedirect, false, 21154).isSupported)
      return; 
    // Children are drawn before the stage is marked, so the mark follows real frame content; later
    // frames cost little because the tracker ignores marks once its render end time is positive.
    super.dispatchDraw(paramCanvas);
    // Stage 2: the first frame has been drawn.
    MediaChooseTracker.markRenderStage(2);
  }
}
