/*
 * Shows one emoji as a remote image in a list cell, loading the model's animated image URL and
 * setting an accessibility description that ends with the 1-based position. The click handler is
 * registered once in the constructor and reads clickListener at tap time, so the adapter can
 * replace the callback on each bind without registering it again.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImImageLoader;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class EmojiViewHolder extends RecyclerView.ViewHolder {
   public static ChangeQuickRedirect quickRedirect;
   /**
    * While this is null, taps on the image do nothing.
    */
   public Function2<? super View, ? super Integer, Unit> clickListener;
   public final RemoteImageView imageView;

   public EmojiViewHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(2131493305, parent, false));
      this.imageView = (RemoteImageView)this.itemView.findViewById(2131296975);
      this.imageView.setOnClickListener(new View.OnClickListener() {
         public static ChangeQuickRedirect quickRedirect;

         @Override
         public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11383).isSupported) {
               Function2<? super View, ? super Integer, Unit> listener = EmojiViewHolder.this.clickListener;
               if (listener != null) {
                  // getAdapterPosition gives the position at the moment of the tap, not the one
                  // passed to bind, and RecyclerView returns NO_POSITION (-1) while the item is
                  // being removed or the layout is pending.
                  listener.invoke(view, EmojiViewHolder.this.getAdapterPosition());
               }
            }
         }
      });
      // The placeholder is shown until loadImage supplies the remote image.
      this.imageView.getHierarchy().setPlaceholderImage(2131231921);
   }

   public final void bind(EmojiModel item, int position) {
      if (!PatchProxy.proxy(new Object[]{item, position}, this, quickRedirect, false, 11384).isSupported) {
         ImImageLoader.loadImage(this.imageView, item.getAnimateUrl());
         // A string resource is joined with the 1-based index, so position 0 produces a
         // description ending in "1".
         AccessibilityUtils.setContentDescription(this.imageView, AppContextManager.INSTANCE.getApplicationContext().getString(2131756174) + (position + 1));
      }
   }
}
