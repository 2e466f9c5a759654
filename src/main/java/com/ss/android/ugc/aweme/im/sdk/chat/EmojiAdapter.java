/*
 * Shows a list of EmojiModel items as EmojiViewHolder cells in a RecyclerView and hands the
 * adapter's shared click callback to each holder when it is bound. Creating and binding a holder
 * each ask PatchProxy first, and the normal path runs only when that call does not report
 * isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.BaseListAdapter;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class EmojiAdapter extends BaseListAdapter<EmojiViewHolder, EmojiModel> {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * Copied into each holder on bind, so a listener assigned later reaches a holder only once that
    * holder is rebound.
    */
   public Function2<? super View, ? super Integer, Unit> itemClickListener;

   public EmojiAdapter() {
      super(null, 1, null);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, quickRedirect, false, 11382);
      return proxy.isSupported ? (RecyclerView.ViewHolder) proxy.result : new EmojiViewHolder(viewGroup);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, quickRedirect, false, 11381).isSupported) {
         // A null holder is rejected before the cast rather than being passed on as a null
         // EmojiViewHolder.
         if (viewHolder == null) {
            throw new TypeCastException("null cannot be cast to non-null type");
         } else {
            EmojiViewHolder holder = (EmojiViewHolder)viewHolder;
            // When getItem returns null, the holder keeps the image and listener from its previous
            // bind.
            EmojiModel item = this.getItem(position);
            if (item != null) {
               holder.bind(item, position);
               holder.clickListener = itemClickListener;
            }
         }
      }
   }
}
