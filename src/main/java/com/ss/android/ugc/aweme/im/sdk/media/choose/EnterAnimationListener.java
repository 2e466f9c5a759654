/*
 * Forwards the end of the chooser's enter animation to its fragment. onAnimationEnd posts a
 * Runnable on the animated view, so MixMediaChooseFragment.onEnterAnimationEnd runs on a later
 * main-thread message instead of inside the animation callback. Start and repeat events are
 * ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.view.View;
import android.view.animation.Animation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class EnterAnimationListener implements Animation.AnimationListener {
  public static ChangeQuickRedirect quickRedirect;
  public final View view;
  public final MixMediaChooseFragment fragment;

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 21288).isSupported) {
      return;
    }
    // Posting defers the fragment callback until the animation framework has finished dispatching
    // this end event.
    view.post(new Runnable() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21287).isSupported) {
          return;
        }
        fragment.onEnterAnimationEnd();
      }
    });
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  public EnterAnimationListener(View view, MixMediaChooseFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }
}
