/*
 * Contract that receives a RecyclerView, two views and a ViewStub to bind together in one call.
 */
package com.ss.android.ugc.aweme.im.service.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

public interface ListViewBinder {
  void bindViews(RecyclerView paramRecyclerView, View paramView1, View paramView2, ViewStub paramViewStub);
}
