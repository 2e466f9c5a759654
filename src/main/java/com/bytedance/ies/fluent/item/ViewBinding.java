/*
 * Ties a view id and an optional callback to a slot index. bindView looks the id up under the
 * given root, registers the found view with the status controller under that index, then runs the
 * callback with the view and the holder.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public class ViewBinding<Holder> {
  public final int index;
  public Function2<? super View, ? super Holder, Unit> onBind;
  public final int viewId;

  public ViewBinding(int viewId, Function2<? super View, ? super Holder, Unit> onBind, int index) {
    this.viewId = viewId;
    this.onBind = onBind;
    this.index = index;
  }

  public void bindView(View view, Holder holder, StatusViewController statusViewController) {
    int i = this.viewId;
    // An id of -1 means no view is bound. A view that is not found is skipped too, without
    // registering it or calling back.
    if (i != -1) {
      View findViewById = view.findViewById(i);
      if (findViewById == null) {
        return;
      }
      statusViewController.addStatusView(this.index, findViewById);
      Function2<? super View, ? super Holder, Unit> callback = this.onBind;
      if (callback != null) {
        callback.invoke(findViewById, holder);
      }
    }
  }
}
