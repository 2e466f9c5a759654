/*
 * Backs a RecyclerView of birthday wish movies. setItems replaces the adapter's own list.
 * onCreateViewHolder inflates one item layout into a BirthdayWishViewHolder that shares the
 * adapter's conversation. onBindViewHolder hands the movie at each position to that holder's bind.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.birthday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class BirthdayWishAdapter extends RecyclerView.Adapter {
   public static ChangeQuickRedirect redirector;
   public final ChatConversation conversation;
   /**
    * Owned by the adapter. setItems copies element references in, so later changes to the caller's
    * list are not seen here.
    */
   public final List<BirthdayWishMovie> items;

   public BirthdayWishAdapter(ChatConversation conversation) {
      this.conversation = conversation;
      this.items = new ArrayList<>();
   }

   public final void setItems(List<BirthdayWishMovie> movies) {
      if (PatchProxy.proxy(new Object[]{movies}, this, redirector, false, 13587).isSupported) {
         return;
      }
      this.items.clear();
      // Null or empty input leaves the list empty, which clears the shown items.
      if (movies != null && !movies.isEmpty()) {
         this.items.addAll(movies);
      }

      // Full refresh, since any number of items may have changed.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 13589);
      // Reads the current list size, so the count always matches the last setItems call.
      return !result.isSupported ? this.items.size() : (Integer) result.result;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds as long as every holder comes from inflateViewHolder.
      this.bindItem((BirthdayWishViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.inflateViewHolder(parent, viewType);
   }

   public BirthdayWishViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirector, false, 13588);
      if (result.isSupported) {
         return (BirthdayWishViewHolder) result.result;
      } else {
         // Inflated with attachToRoot false, so RecyclerView attaches the view itself while the
         // parent's layout params still apply.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493181, parent, false);
         ChatConversation chatConversation = this.conversation;
         return new BirthdayWishViewHolder(itemView, chatConversation);
      }
   }

   public void bindItem(BirthdayWishViewHolder holder, int position) {
      if (!PatchProxy.proxy(new Object[]{holder, position}, this, redirector, false, 13586).isSupported) {
         // position comes from RecyclerView and lies between 0 and getItemCount minus one.
         holder.bind(this.items.get(position));
      }
   }
}
