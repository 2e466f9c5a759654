/*
 * Shows a list of suggested users as rows, each with a name and a delete icon.
 * createDataViewHolder inflates each row through the TagViewHolder factory. bindDataViewHolder
 * fills in the name and wires two click targets to the shared TagActionListener: the icon calls
 * onDelete and the whole row calls onSelect. The items list comes from BaseListAdapter.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.adapter.BaseListAdapter;
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController;

import kotlin.Metadata;

@Metadata
public final class TagListAdapter
  extends BaseListAdapter<SuggestedUser>
{
  /**
   * Every method first checks PatchProxy.proxy; when the returned result reports isSupported, that
   * result is returned instead of running the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * One listener is shared by every row: it is handed to each TagViewHolder and called from the
   * click listeners set at bind time.
   */
  public final TagActionListener listener;
  public final TagStickerController
          editor;
  
  public TagListAdapter(TagActionListener paramTagActionListener, TagStickerController paramTagStickerController)
  {
    listener = paramTagActionListener;
    editor = paramTagStickerController;
  }
  
  @Override
  public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramViewGroup, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 60974);
    if (localPatchProxyResult.isSupported) {
      return (RecyclerView.ViewHolder)localPatchProxyResult.result;
    }
    // The row view is inflated without being attached to the parent; RecyclerView attaches it
    // itself.
    View localView = TagViewHolder.FACTORY.createItemView(paramViewGroup);
    TagActionListener localTagActionListener = listener;
    return new TagViewHolder(localView, localTagActionListener);
  }
  
  @Override
  public final void bindDataViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramViewHolder, Integer.valueOf(paramInt) }, this, changeQuickRedirect, false, 60973).isSupported) {
      return;
    }
    // Holders of any other type are left untouched.
    if ((paramViewHolder instanceof TagViewHolder))
    {
      // The item is held in a final local so both listeners report the user bound at this
      // position; rebinding replaces both listeners. The title is shown when it is non-empty;
      // otherwise the nickname is shown, so a null or empty title falls back to the nickname.
      final SuggestedUser localSuggestedUser = items.get(paramInt);
      ((DmtTextView)paramViewHolder.itemView.findViewById(2131299094)).setText(TextUtils.isEmpty(localSuggestedUser.title) ? localSuggestedUser.nickname : localSuggestedUser.title);
      ((ImageView)paramViewHolder.itemView.findViewById(2131297550)).setOnClickListener(new View.OnClickListener()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void onClick(View paramAnonymousView)
        {
          if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 60971).isSupported) {
            return;
          }
          // Only the delete icon triggers onDelete; the icon's own listener takes the click, so
          // the row's onSelect does not also fire.
          listener.onDelete(localSuggestedUser);
        }
      });
      paramViewHolder.itemView.setOnClickListener(new View.OnClickListener()
      {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public final void onClick(View paramAnonymousView)
        {
          if (PatchProxy.proxy(new Object[] { paramAnonymousView }, this, changeQuickRedirect, false, 60972).isSupported) {
            return;
          }
          // Tapping anywhere else on the row selects this user.
          listener.onSelect(localSuggestedUser);
        }
      });
    }
  }

}
