/*
 * View holder that keeps the owning list and a StatusViewController built around its item view,
 * and forwards a request status to that controller.
 */
package com.bytedance.ies.fluent.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;

import kotlin.Metadata;

@Metadata
public class ItemHolder<Item> extends RecyclerView.ViewHolder {
  public void dispatchStatus(StatusType statusType) {
    // Maps each status kind to a code: loading 0, success 1, error 2, empty 3. Any other status,
    // null included, hides the view instead.
    if (statusType instanceof LoadingStatus) {
      this.helper.onScrollStateChanged(0);
    } else if (statusType instanceof SuccessStatus) {
      this.helper.onScrollStateChanged(1);
    } else if (statusType instanceof ErrorStatus) {
      this.helper.onScrollStateChanged(2);
    } else if (statusType instanceof EmptyStatus) {
      this.helper.onScrollStateChanged(3);
    } else {
      this.helper.hideView();
    }
  }

  public final FluentList<Item, ?, ?> delegate;
  public final StatusViewController helper;

  public ItemHolder(View view, FluentList<Item, ?, ?> fluentList) {
    super(view);
    this.delegate = fluentList;
    View root = this.itemView;
    // The controller is created once per holder, from the item view passed to super.
    this.helper = new StatusViewController(root);
  }
}
