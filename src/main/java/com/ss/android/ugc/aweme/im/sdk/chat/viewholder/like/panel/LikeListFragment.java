/*
 * A fragment that lists like entries in a vertical RecyclerView. The list comes from the
 * constructor when one is given; otherwise it falls back to DmLikeBottomSheet's shared items.
 * Either list is copied and two DefaultLikeConversation entries are appended before it is handed
 * to a new LikeItemAdapter. Child views are found through a per-view id cache that onDestroyView
 * clears, so lookups never outlive the fragment's view. toString produces a fragment, activity and
 * default-toString summary through describe.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DefaultLikeConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.DmLikeItem;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog.BaseFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LikeListFragment extends BaseFragment {
   public static ChangeQuickRedirect redirect;
   /**
    * Maps view ids to found views for the current fragment view. It is created on first lookup and
    * emptied in onDestroyView.
    */
   public HashMap _$_findViewCache;
   /**
    * Null when the fragment was built with the no-arg constructor, which makes onViewCreated use
    * the bottom sheet's shared items.
    */
   public final List<DmLikeItem> items;

   /**
    * Builds text such as "fragment(<fragment class>), activity(<activity class or null>),
    * toString(<Object.toString>)". It uses defaultToString for the last part because calling
    * toString here would recurse back into describe.
    */
   public static String describe(LikeListFragment fragment) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment}, (Object)null, redirect, true, 16053);
      if (proxyResult.isSupported) {
         return (String)proxyResult.result;
      } else {
         String selfString = fragment.defaultToString();
         FragmentActivity activity = fragment.getActivity();
         StringBuilder activityBuilder;
         if (activity != null) {
            activityBuilder = new StringBuilder();
            Class activityClass = activity.getClass();
            activityBuilder.append(activityClass.getName());
            activityBuilder.append("");
         } else {
            activityBuilder = null;
         }

         String activityName;
         if (activityBuilder != null) {
            activityName = activityBuilder.toString();
         } else {
            activityName = "null";
         }

         StringBuilder builder = new StringBuilder("fragment(");
         Class fragmentClass = fragment.getClass();
         builder.append(fragmentClass.getName());
         builder.append("), activity(");
         builder.append(activityName);
         builder.append("), toString(");
         builder.append(selfString);
         builder.append(")");
         return builder.toString();
      }
   }

   public LikeListFragment(List<? extends DmLikeItem> items, boolean flag) {
      super(flag);
      this.items = (List<DmLikeItem>)items;
   }

   // Default-argument constructor: bit 0 of the mask defaults the items, bit 1 the flag.
   public LikeListFragment(List items, boolean flag, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: the no-arg constructor passes mask 3, which sets both bits, so items becomes null
      // and flag becomes true, and the passed values are ignored.
      this((defaultsMask & 1) != 0 ? null : items, (defaultsMask & 2) != 0 ? true : flag);
   }

   public LikeListFragment() {
      this(null, false, 3, null);
   }

   @Override
   public int getTitleRes() {
      return R.string.im_like_list_title;
   }

   @Override
   public void clearViewCache() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 16052).isSupported) {
         HashMap cache = this._$_findViewCache;
         if (cache != null) {
            cache.clear();
         }

      }
   }

   @Override
   public View findCachedView(int viewId) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewId}, this, redirect, false, 16054);
      if (proxyResult.isSupported) {
         return (View)proxyResult.result;
      } else {
         // Lookups before the first view is created, or after the cache was cleared, start a fresh
         // map here.
         if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
         }

         View view = (View)this._$_findViewCache.get(viewId);
         View result = view;
         // A null from the map counts as a miss, so an id whose lookup returned null is searched
         // for again on the next call.
         if (view == null) {
            view = this.getView();
            // Without a fragment view there is nothing to search, so null is returned and nothing
            // is cached.
            if (view == null) {
               return null;
            }

            view = view.findViewById(viewId);
            // Stores the found view, which may be null when the id is absent from the layout.
            this._$_findViewCache.put(viewId, view);
            result = view;
         }

         return result;
      }
   }

   /**
    * Exposes Object's toString, which the override below hides, for use by describe.
    */
   public String defaultToString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 16056);
      if (proxyResult.isSupported) {
         return (String)proxyResult.result;
      } else {
         return super.toString();
      }
   }

   @Override
   public void onDestroyView() {
      if (!PatchProxy.proxy(new Object[0], this, redirect, false, 16058).isSupported) {
         super.onDestroyView();
         // Clearing the cache after the view is destroyed means a later view instance is not
         // served stale views.
         this.clearViewCache();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, redirect, false, 16057).isSupported) {
         super.onViewCreated(view, savedInstanceState);
         RecyclerView rvDmLike = (RecyclerView)this.findCachedView(R.id.readers_list);
         Context context;
         // The two branches differ only in their source list. Each copy is mutable, so the
         // original list is not changed when the placeholders are appended.
         if (this.items == null) {
            context = rvDmLike.getContext();
            rvDmLike.setLayoutManager(new LinearLayoutManager(context));
            context = rvDmLike.getContext();
            // This call uses the same Kotlin default-argument form, with mask 2 leaving the
            // adapter's second parameter at its default.
            LikeItemAdapter defaultAdapter = new LikeItemAdapter(context, false, 2, null);
            List defaultList = CollectionsKt.toMutableList((Collection)DmLikeBottomSheet.COMPANION.getItems());
            // Two DefaultLikeConversation entries always follow the real items, so a list of three
            // items shows five rows.
            defaultList.add(new DefaultLikeConversation());
            defaultList.add(new DefaultLikeConversation());
            defaultAdapter.updateItems(defaultList);
            rvDmLike.setAdapter(defaultAdapter);
         } else {
            context = rvDmLike.getContext();
            rvDmLike.setLayoutManager(new LinearLayoutManager(context));
            context = rvDmLike.getContext();
            LikeItemAdapter adapter = new LikeItemAdapter(context, false, 2, null);
            List list = CollectionsKt.toMutableList((Collection)this.items);
            list.add(new DefaultLikeConversation());
            list.add(new DefaultLikeConversation());
            adapter.updateItems(list);
            rvDmLike.setAdapter(adapter);
         }

      }
   }

   @Override
   public String toString() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 16055);
      // Through describe, the result names the host activity, or shows "null" when the fragment is
      // detached.
      return proxyResult.isSupported ? (String)proxyResult.result : describe(this);
   }
}
