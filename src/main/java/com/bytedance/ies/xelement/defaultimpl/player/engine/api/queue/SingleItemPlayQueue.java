/*
 * Wraps one MediaItem, possibly null, as a PlayQueue. Its id is the item's id, falling back to an
 * empty string when the item or its id is null. The item list is built once, on the first getItems
 * call, by the nested ItemsProvider through a Kotlin lazy, and the same list is returned on every
 * later call.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SingleItemPlayQueue implements PlayQueue {
   /**
    * Starts at 0 and is stored exactly as given, with no check against the list size.
    */
   public int index;
   public final MediaItem item;
   public final Lazy lazyItems;

   public int getIndex() {
      return this.index;
   }

   public List<MediaItem> getItems() {
      return this.getLazyItems();
   }

   public String getId() {
      String id;
      label17: {
         MediaItem currentItem = this.item;
         if (currentItem != null) {
            id = currentItem.getId();
            if (id != null) {
               break label17;
            }
         }

         // Covers both a null item and an item whose getId returns null.
         id = "";
      }

      return id;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public SingleItemPlayQueue(MediaItem item) {
      this.item = item;
      // Only the provider is created here; no list exists until getItems is first called.
      this.lazyItems = LazyKt.lazy(new ItemsProvider());
   }

   private final List<MediaItem> getLazyItems() {
      // Lazy.getValue runs ItemsProvider once and caches its result; the default LazyKt.lazy is
      // synchronized, so concurrent first calls still build a single list.
      return (List)this.lazyItems.getValue();
   }

   @Metadata
   final class ItemsProvider extends Lambda implements Function0 {

      public Object invoke() {
         return this.buildItems();
      }

      /**
       * A null item yields an empty list, otherwise a mutable ArrayList holding just that item;
       * since the list is cached, changes a caller makes to it persist across getItems calls.
       */
      public final List<MediaItem> buildItems() {
         List<MediaItem> items;
         if (item == null ) {
            items = CollectionsKt.emptyList();
         } else {
            items = CollectionsKt.arrayListOf(new MediaItem[]{item});
         }

         return items;
      }

      ItemsProvider() {
         // Arity 0 matches Function0, whose invoke takes no arguments.
         super(0);
      }
   }
}
