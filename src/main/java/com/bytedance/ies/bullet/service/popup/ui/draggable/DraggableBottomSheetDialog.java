/*
 * Hosts the dialog content in a BottomSheetBehavior-driven design_bottom_sheet frame. Every
 * setContentView variant wraps the content in an inflated coordinator container. The cancelable
 * field controls whether the sheet is hideable, whether a touch_outside tap cancels, and whether
 * accessibility offers dismiss. A sheet state change to state 5 cancels the dialog. Each touch
 * first refreshes cancel-on-outside from openLock, and when authSuccess is set, touches outside
 * the sheet are also sent to the owner activity.
 */
package com.bytedance.ies.bullet.service.popup.ui.draggable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.ies.bullet.service.popup.ui.PopupDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.sicily.R;

public class DraggableBottomSheetDialog
    extends PopupDialog {

  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;
  /**
   * True once canceledOnTouchOutside holds a known value, either set explicitly or read lazily
   * from the theme.
   */
  public boolean cancelOnTouchOutsideResolved;
  /**
   * Null until createContentView runs, which is why onStart and setCancelable check it.
   */
  public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
  public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
      new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
          if (newState == 5) {
            cancel();
          }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
      };

  public DraggableBottomSheetDialog(Context context) {
    super(context, 2131820785);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = this.getWindow();
    if (window != null) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setLayout(-1, -1);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // A restarted dialog whose sheet was left in state 5 is moved to state 4.
    if (this.bottomSheetBehavior != null
        && this.bottomSheetBehavior.getState() == 5) {
      this.bottomSheetBehavior.setState(4);
    }
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    // The behavior is touched only on a real change. hideable follows cancelable, so a
    // non-cancelable sheet cannot be hidden.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      if (this.bottomSheetBehavior != null) {
        this.bottomSheetBehavior.setHideable(cancelable);
      }
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    // Turning cancel-on-outside on also sets the cancelable field, since the touch_outside handler
    // requires both flags.
    if (cancel && !this.cancelable) {
      this.cancelable = true;
    }
    this.canceledOnTouchOutside = cancel;
    this.cancelOnTouchOutsideResolved = true;
  }

  public boolean isCanceledOnTouchOutsideEnabled() {
    // windowCloseOnTouchOutside is read from the theme only once, defaulting to true. Later calls
    // return the cached value.
    if (!cancelOnTouchOutsideResolved) {
      TypedArray array = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
      canceledOnTouchOutside = array.getBoolean(0, true);
      array.recycle();
      cancelOnTouchOutsideResolved = true;
    }

    return canceledOnTouchOutside;
  }

  @Override
  public void setContentView(int layoutResId) {
    // All three overrides route through createContentView. A layoutResId of 0 means a view was
    // supplied instead.
    super.setContentView(createContentView(layoutResId, null, null));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(createContentView(0, view, null));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(createContentView(0, view, params));
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Runs on every touch, so cancel-on-outside always mirrors openLock's current answer, and a
    // true answer also sets cancelable. openLock must be non-null by then.
    setCanceledOnTouchOutside(openLock.invoke());
    if (authSuccess) {
      FrameLayout c = findViewById(R.id.design_bottom_sheet);
      if (c != null) {
        int[] ids = {(int) c.getX(), (int) c.getY()};
        c.getLocationInWindow(ids);

        int left = ids[0];
        int top = ids[1];
        int right = left + c.getWidth();
        int bottom = top + c.getHeight();

        Rect frame = new Rect(left, top, right, bottom);
        int viewX = (int) event.getRawX();
        int viewY = (int) event.getRawY();
        // Touches outside the sheet reach the owner activity and still reach the dialog's own
        // dispatch below.
        if (!frame.contains(viewX, viewY)) {
          getOwnerActivity().dispatchTouchEvent(event);
        }
      }
    }

    return super.dispatchTouchEvent(event);
  }

  private View createContentView(int layoutResId, View view, ViewGroup.LayoutParams params) {
    final FrameLayout container =
        (FrameLayout)
            View.inflate(
                getContext(),
                2131492986,
                null);
    CoordinatorLayout coordinator =
        (CoordinatorLayout) container.findViewById(R.id.coordinator);
    // The layout id is inflated against the coordinator only when no view was passed, so an
    // explicit view takes precedence.
    if (layoutResId != 0 && view == null) {
      view = getLayoutInflater().inflate(layoutResId, coordinator, false);
    }

    FrameLayout bottomSheet =
        (FrameLayout) coordinator.findViewById(R.id.design_bottom_sheet);
    // Each call builds a fresh container and rebinds bottomSheetBehavior and its callback to the
    // new sheet.
    this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    this.bottomSheetBehavior.setBottomSheetCallback(this.bottomSheetCallback);
    this.bottomSheetBehavior.setHideable(this.cancelable);

    if (params == null) {
      bottomSheet.addView(view);
    } else {
      bottomSheet.addView(view, params);
    }

    coordinator
        .findViewById(R.id.touch_outside)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // A tap cancels only when cancelable, showing and the cancel-on-outside setting
                // are all true.
                if (DraggableBottomSheetDialog.this.cancelable
                    && DraggableBottomSheetDialog.this.isShowing()
                    && DraggableBottomSheetDialog.this.isCanceledOnTouchOutsideEnabled()) {
                  DraggableBottomSheetDialog.this.cancel();
                }
              }
            });
    ViewCompat.setAccessibilityDelegate(
        bottomSheet,
        new AccessibilityDelegateCompat() {
          @Override
          public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The dismiss action is advertised only while cancelable, and
            // performAccessibilityAction honours it under the same condition.
            if (DraggableBottomSheetDialog.this.cancelable) {
              // 1048576 is the accessibility dismiss action.
              info.addAction(1048576);
              info.setDismissable(true);
            } else {
              info.setDismissable(false);
            }
          }

          @Override
          public boolean performAccessibilityAction(View child, int action, Bundle args) {
            if (action == 1048576 && DraggableBottomSheetDialog.this.cancelable) {
              DraggableBottomSheetDialog.this.cancel();
              return true;
            } else {
              return super.performAccessibilityAction(child, action, args);
            }
          }
        });
    // Returning true consumes every touch that lands on the sheet itself.
    bottomSheet.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return true;
          }
        });
    return container;
  }
}
