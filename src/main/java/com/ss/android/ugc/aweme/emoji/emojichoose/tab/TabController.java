/*
 * Turns a RecyclerView into a horizontal tab strip backed by a new TabAdapter, and passes update
 * calls on to that adapter's refresh, which ignores repeated arguments.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.tab;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TabController {
  public static ChangeQuickRedirect redirect;
  
  public TabAdapter adapter;
  
  public TabController(RecyclerView recyclerView) {
    Context context = recyclerView.getContext();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    // The adapter starts empty until the first update with a non-zero count.
    this.adapter = new TabAdapter();
    recyclerView.setAdapter(this.adapter);
  }
  
  /**
   * Rebuilds the tabs only when the count, the selected index or the style differs from the last
   * call.
   */
  public void update(int count, int selectedIndex, int style) {
    if (PatchProxy.proxy(new Object[] { new Integer(count), new Integer(selectedIndex), new Integer(style) }, this, redirect, false, 5927).isSupported)
      return; 
    this.adapter.refresh(count, selectedIndex, style);
  }
}
