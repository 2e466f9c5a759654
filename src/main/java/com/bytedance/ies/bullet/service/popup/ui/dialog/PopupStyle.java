/*
 * Gives popup styles their shared behavior. updateLayout sizes, shapes and places the fl_container
 * view from the fragment's style config, using the radii and gravity each subclass supplies.
 * createDialog builds a TouchOutsideDialog. Show, dismiss and hide act on whatever dialog the
 * fragment currently holds.
 */
package com.bytedance.ies.bullet.service.popup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.bullet.service.popup.ui.PopupConfig;
import com.ss.android.ugc.sicily.R;
import com.bytedance.ies.bullet.service.popup.ui.PopupDialog;
import com.bytedance.ies.bullet.service.popup.ui.PopupHost;
import com.bytedance.ies.bullet.service.popup.ui.round.RoundFrameLayout;

import kotlin.Metadata;

@Metadata
public abstract class PopupStyle extends PopupHost {
  @Override
  public void updateLayout() {
    // The config width and height are written into the container's existing layout params object.
    ViewGroup.LayoutParams params = fragment.getPopupView().findViewById(R.id.fl_container).getLayoutParams();
    params.width = fragment.getStyleConfig().width;
    params.height = fragment.getStyleConfig().height;
    ((RoundFrameLayout) fragment.getPopupView().findViewById(R.id.fl_container)).setRadii(getCornerRadii());

    ViewGroup.LayoutParams lp = fragment.getPopupView().findViewById(R.id.fl_container).getLayoutParams();
    // Gravity is applied only when the container sits in a FrameLayout. Any other params type
    // keeps its current gravity.
    if (lp instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams) lp).gravity = getGravity();
    }
  }

  public abstract int getGravity();

  @Override
  public PopupDialog createDialog() {
    return createTouchOutsideDialog();
  }

  public TouchOutsideDialog createTouchOutsideDialog() {
    Context context = fragment.requireContext();
    return new TouchOutsideDialog(context);
  }

  @Override
  public void showDialog() {
    // Each of the three dialog calls reads fragment.dialog afresh and does nothing when it is
    // null.
    Dialog dialog = fragment.dialog;
    if (dialog != null) {
      dialog.show();
    }
  }

  @Override
  public void dismissDialog() {
    Dialog dialog = fragment.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void hideDialog() {
    Dialog dialog = fragment.dialog;
    if (dialog != null) {
      dialog.hide();
    }
  }

  public PopupStyle(PopupConfig config) {
    super(config);
  }
}
