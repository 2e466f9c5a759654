/*
 * Keeps the list of TabItem entries that a tab strip shows, and rebuilds it from a count, a
 * selected index and a style whenever refresh gets a different combination. Each built item gets
 * one of two icon resources; with style 4 the first tab gets its own icon. The tab at the selected
 * index is flagged. TabViewHolder sizes its icon from one of two dimension resources, depending on
 * which icon the tab uses, and then applies the selected flag and the image.
 */
package com.ss.android.ugc.aweme.emoji.emojichoose.tab;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.base.EmojiBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter {
  public static ChangeQuickRedirect redirect;
  
  /**
   * count, selectedIndex and style store the last refresh arguments so that unchanged calls can
   * skip rebuilding.
   */
  public int count;
  
  public int selectedIndex;
  
  public int style;
  
  public List<TabItem> tabs = new ArrayList<TabItem>();
  
  @Override
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 5934);
    if (result.isSupported)
      return ((Integer) result.result).intValue(); 
    return this.tabs.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindTabHolder((TabViewHolder) holder, position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTabHolder(parent, viewType);
  }
  
  public TabViewHolder createTabHolder(ViewGroup parent, int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent, new Integer(viewType) }, this, redirect, false, 5932);
    if (result.isSupported)
      return (TabViewHolder) result.result; 
    View view = LayoutInflater.from(parent.getContext()).inflate(2131493077, parent, false);
    return new TabViewHolder(view);
  }
  
  public void bindTabHolder(TabViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[] { holder, new Integer(position) }, this, redirect, false, 5933).isSupported)
      return; 
    // tabs changes only inside refresh, which notifies right after, so bound positions stay within
    // the list.
    holder.bindItem(this.tabs.get(position), position);
  }
  
  public void refresh(int count, int selectedIndex, int style) {
    if (PatchProxy.proxy(new Object[] { new Integer(count), new Integer(selectedIndex), new Integer(style) }, this, redirect, false, 5935).isSupported)
      return; 
    // All three start at zero, so refresh(0, 0, 0) on a new adapter returns here and builds
    // nothing.
    if (this.count == count && this.selectedIndex == selectedIndex && this.style == style)
      return; 
    this.count = count;
    this.style = style;
    // Every item is rebuilt, so earlier selected flags are discarded.
    this.tabs.clear();
    for (int i = 0; i < count; i++) {
      TabItem tabItem = new TabItem();
      // Style 4 gives the first tab its own icon
      if (i == 0 && style == 4) {
        tabItem.iconRes = 2131231172;
      } else {
        tabItem.iconRes = 2131231169;
      } 
      this.tabs.add(tabItem);
      // Only an index between 0 and count-1 marks a tab and updates selectedIndex. Any other index
      // leaves every tab unselected and keeps the stored index.
      if (i == selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.tabs.get(selectedIndex).selected = true;
      } 
    } 
    // Tells the RecyclerView to rebind every tab from the new list.
    notifyDataSetChanged();
  }
  
  public static class TabViewHolder extends EmojiBaseViewHolder<TabItem> {
    public static ChangeQuickRedirect redirect;
    
    public ImageView icon;
    
    public int iconSize;
    
    public int selectedIconSize;
    
    public TabViewHolder(View view) {
      super(view);
      Resources resources = view.getResources();
      this.icon = (ImageView)view.findViewById(2131297600);
      this.iconSize = resources.getDimensionPixelSize(2131165391);
      this.selectedIconSize = resources.getDimensionPixelSize(2131165392);
    }
    
    /**
     * The first-tab icon resource gets selectedIconSize and every other icon gets iconSize. The
     * params are cast to LinearLayout's type, so the icon's parent in the tab layout must be a
     * LinearLayout.
     */
    private void applySize(TabItem tab) {
      if (PatchProxy.proxy(new Object[] { tab }, this, redirect, false, 5930).isSupported)
        return; 
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.icon.getLayoutParams();
      int size;
      if (tab.iconRes == 2131231172) {
        size = this.selectedIconSize;
      } else {
        size = this.iconSize;
      } 
      layoutParams.height = size;
      layoutParams.width = size;
      this.icon.setLayoutParams(layoutParams);
    }
    
    @Override
    public void bindItem(TabItem tab, int position) {
      if (PatchProxy.proxy(new Object[] { tab }, this, redirect, false, 5929).isSupported)
        return; 
      // Size is applied before the image, so the new resource is laid out at the size that matches
      // it.
      super.bindItem(tab, position);
      applySize(tab);
      this.icon.setSelected(tab.selected);
      this.icon.setImageResource(tab.iconRes);
    }
  }
}
