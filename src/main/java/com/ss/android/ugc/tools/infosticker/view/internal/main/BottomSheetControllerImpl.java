/*
 * Drives an optional bottom-sheet behavior on a panel view and turns its state callbacks into a
 * stream of SheetState values. The constructor builds the behavior only when asked, sets it on the
 * panel's coordinator layout params, links it to the pager and installs a callback that pushes
 * into a shared PublishSubject. setExpanded writes states into the behavior and getStateStream
 * exposes the subject read-only; without a behavior, setExpanded does nothing and nothing in this
 * class feeds the stream.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.infosticker.view.internal.BottomSheetController;
import com.ss.android.ugc.tools.infosticker.view.internal.BottomSheetController.SheetState;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;

import kotlin.Metadata;

/**
 * {@link BottomSheetController} on top of a {@link ViewPagerBottomSheetBehavior}, which is only
 * created when the view is meant to have one.
 */
@Metadata
public class BottomSheetControllerImpl implements BottomSheetController {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * A PublishSubject replays nothing, so subscribers see only state changes that happen after they
   * subscribe.
   */
  public final PublishSubject<SheetState> stateSubject = PublishSubject.create();

  /**
   * Null when the controller was built without a behavior; setExpanded checks for that.
   */
  public final ViewPagerBottomSheetBehavior<View> behavior;

  @Override
  public void setExpanded(boolean expanded) {
    if (PatchProxy.proxy(new Object[] {expanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
            false, 69874).isSupported) {
      return;
    }
    {
      // Without a behavior the request is dropped silently rather than failing.
      if (behavior != null) {
        behavior.setState(expanded ? 3 : 5);
      }
      return;
    }
  }

  @Override
  public Observable<SheetState> getStateStream() {
    PatchProxyResult proxy_result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 69875);
    if (proxy_result.isSupported) {
      return (Observable<SheetState>) proxy_result.result;
    }
    {
      // hide() wraps the subject so callers can subscribe but cannot cast it back and push states
      // themselves.
      return stateSubject.hide();
    }
  }

  public BottomSheetControllerImpl(View infoStickerPanelView, ViewPager viewPager,
      boolean has_behavior) {
    if (has_behavior) {

      Context ctx = infoStickerPanelView.getContext();
      behavior = new ViewPagerBottomSheetBehavior<View>(ctx);
      behavior.setPeekHeight(0);
      behavior.hideable = true;

      ViewGroup.LayoutParams params = infoStickerPanelView.getLayoutParams();
      // The behavior is set on the view only when the panel's params are CoordinatorLayout params;
      // otherwise it is still created and linked to the pager but never attached to the view.
      CoordinatorLayout.LayoutParams coordinatorParams =
          params instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) params
              : null;
      if (coordinatorParams != null) {
        coordinatorParams.setBehavior(behavior);
      }
      behavior.setupWithViewPager(viewPager);
      behavior.callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
          if (PatchProxy.proxy(new Object[] {bottomSheet, slideOffset}, this, changeQuickRedirect,
                  false, 69871).isSupported) {
            return;
          }
          {}
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
          if (PatchProxy.proxy(new Object[] {bottomSheet, newState}, this, changeQuickRedirect,
                  false, 69872).isSupported) {
            return;
          }
          {
            // Only states 4 and 1 are reported, as CLOSE and DRAGGING; every other state,
            // including the 3 and 5 that setExpanded requests, produces no event.
            if (newState == 4) {
              stateSubject.onNext(SheetState.CLOSE);
            } else if (newState == 1) {
              stateSubject.onNext(SheetState.DRAGGING);
            }
            return;
          }
        }
      };
    } else {
      behavior = null;
    }
  }
}
