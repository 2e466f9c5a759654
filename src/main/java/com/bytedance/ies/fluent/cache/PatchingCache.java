/*
 * Presents a logical view over a raw list cache in which each key of extraSlots occupies a run of
 * raw entries: the item, as many following entries as its count, and one more copy of the item
 * when slotRule marks it selectable. Reads walk the raw list and jump over these runs. Edits are
 * collected by a BatchEditor, translated by planPatch into raw changes and applied to the delegate
 * one patch per batch. Callbacks gathered during planning reset counts or report changed items,
 * and they run only once their batch succeeds. Commits carry this instance's token so that
 * observers see only edits made through it.
 */
package com.bytedance.ies.fluent.cache;

import io.reactivex.Observable;

import com.bytedance.ies.fluent.ItemFilter;
import com.bytedance.ies.fluent.status.BaseStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PatchingCache<Item> extends ForwardingCache<Item> {
  public static final Companion Companion = new Companion(null);
  /**
   * A fresh object per instance, set as status.extra on every commit and compared in observeItems
   * to pick out this instance's changes.
   */
  public final Object token;
  public final ItemFilter<Item> slotRule;
  /**
   * Maps an item to the number of raw entries after it that belong to its run; an empty map makes
   * every method defer to the delegate unchanged.
   */
  public final Map<Item, Integer> extraSlots;
  /**
   * Items whose run planSingle refuses to remove; meeting one makes the whole commit fail.
   */
  public final Set<Item> lockedItems;
  /**
   * Called after a successful batch with the item whose run was removed or remapped, or with null
   * for a type 3 patch.
   */
  public final Function1<Item, Unit> onItemChanged;

  public PatchingCache(
    MutableCache<Item> delegate,
    ItemFilter<Item> slotRule,
    Map<Item, Integer> extraSlots,
    Set<Item> lockedItems,
    Function1<? super Item, Unit> onItemChanged
  ) {
    super(delegate);
    this.slotRule = slotRule;
    this.extraSlots = extraSlots;
    this.lockedItems = lockedItems;
    this.onItemChanged = (Function1<Item, Unit>) onItemChanged;
    this.token = new Object();
  }

  @Override
  public int indexOf(Item item) {
    // Each run counts as one level and only its first entry is compared. With raw [x,a,e,a,y], a
    // selectable and {a=1}, y at raw 4 is level 2.
    if (extraSlots.isEmpty()) {
      return delegate.indexOf(item);
    }
    List<Item> all = delegate.getAll();
    int size = all.size();

    Item prev;
    int level = 0;
    int index = 0;
    while (index < size) {
      prev = all.get(index);
      if (Intrinsics.areEqual(prev, item)) {
        return level;
      }
      if (extraSlots.containsKey(prev)) {
        // Skips the whole run: its count, the item itself and the copy if selectable, e.g. 1 + 2 =
        // 3 raw steps for a above.
        index += extraSlots.get(prev) + (slotRule.isSelectable(prev) ? 2 : 1);
      } else {
        index++;
      }

      level++;
    }

    return -1;
  }

  @Override
  public Item get(int position) {
    if (extraSlots.isEmpty()) {
      return delegate.get(position);
    }
    // Checked against the logical size, so a position past it fails before the walk.
    int size = size();
    if (position >= size) {
      throw new IndexOutOfBoundsException("Index: " + position + ", Size: " + size);
    }
    List<Item> all = delegate.getAll();
    int level = 0;
    int size2 = all.size();

    Item prev;
    int index = 0;
    while (index < size2) {
      prev = all.get(index);
      if (level == position) {
        return prev;
      }
      if (extraSlots.containsKey(prev)) {
        index += extraSlots.get(prev) + (slotRule.isSelectable(prev) ? 2 : 1);
      } else {
        index++;
      }

      level++;
    }

    throw new IndexOutOfBoundsException("Index: " + position + ", Size: " + size);
  }

  @Override
  public Editor<Item> edit(BaseStatus status) {
    // With no extra slots the delegate's own editor is returned and its changes carry no token.
    if (extraSlots.isEmpty()) {
      return delegate.edit(status);
    }
    final BaseStatus status2 = status;
    return new BatchEditor<>(
      false, null, null, null,
      (Function4<List<? extends CacheChange<Item>>, List<? extends Function0<Unit>>, List<? extends Function0<Unit>>, Boolean, Boolean>) (changes, successCallbacks, failureCallbacks, result) -> {
        // The commit flag is stored on the status before any patch runs.
        status2.dirty = result;
        boolean isPatch;
        try {
          isPatch = applyPatches(status2, changes, failureCallbacks, successCallbacks);
        } catch (Exception e) {
          for (Function0<Unit> callback : failureCallbacks) {
            callback.invoke();
          }

          isPatch = false;
        }
        return isPatch;
      },
      15, null
    );
  }

  public final boolean applyPatches(BaseStatus status, List<? extends CacheChange<Item>> changes,
                                    List<? extends Function0<Unit>> failureCallbacks,
                                    List<? extends Function0<Unit>> successCallbacks) {
    MutableCache<Item> origin = delegate;
    // Planning reads raw entries and applies batches through ObservableListCache, so any other
    // delegate is refused.
    if (!(origin instanceof ObservableListCache)) {
      throw new IllegalStateException("origin must be ListCache");
    }

    // Tagging before the first batch lets observeItems recognise every change of this commit.
    status.extra = token;
    // Each patch is planned against the raw list as the previous one left it, so the order of
    // patches matters.
    for (CacheChange<Item> patch : changes) {
      if (!tryApply((ObservableListCache<Item>) origin, patch, status)) {
        for (Function0<Unit> callback : failureCallbacks) {
          callback.invoke();
        }
        // Patches after the first failed one are not attempted.
        return false;
      }
    }

    // A final dispatch with no changes hands the success and failure callbacks to the delegate.
    return ((ObservableListCache<Item>) origin).dispatchChanges(CollectionsKt.emptyList(), successCallbacks, failureCallbacks, status);
  }

  @Override
  public List<Item> getAll() {
    if (extraSlots.isEmpty()) {
      return delegate.getAll();
    }
    ArrayList<Item> items = new ArrayList<>();
    // Only the first raw entry of each run is collected.
    forEachSlot((item, index) -> {
      items.add(item);
      return Unit.INSTANCE;
    });

    return items;
  }

  @Override
  public int size() {
    if (extraSlots.isEmpty()) {
      return delegate.size();
    }

    // Each selectable key counts as one hidden copy plus its value, other keys only their value.
    // Example: 7 raw entries with extraSlots {a=1} and a selectable give 7 - 1 - 1 = 5.
    int copies = 0;
    for (Item key : extraSlots.keySet()) {
      if (slotRule.isSelectable(key)) {
        copies++;
      }
    }
    return delegate.size() - copies - CollectionsKt.sumOfInt(extraSlots.values());
  }

  @Override
  public Item findFirst(Function1<? super Item, Boolean> predicate) {
    return delegate.findFirst(predicate);
  }

  @Override
  public Observable<CacheChange<Item>> observeItems(Function1<? super BaseStatus, Boolean> filter) {
    if (extraSlots.isEmpty()) {
      return delegate.observeItems(filter);
    }
    // Forwards only changes whose status carries this token and passes the caller's filter, so
    // changes made on the delegate directly are not seen here.
    return delegate.observeItems(
      new Function1<BaseStatus, Boolean>() {
        public Boolean matches(BaseStatus status) {
          return Intrinsics.areEqual(status.extra, token) && filter.invoke(status);
        }

        @Override
        public Boolean invoke(BaseStatus status) {
          return matches(status);
        }
      }
    );
  }

  @Override
  public List<Item> filterAll(Function1<? super Item, Boolean> predicate) {
    if (extraSlots.isEmpty()) {
      return delegate.filterAll(predicate);
    }
    List<Item> result = new ArrayList<>();
    List<Item> all = delegate.getAll();
    int index = 0;
    int size = all.size();
    while (index < size) {
      Item item = all.get(index);
      // The predicate sees only the first entry of each run.
      if (predicate.invoke(item)) {
        result.add(item);
      }

      if (extraSlots.containsKey(item)) {
        index += extraSlots.get(item) + (slotRule.isSelectable(item) ? 2 : 1);
        continue;
      }
      index++;
    }

    return result;
  }

  /**
   * Calls block with each logical item and its raw index, in order; planPatch uses these pairs to
   * turn logical positions into raw ones.
   */
  private void forEachSlot(Function2<? super Item, ? super Integer, Unit> block) {
    List<Item> all = delegate.getAll();
    int size = all.size();
    int index = 0;
    while (index < size) {
      Item item = all.get(index);
      block.invoke(item, index);
      if (extraSlots.containsKey(item)) {
        index += extraSlots.get(item) + (slotRule.isSelectable(item) ? 2 : 1);
        continue;
      }
      index++;
    }
  }

  /**
   * Duplicates each selectable item in place and queues a callback that sets its count to 0, so
   * after the batch the new run is the item plus its copy. Empty input is returned as is.
   */
  private List<Item> expandDoubles(List<? extends Item> items, List<Function0<Unit>> callbacks) {
    if (items.isEmpty()) {
      return (List<Item>) items;
    }
    List<Item> result = new ArrayList<>();
    for (Item item : items) {
      result.add(item);
      if (!slotRule.isSelectable(item)) {
        continue;
      }
      result.add(item);
      callbacks.add(
        new Function0<Unit>() {
          private void reset() {
            extraSlots.put(item, 0);
          }

          @Override
          public Unit invoke() {
            reset();
            return Unit.INSTANCE;
          }
        }
      );
    }

    return result;
  }

  private List<CacheChange<Item>> planPatch(
    ObservableListCache<Item> target,
    CacheChange<Item> patch,
    List<Function0<Unit>> callbacks
  ) {
    int type = patch.type;
    // Type 3 skips the bounds check and slot mapping: its position passes on as given, with items
    // expanded and onItemChanged(null) queued first.
    if (type == 3) {
      callbacks.add(
        new Function0<Unit>() {
          private void notifyChanged() {
            onItemChanged.invoke(null);
          }

          @Override
          public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
          }
        }
      );
      List<Item> items = expandDoubles(patch.items, callbacks);
      return CollectionsKt.listOf(
        new CacheChange<>(
          type,
          patch.position,
          items,
          patch.oldItems,
          items.size(),
          0,
          patch,
          32,
          null
        )
      );
    }

    int size = size();
    int position = patch.position;
    int count = patch.count;
    int end = position + count;

    // Only type 1 may use a position equal to size or a range past the end, and for type 5
    // toPosition may be at most size - count. Example: size 3, type 2 at position 2 with count 2
    // gives end 4 and throws.
    if (position < -1
      || position > size
      || (position == size && type != 1)
      || (end > size && type != 1)
      || (type == 5 && patch.toPosition > size - count)) {
      throw
        new IndexOutOfBoundsException(
          "op: " + type
            + ", pos: " + position
            + ", count: " + count
            + ", size: " + size
        );
    }


    // Holds the raw index of every logical item in logical order, so its size equals size().
    ArrayList<Pair<Item, Integer>> slots = new ArrayList<>();

    forEachSlot((item, index) -> {
      slots.add(TuplesKt.to(item, index));
      return Unit.INSTANCE;
    });

    if (type == 1) {
      int pos2;
      if (position == -1 || position == slots.size()) {
        // Position -1 or the logical size appends after the last raw entry.
        pos2 = target.size();
      } else {
        // Inserting before a logical item goes in front of the first raw entry of its run, so no
        // run is split.
        pos2 = ((Number) slots.get(position).getSecond()).intValue();
      }

      List<Item> items = expandDoubles(patch.items, callbacks);
      return CollectionsKt.listOf(
        new CacheChange<>(
          type,
          pos2,
          items,
          patch.oldItems,
          items.size(),
          0,
          patch,
          32,
          null
        )
      );
    }

    if (type == 2) {
      Iterable<Integer> slots2;
      // With position -1 the old items are found by equality, and any not found are skipped;
      // sorting descending removes later runs first, so the raw indices of earlier runs stay
      // valid.
      if (position == -1) {
        Pair<Item, Integer> find;
        Iterable<? extends Item> oldItems = patch.oldItems;
        Collection found = new ArrayList();

        Item oldItem;
        for (Iterator iterator = oldItems.iterator();
             iterator.hasNext(); ) {
          oldItem = (Item) iterator.next();

          find = null;
          for (Object pair : slots) {
            if (Intrinsics.areEqual(((Pair<Item, Integer>) pair).getFirst(), oldItem)) {
              find = (Pair<Item, Integer>) pair;
              break;
            }
          }
          if (find != null) {
            Object second = find.getSecond();
            if (second != null) {
              found.add((Integer) second);
            }
          }
        }

        slots2 = CollectionsKt.sortedDescending((List<Integer>) found);
      } else {
        // Goes from end - 1 down to position for the same reason. With raw [x,a,e,a,y], a
        // selectable and {a=1}, removing position 1 with count 2 gives raw 4 and then 1, that is y
        // as one entry and then the three-entry run of a.
        Iterable<Integer> range = RangesKt.downTo(end - 1, position);
        Collection positions = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
          int slotIndex = ((IntIterator) iterator).nextInt();
          positions.add(((Number) slots.get(slotIndex).getSecond()).intValue());
        }

        slots2 = (List<Integer>) positions;
      }

      Iterable<Integer> slotPositions = slots2;
      Collection changes = new ArrayList(CollectionsKt.collectionSizeOrDefault(slotPositions, 10));
      for (Object slotPosition : slotPositions) {
        changes.add(planSingle(target, (Integer) slotPosition, callbacks, patch));
      }

      return (List<CacheChange<Item>>) changes;
    }

    if (type == 4) {
      // With position -1 only the first patch item is used, matched by equality; if it is absent,
      // planning returns null and tryApply counts the patch as done with nothing applied.
      if (position == -1) {
        Item firstItem = patch.items.get(0);

        Pair<Item, Integer> find = null;
        for (Object pair : slots) {
          if (Intrinsics.areEqual(((Pair<Item, Integer>) pair).getFirst(), firstItem)) {
            find = (Pair<Item, Integer>) pair;
            break;
          }
        }
        if (find == null) {
          return null;
        }

        Integer slot = find.getSecond();
        if (slot == null) {
          return null;
        }
        ArrayList<CacheChange<Item>> innerResult = new ArrayList<>();
        planRemap(target, slot, firstItem, callbacks, patch, innerResult);
        return innerResult;
      }

      // Positions from end - 1 down are paired with items from the last one backward, so
      // patch.items needs at least count entries.
      int slot = patch.items.size() - 1;
      ArrayList<CacheChange<Item>> result = new ArrayList<>();
      for (Integer slotIndex : RangesKt.downTo(end - 1, position)) {
        planRemap(
          target,
          slots.get(slotIndex).getSecond(),
          patch.items.get(slot),
          callbacks, patch,
          result
        );
        slot -= 1;
      }

      return result;
    }

    if (type == 5) {
      // fromPosition and removeCount cover the raw span of the moved block, up to the run of the
      // next logical item or the end of the raw list.
      int fromPosition = ((Number) slots.get(position).getSecond()).intValue();

      int removeCount;
      if (end == size) {
        removeCount = target.size() - fromPosition;
      } else {
        removeCount = ((Number) slots.get(end).getSecond()).intValue() - fromPosition;
      }

      // Dropping the moved slots makes toPosition index the remaining items, and subtracting
      // removeCount maps its raw index onto the list after removal. Example: raw [x,a,e,a,y],
      // moving position 0 with count 1 to 2: from 0, removeCount 1, remaining slots [(a,1),(y,4)],
      // and toPosition equals their size, so 5 - 1 = 4, the end.
      slots.subList(position, end).clear();
      int toPosition = (patch.toPosition == slots.size() ? target.size() : ((Number) slots.get(patch.toPosition).getSecond()).intValue()) - removeCount;
      return CollectionsKt.listOf(
        new CacheChange<>(
          5,
          fromPosition,
          null,
          null,
          removeCount,
          toPosition,
          null, 76,
          null
        )
      );
    }

    // Other type codes plan nothing.
    return null;
  }

  private boolean tryApply(
    ObservableListCache<Item> target,
    CacheChange<Item> patch,
    BaseStatus status
  ) {
    ArrayList<Function0<Unit>> callbacks = new ArrayList<>();
    List<CacheChange<Item>> changes = planPatch(target, patch, callbacks);
    // A null plan means there is nothing to apply and counts as success.
    if (changes == null) {
      return true;
    }
    // Queued callbacks run only after the whole plan was applied, so counts and listeners change
    // only when the raw list did.
    boolean success = target.applyBatch(changes, status);
    if (success) {
      for (Function0<Unit> callback : callbacks) {
        callback.invoke();
      }
    }

    return success;
  }

  /**
   * Builds one raw removal of the run at position: 1 entry for a plain item, count + 1 for an item
   * with a count and count + 2 for a selectable item, which is expected to have a count. Items
   * with slot state also queue onItemChanged, and locked items throw.
   */
  private CacheChange<Item> planSingle(ObservableListCache<Item> target, int position,
                                       List<Function0<Unit>> callbacks, CacheChange<Item> patch) {
    Item item = target.get(position);
    if (lockedItems.contains(item)) {
      throw new IllegalStateException("item has been locked for requesting: " + item);
    }
    int slotSize;
    if (slotRule.isSelectable(item)) {
      callbacks.add(
        new Function0<Unit>() {
          private void notifyChanged() {
            onItemChanged.invoke(item);
          }

          @Override
          public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
          }
        }
      );
      slotSize = extraSlots.get(item) + 2;
    } else if (extraSlots.get(item) != null) {
      callbacks.add(
        new Function0<Unit>() {
          private void notifyChanged() {
            onItemChanged.invoke(item);
          }

          @Override
          public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
          }
        }
      );
      slotSize = extraSlots.get(item) + 1;
    } else {
      slotSize = 1;
    }

    return new CacheChange<>(
      2, position, null, null,
      slotSize, 0, patch, 44, null
    );
  }

  /**
   * Replaces the logical item at raw position with targetItem and appends the needed raw changes
   * to result.
   */
  private void planRemap(
    ObservableListCache<Item> target,
    int position,
    Item targetItem,
    List<Function0<Unit>> callbacks,
    CacheChange<Item> patch,
    List<CacheChange<Item>> result
  ) {
    Item current = target.get(position);
    if (Intrinsics.areEqual(targetItem, current)) {
      // 算上展开位的index
      boolean isSelectable = slotRule.isSelectable(targetItem);
      // expandIndex is where the copy of the item would sit, worked out from the first raw
      // occurrence of targetItem rather than from position.
      int firstLevelIndex = target.indexOf(targetItem);
      Integer extra = extraSlots.get(targetItem);
      int expandIndex = firstLevelIndex + (extra == null ? 0 : extra) + 1;
      // When the presence of a copy already matches selectability, one type 4 change at position
      // is enough; otherwise a copy is inserted at expandIndex for a selectable item or removed
      // from there for one that is not.
      if ((target.size() > expandIndex && Intrinsics.areEqual(target.get(expandIndex), targetItem)) == isSelectable) {
        result.add(
          new CacheChange<>(
            4,
            position,
            CollectionsKt.listOf(targetItem),
            null,
            1,
            0,
            patch,
            40,
            null
          )
        );
      } else {
        // Only a smaller size throws, because expandIndex equal to size still allows a copy to be
        // appended at the end.
        if (target.size() < expandIndex) {
          throw new IndexOutOfBoundsException(
            "firstLevels["
              + targetItem
              + "] is invalid: "
              + target.size()
              + ", "
              + expandIndex
              + ", "
              + extraSlots.get(targetItem)
          );
        }
        if (isSelectable) {
          result.add(
            new CacheChange<>(
              1,
              expandIndex,
              CollectionsKt.listOf(targetItem),
              null,
              1,
              0,
              patch,
              40,
              null
            )
          );
        } else {
          result.add(
            new CacheChange<>(
              2,
              expandIndex,
              null,
              null,
              1,
              0,
              patch,
              44,
              null
            )
          );
        }
      }
    } else {
      // When either item has slot state, the old run is removed whole and the new item is inserted
      // at the same raw position, expanded if selectable; the removal comes first in result, so
      // the insert lands where the run began.
      if (slotRule.isSelectable(targetItem) || slotRule.isSelectable(current) || extraSlots.containsKey(targetItem) || extraSlots.containsKey(current)) {
        result.add(
          planSingle(
            target,
            position,
            callbacks,
            patch
          )
        );
        List<Item> items = expandDoubles(CollectionsKt.listOf(targetItem), callbacks);
        result.add(
          new CacheChange<>(
            1,
            position,
            items,
            null,
            items.size(),
            0,
            patch,
            40,
            null
          )
        );
      } else {
        // Two plain items swap a single raw entry in place.
        result.add(
          new CacheChange<>(
            4,
            position,
            CollectionsKt.listOf(targetItem),
            null,
            1,
            0,
            patch,
            40,
            null
          )
        );
      }
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
