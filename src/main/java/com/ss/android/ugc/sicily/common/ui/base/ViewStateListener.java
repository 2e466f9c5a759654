/*
 * Callback for a view being shown, hidden, closed or refreshed.
 */
package com.ss.android.ugc.sicily.common.ui.base;

public interface ViewStateListener {
  void onShow();

  void onHide();

  void onClose();

  void onRefresh();
}
