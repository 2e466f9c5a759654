package com.ss.android.ugc.tools.infosticker.view.internal;

import io.reactivex.Observable;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * This controller abstracts the operation on the BottomSheet. It wraps the underlying behavior
 * and exposes the states of the sheet as a stream.
 */
@Metadata
public interface BottomSheetController {

  /** States of the bottom sheet reported by the controller */
  @Metadata
  enum SheetState {
    /**
     * The stream can carry only these two values; there is no state for an open or settled sheet.
     */
    DRAGGING, CLOSE;

    public static ChangeQuickRedirect changeQuickRedirect;
  }

  void setExpanded(boolean expanded);

  Observable<SheetState> getStateStream();
}
