/*
 * Holds one inflated tag row together with the action listener it reports to. Rows are built
 * through the static FACTORY, whose createItemView inflates the item layout; TagListAdapter then
 * wraps that view in a TagViewHolder.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class TagViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * A single shared factory instance, created through the marker constructor.
   */
  public static final TagViewHolder.Factory FACTORY = new TagViewHolder.Factory(null);
  public final TagActionListener listener;
  
  public TagViewHolder(View paramView, TagActionListener paramTagActionListener)
  {
    super(paramView);
    listener = paramTagActionListener;
  }
  
  @Metadata
  public static final class Factory
  {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Factory() {}

    /**
     * Takes a Kotlin DefaultConstructorMarker, ignores it and delegates to the no-argument
     * constructor.
     */
    public Factory(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final View createItemView(ViewGroup paramViewGroup)
    {
      PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup }, this, changeQuickRedirect, false, 60975);
      if (localPatchProxyResult.isSupported) {
        return (View)localPatchProxyResult.result;
      }
      // Passing the parent gives the row its layout params, while attachToRoot false leaves adding
      // the view to RecyclerView.
      return LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_publish_tag, paramViewGroup, false);
    }
  }
}
