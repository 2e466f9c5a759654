/*
 * Shows or hides a second view beside a first view according to an online status. Online shifts
 * the first view left by a fixed offset and brings the second to full alpha and scale; offline
 * undoes both. Everything is gated by ImExperimentFlagB, and when it is off attachTo and status
 * changes do nothing. attachTo must run first: it makes the second view visible but transparent
 * and registers for lifecycle events, which unregisterLifecycle removes. The first status after
 * creation or after ON_PAUSE is applied instantly and later ones animate over 300 ms, with one
 * animatorSet field shared between calls.
 */
package com.ss.android.ugc.aweme.im.sdk.xrtc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentFlagB;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class XRtcChatRoomEntranceGreenDotController
  implements LifecycleObserver
{
  public static final Companion Companion = new Companion(null);
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The running show or hide animation. Each changed status cancels it first, and its listeners
   * clear it on end or cancel.
   */
  public AnimatorSet animatorSet;
  /**
   * Cleared on ON_PAUSE and set on ON_RESUME or by the first instant update; it decides whether a
   * status change is applied instantly or animated.
   */
  public boolean isResumed;
  /**
   * The last status applied, compared in animateOnlineStatus so that a repeated status starts no
   * new animation.
   */
  public boolean lastOnline;
  
  private final boolean isGreenDotEnabled()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30768);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    return ImExperimentFlagB.instance.isEnabled();
  }
  
  /**
   * Setting the second view VISIBLE with alpha 0 lets the later alpha changes alone show or hide
   * it.
   */
  public final void attachTo(View paramView, LifecycleOwner paramLifecycleOwner)
  {
    if (PatchProxy.proxy(new Object[] { paramView, paramLifecycleOwner }, this, changeQuickRedirect, false, 30763).isSupported) {
      return;
    }
    if (!isGreenDotEnabled()) {
      return;
    }
    paramView.setVisibility(View.VISIBLE);
    paramView.setAlpha(0.0F);
    paramLifecycleOwner.getLifecycle().addObserver(this);
  }
  
  public final void onFriendOnlineStatusChange(boolean paramBoolean, View paramView, View paramView1)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte)(paramBoolean ? 1 : 0)), paramView, paramView1 }, this, changeQuickRedirect, false, 30770).isSupported) {
      return;
    }
    AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "handleFriendOnlineStatusChange, isOnline=" + paramBoolean + ", canShowGreenDotAnim=" + isResumed + "," + "greenDot=" + paramView1 + ", enableGreenDot=" + isGreenDotEnabled());
    if (!isGreenDotEnabled()) {
      return;
    }
    // Marking the controller resumed right after the instant update makes the next change animate
    // even if ON_RESUME has not arrived yet.
    if (!isResumed)
    {
      applyOnlineStatusImmediately(paramBoolean, paramView, paramView1);
      isResumed = true;
    }
    else
    {
      animateOnlineStatus(paramBoolean, paramView, paramView1);
    }
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onLifecyclePause()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30767).isSupported) {
      return;
    }
    AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "onLifecyclePause");
    isResumed = false;
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onLifecycleResume()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30766).isSupported) {
      return;
    }
    AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "onLifecycleResume");
    isResumed = true;
  }
  
  /**
   * Removes this controller as a lifecycle observer, after which ON_PAUSE and ON_RESUME no longer
   * change isResumed.
   */
  public final void unregisterLifecycle(LifecycleOwner paramLifecycleOwner)
  {
    if (PatchProxy.proxy(new Object[] { paramLifecycleOwner }, this, changeQuickRedirect, false, 30769).isSupported) {
      return;
    }
    paramLifecycleOwner.getLifecycle().removeObserver(this);
  }
  
  private final void applyOnlineStatusImmediately(boolean paramBoolean, View paramView, View paramView1)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte)(paramBoolean ? 1 : 0)), paramView, paramView1 }, this, changeQuickRedirect, false, 30765).isSupported) {
      return;
    }
    AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "handleOnlineStatusWithoutAnimation, online=" + paramBoolean + ", greenDot=" + paramView1 + ", visibility=" + paramView1.getVisibility());
    // Cancelling first runs the old set's cancel listener, which writes its own alpha and clears
    // animatorSet; the values set below then overwrite it, so the instant state is final.
    AnimatorSet localAnimatorSet = animatorSet;
    if (localAnimatorSet != null) {
      localAnimatorSet.cancel();
    }
    // The same offset, 12 passed through UIUtils2.dip2Px, is used in both the instant and animated
    // paths, so their end positions match.
    float f = UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 12.0F);
    if (paramBoolean)
    {
      lastOnline = true;
      paramView.setTranslationX(-f);
      paramView1.setAlpha(1.0F);
      paramView1.setScaleX(1.0F);
      paramView1.setScaleY(1.0F);
    }
    else if (!paramBoolean)
    {
      // Offline resets only the translation and alpha; the second view's scale is left as it is.
      lastOnline = false;
      paramView.setTranslationX(0.0F);
      paramView1.setAlpha(0.0F);
    }
  }
  
  private final void animateOnlineStatus(boolean paramBoolean, View paramView, final View paramView1)
  {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte)(paramBoolean ? 1 : 0)), paramView, paramView1 }, this, changeQuickRedirect, false, 30764).isSupported) {
      return;
    }
    AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "handleOnlineStatusAnimation, online=" + paramBoolean + ", lastOnline=" + lastOnline + ", greenDot=" + paramView1);
    float f = UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 12.0F);
    AnimatorSet localAnimatorSet = animatorSet;
    // The running set is cancelled only when the status differs from lastOnline. For example, if
    // offline arrives during a show animation, the cancel listener sets alpha to 1, and the
    // fade-out then starts from full alpha.
    if (localAnimatorSet != null && paramBoolean != lastOnline) {
      localAnimatorSet.cancel();
    }
    // Animators given one value run from the property's current value. The first view therefore
    // slides to -f from wherever it is, while the second view's alpha and scale always run the
    // full 0 to 1 range.
    ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(paramView, "translationX", new float[] { -f });
    ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramView1, "alpha", new float[] { 0.0F, 1.0F });
    ObjectAnimator localObjectAnimator3 = ObjectAnimator.ofFloat(paramView1, "scaleX", new float[] { 0.0F, 1.0F });
    ObjectAnimator localObjectAnimator4 = ObjectAnimator.ofFloat(paramView1, "scaleY", new float[] { 0.0F, 1.0F });
    // The reverse set: the first view slides back to 0 and the second view's alpha and scale run
    // from 1 to 0.
    ObjectAnimator localObjectAnimator5 = ObjectAnimator.ofFloat(paramView, "translationX", new float[] { 0.0F });
    ObjectAnimator localObjectAnimator6 = ObjectAnimator.ofFloat(paramView1, "alpha", new float[] { 1.0F, 0.0F });
    ObjectAnimator localObjectAnimator7 = ObjectAnimator.ofFloat(paramView1, "scaleX", new float[] { 1.0F, 0.0F });
    ObjectAnimator localObjectAnimator8 = ObjectAnimator.ofFloat(paramView1, "scaleY", new float[] { 1.0F, 0.0F });
    if (paramBoolean)
    {
      // A repeated online status starts nothing and leaves any running animation to finish.
      if (!lastOnline)
      {
        // Alpha is set to 0 before starting, matching the alpha animator's first value.
        paramView1.setAlpha(0.0F);
        localAnimatorSet = new AnimatorSet();
        // Both end and cancel pin the second view at full alpha and clear animatorSet, so even an
        // interrupted show leaves it visible.
        localAnimatorSet.addListener(new Animator.AnimatorListener()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void onAnimationCancel(Animator paramAnimator)
          {
            if (PatchProxy.proxy(new Object[] { paramAnimator }, this, changeQuickRedirect, false, 30759).isSupported) {
              return;
            }
            AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "online onAnimationCancel");
            paramView1.setAlpha(1.0F);
            XRtcChatRoomEntranceGreenDotController.this.animatorSet = null;
          }
          
          @Override
          public void onAnimationEnd(Animator paramAnimator)
          {
            if (PatchProxy.proxy(new Object[] { paramAnimator }, this, changeQuickRedirect, false, 30760).isSupported) {
              return;
            }
            AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "online onAnimationEnd");
            paramView1.setAlpha(1.0F);
            XRtcChatRoomEntranceGreenDotController.this.animatorSet = null;
          }
          
          @Override
          public void onAnimationRepeat(Animator paramAnimator) {}
          
          @Override
          public void onAnimationStart(Animator paramAnimator) {}
        });
        localAnimatorSet.playTogether(localObjectAnimator1, localObjectAnimator2, localObjectAnimator3, localObjectAnimator4);
        // The set is stored after starting so the next status change can cancel it.
        localAnimatorSet.setDuration(300L).start();
        animatorSet = localAnimatorSet;
      }
      // lastOnline is updated even when nothing was started, so repeats stay no-ops.
      lastOnline = true;
    }
    else if (!paramBoolean)
    {
      // Hiding animates only after an online state; a repeated offline status starts nothing.
      if (lastOnline)
      {
        localAnimatorSet = new AnimatorSet();
        // Both end and cancel clear animatorSet and leave the second view at alpha 0, so an
        // interrupted hide still ends fully hidden.
        localAnimatorSet.addListener(new Animator.AnimatorListener()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void onAnimationCancel(Animator paramAnimator)
          {
            if (PatchProxy.proxy(new Object[] { paramAnimator }, this, changeQuickRedirect, false, 30761).isSupported) {
              return;
            }
            AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "offline onAnimationCancel");
            XRtcChatRoomEntranceGreenDotController.this.animatorSet = null;
            paramView1.setAlpha(0.0F);
          }
          
          @Override
          public void onAnimationEnd(Animator paramAnimator)
          {
            if (PatchProxy.proxy(new Object[] { paramAnimator }, this, changeQuickRedirect, false, 30762).isSupported) {
              return;
            }
            AppLogger.log("xrtc_ChatRoomEntranceGreenDotController", "offline, onAnimationEnd");
            XRtcChatRoomEntranceGreenDotController.this.animatorSet = null;
            paramView1.setAlpha(0.0F);
          }
          
          @Override
          public void onAnimationRepeat(Animator paramAnimator) {}
          
          @Override
          public void onAnimationStart(Animator paramAnimator) {}
        });
        localAnimatorSet.playTogether(localObjectAnimator5, localObjectAnimator6, localObjectAnimator7, localObjectAnimator8);
        animatorSet = localAnimatorSet;
        localAnimatorSet.setDuration(300L).start();
      }
      lastOnline = false;
    }
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
