/*
 * Optionally installs a ViewPagerBottomSheetBehavior on a sheet view and republishes its state
 * callbacks as DragState events: state 5 becomes CLOSED, state 1 becomes DRAGGING, and the
 * pre-close callback becomes PRE_CLOSE. setDragging() pushes the behaviour to state 3 or 5. When
 * attach is false there is no behaviour, so setDragging() does nothing and the event stream never
 * emits.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.view.internal.DragStateController;
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior;

public class BottomSheetController implements DragStateController {

  public final ViewPagerBottomSheetBehavior<View> sheetBehavior;
  /**
   * A PublishSubject gives late subscribers only the events that arrive after they subscribe.
   */
  public final io.reactivex.subjects.PublishSubject<DragStateController.DragState> stateSubject = io.reactivex.subjects.PublishSubject.create();

  @Override
  public Observable<DragStateController.DragState> getDragState() {
    // hide() exposes the subject as a plain Observable, so callers cannot push events into it.
    return this.stateSubject.hide();
  }

  @Override
  public void setDragging(boolean dragging) {
    ViewPagerBottomSheetBehavior<View> sheetBehavior = this.sheetBehavior;
    if (sheetBehavior != null) {
      // Passing false asks for state 5, the same state the callback reports as CLOSED.
      sheetBehavior.setState(dragging ? 3 : 5);
    }
  }

  public BottomSheetController(View sheet, ViewPager pager, boolean attach) {
    ViewGroup.LayoutParams p = null;
    if (attach) {
      Context context = sheet.getContext();
      ViewPagerBottomSheetBehavior<View> behavior = new ViewPagerBottomSheetBehavior<>(context);
      ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
      // The behaviour is attached to the view only when the sheet sits in a CoordinatorLayout.
      // Otherwise it is still created and configured but never installed.
      if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
        p = layoutParams;
      }
      CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) p;
      if (coordinatorParams != null) {
        coordinatorParams.setBehavior(behavior);
      }

      this.sheetBehavior = behavior;
      // Posted so the peek height is read after layout, when the sheet has a measured height.
      // Before layout that height would be zero.
      sheet.post(new Runnable() {
        @Override
        public final void run() {
          BottomSheetController.this.sheetBehavior.setPeekHeight(sheet.getMeasuredHeight());
        }
      });
      this.sheetBehavior.hideable = true;
      this.sheetBehavior.setViewPager(pager);
      this.sheetBehavior.callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View drawerView, int newState) {
          // Any state other than 5 or 1 is ignored and emits nothing.
          if (newState == 5) {
            BottomSheetController.this.stateSubject.onNext(DragStateController.DragState.CLOSED);
          } else if (newState == 1) {
            BottomSheetController.this.stateSubject.onNext(DragStateController.DragState.DRAGGING);
          }
        }

        @Override
        public void onPreClose(View drawerView) {
          BottomSheetController.this.stateSubject.onNext(DragStateController.DragState.PRE_CLOSE);
        }

        @Override public void onSlide(View it, float offset) {}
      };
    } else {
      this.sheetBehavior = null;
    }
  }

}
