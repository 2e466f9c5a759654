/*
 * Abstract holder tying an operation to its OperatorViews: the constructor takes the text and
 * image views from it once, subclasses implement bindStruct, bindTitle and bindProgress, and
 * disposeSubscription cancels whatever subscription a subclass kept in disposable.
 */
package com.ss.android.ugc.sicily.operator;

import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public abstract class OperatorViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public io.reactivex.disposables.Disposable disposable;

  public final OperatorViews view;

  public TextView titleView;

  public ImageView iconView;

  public abstract void bindProgress(long downloadId, boolean readyToInstall);

  public abstract void bindStruct(SicilyStruct struct);

  public abstract void bindTitle(String title);

  public final void disposeSubscription() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54288).isSupported) {
      return;
    }
    // Does nothing when no subscription is held, and the field is not cleared after disposing.
    io.reactivex.disposables.Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public OperatorViewHolder(OperatorViews view) {
    this.view = view;
    OperatorViews operatorViews = this.view;
    // A null view leaves both titleView and iconView null, so code using them has to check.
    this.titleView = operatorViews != null ? operatorViews.getTextView() : null;
    OperatorViews operatorViews2 = this.view;
    this.iconView = operatorViews2 != null ? operatorViews2.getImageView() : null;
  }
}
