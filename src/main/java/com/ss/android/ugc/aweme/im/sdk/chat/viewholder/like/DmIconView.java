/*
 * A remote image view that sends resource ids given to setImageResource on to
 * setActualImageResource, unless PatchProxy reports the call as already handled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public class DmIconView extends RemoteImageView {
  public static ChangeQuickRedirect patchRedirect;
  public DmIconView(Context context) {
    super(context);
  }

  public DmIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DmIconView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Lets code that uses the standard ImageView setter reach setActualImageResource instead of the
   * inherited path; when the PatchProxy result is supported, the method returns without setting
   * anything.
   */
  @Override
  public void setImageResource(int resId) {
    if (PatchProxy.proxy(new Object[] {new Integer(resId)}, this, patchRedirect, false, 15951).isSupported) {
      return;
    }
    setActualImageResource(resId);
  }
}
