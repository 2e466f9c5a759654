/*
 * Shows a list of DetailItem rows in a RecyclerView, each row with the item's name and, depending
 * on its type and status, either an action label or a description and icon. Rows of type 1 show
 * the action label; the label opens the item's link through the router unless the adapter is
 * read-only, in which case a toast is shown instead. Every bind resets visibility, text and
 * colours for all row views, so recycled holders carry no state from an earlier row.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.detail.model.DetailItem;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;

import java.util.List;

import com.bytedance.router.SmartRouter;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DetailAdapter extends RecyclerView.Adapter {
   public static ChangeQuickRedirect changeRedirect;
   public final Context context;
   public final List<DetailItem> items;
   /**
    * When true, action labels still show but tapping them only shows a toast and never opens the
    * link.
    */
   public final boolean readOnly;

   public DetailAdapter(List<DetailItem> items, Context context, boolean readOnly) {
      this.items = items;
      this.context = context;
      this.readOnly = readOnly;
   }

   // Default-argument constructor: bit 4 of the mask means readOnly was omitted.
   public DetailAdapter(List items, Context context, boolean readOnly, int mask, DefaultConstructorMarker marker) {
      // A set 4-bit forces readOnly to false, so mask 4 gives an editable adapter whatever value
      // was passed, while mask 0 keeps the passed value.
      this(items, context, (mask & 4) != 0 ? false : readOnly);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holders always come from createItemViewHolder, so the cast holds.
      this.bindViewHolder((DetailAdapter.DetailViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createItemViewHolder(parent, viewType);
   }

   public DetailAdapter.DetailViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 18234);
      if (result.isSupported) {
         return (DetailAdapter.DetailViewHolder) result.result;
      }
      // attachToRoot is false because the RecyclerView attaches each row itself.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493153, parent, false);
      return new DetailAdapter.DetailViewHolder(itemView);
   }

   public void bindViewHolder(final DetailAdapter.DetailViewHolder holder, int position) {
      if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 18232).isSupported) {
         return;
      }
      // The item is captured in the click listener, so a tap acts on the item bound at that time;
      // rebinding installs a new listener.
      final DetailItem item = this.items.get(position);
      holder.titleView.setText(item.name);
      Integer type = item.type;
      // A null type is treated like any other non-1 type and goes to the description branch.
      if (type != null && type.intValue() == 1) {
         holder.descView.setVisibility(View.INVISIBLE);
         holder.iconView.setVisibility(View.INVISIBLE);
         holder.actionView.setVisibility(View.VISIBLE);
         holder.actionIconView.setVisibility(View.VISIBLE);
         Integer flag = item.status;
         if (flag != null && flag.intValue() == 1) {
            holder.actionView.setText(2131756481);
            // Clears any listener left from an earlier bind of this holder, so a recycled row with
            // status 1 is not clickable.
            holder.actionView.setOnClickListener(null);
            holder.actionView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.text_primary));
            holder.titleView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.text_primary));
         } else {
            holder.actionView.setText(2131756482);
            holder.actionView.setTextColor(AppContextManager.getApplicationContext().getColor(2131099869));
            holder.titleView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.notice_sub_tab_text));
            holder.actionView.setOnClickListener(new View.OnClickListener() {
               public static ChangeQuickRedirect changeRedirect;

               @Override
               public final void onClick(View view) {
                  if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 18231).isSupported) {
                     return;
                  }
                  // Read at click time, so the current readOnly value decides between toast and
                  // navigation.
                  if (DetailAdapter.this.readOnly) {
                     DmtToast.makeText(DetailAdapter.this.context, DetailAdapter.this.context.getResources().getString(2131756774)).show();
                     return;
                  }
                  String link = item.link;
                  // The link is passed to the router unchanged.
                  SmartRouter.buildRoute(DetailAdapter.this.context, link).open();
               }
            });
         }
      } else {
         holder.descView.setVisibility(View.VISIBLE);
         holder.iconView.setVisibility(View.VISIBLE);
         holder.actionView.setVisibility(View.INVISIBLE);
         holder.actionIconView.setVisibility(View.INVISIBLE);
         Integer flag = item.status;
         if (flag != null && flag.intValue() == 1) {
            holder.descView.setText(2131756472);
            holder.descView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.text_primary));
            holder.titleView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.text_primary));
         } else {
            // The icon was just made visible above, so in this branch it shows only when status is
            // 1; a null status counts as not 1.
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.descView.setText(item.desc);
            holder.descView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.text_primary));
            holder.titleView.setTextColor(AppContextManager.getApplicationContext().getColor(R.color.notice_sub_tab_text));
         }
      }
   }

   @Override
   public int getItemCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18233);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      // Counts the list given at construction, so changes to that list show up in the count.
      return this.items.size();
   }

   @Metadata
   public static final class DetailViewHolder extends RecyclerView.ViewHolder {
      public final AutoRTLImageView actionIconView;
      public final DmtTextView actionView;
      public final DmtTextView descView;
      public final AutoRTLImageView iconView;
      public final DmtTextView titleView;

      /**
       * Looks up the five row views once per holder, so binding does no view searches.
       */
      public DetailViewHolder(View itemView) {
         super(itemView);
         this.titleView = (DmtTextView) itemView.findViewById(2131297314);
         this.descView = (DmtTextView) itemView.findViewById(2131297315);
         this.iconView = (AutoRTLImageView) itemView.findViewById(2131297313);
         this.actionView = (DmtTextView) itemView.findViewById(2131297311);
         this.actionIconView = (AutoRTLImageView) itemView.findViewById(2131297310);
      }
   }
}
