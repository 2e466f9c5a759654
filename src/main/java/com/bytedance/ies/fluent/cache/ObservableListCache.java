/*
 * Holds a list of items and applies batches of insert, remove, reset, replace and move changes to
 * it, publishing results on RxJava subjects. A batch enters through dispatchChanges, which runs it
 * at once on the main thread or posts it to a main-looper handler. dispatchNow then applies it
 * through applyBatch, runs the success or failure callbacks and emits the completion. applyBatch
 * mutates the list in place and restores a copy taken beforehand if any change throws. edit
 * connects a BatchEditor to this cache through FlushCallback.
 */
package com.bytedance.ies.fluent.cache;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.fluent.status.BaseStatus;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class ObservableListCache<V> implements MutableCache<V> {

  /**
   * The live list: every batch mutates it in place, so it must support add, remove, set and
   * subList clear.
   */
  public List<V> items;
  public final Handler handler;
  public CacheConfig<V> options;
  public Object owner;
  /**
   * Each applied change paired with its batch status, emitted only after the whole batch has
   * applied.
   */
  public final io.reactivex.subjects.PublishSubject<Pair<BaseStatus, CacheChange<V>>> changes = io.reactivex.subjects.PublishSubject.create();
  public final io.reactivex.subjects.PublishSubject<BaseStatus> completions = io.reactivex.subjects.PublishSubject.create();
  /**
   * A failed batch's status with a CacheEventException wrapping the cause and the change being
   * applied.
   */
  public final io.reactivex.subjects.PublishSubject<Pair<BaseStatus, Throwable>> errors = io.reactivex.subjects.PublishSubject.create();
  /**
   * Positions written by replaceItems, one per replaced slot, sent during the batch before its
   * changes are published.
   */
  public final io.reactivex.subjects.PublishSubject<Integer> indexChanges = io.reactivex.subjects.PublishSubject.create();

  @Override
  public Object getKey() {
    return owner;
  }

  public void setItems(List<V> items) {
    this.items = items;
  }

  public void bind(CacheConfig<V> options,
                   LifecycleOwner lifecycleOwner) {
    this.options = options;
    // Only configs with a name are registered, passed along with the lifecycle owner.
    if (options.name != null){
      CacheRegistry.INSTANCE.register(options.name, this, lifecycleOwner);
    }
  }

  // On the main thread the batch is applied at once; elsewhere it is posted and the result tells whether posting succeeded.
  public final boolean dispatchChanges(
          List<? extends CacheChange<V>> changes,
          List<? extends Function0<Unit>> onSuccess,
          List<? extends Function0<Unit>> onFailure,
          BaseStatus status
  ) {

    CacheConfig<V> options = this.options;
    Function2<? super List<? extends CacheChange<V>>, Object, Boolean> filter = options == null ? null : options.filter;

    // A false filter result drops the batch before any thread choice; dispatchNow checks the same
    // filter again, so a posted batch is filtered twice.
    if (filter != null && !filter.invoke(changes, status.value)) {
      return false;
    }
    boolean succeed;
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      succeed = dispatchNow(filter, changes, status, onSuccess, onFailure);
    } else {
      // The runnable captures the filter read above, so a later change to options does not affect
      // this batch.
      succeed = handler.post(() -> dispatchOnMain(this, filter, changes, status, onSuccess, onFailure));
    }
    return succeed;
  }

  public final boolean applyBatch(List<? extends CacheChange<V>> changes, BaseStatus status) {
    // Shallow copy of the list; on failure it becomes the items list, undoing every change in the
    // batch, including those before the failing one.
    List<V> backup = new ArrayList<>(this.items);

    CacheChange<V> pending = null;
    boolean succeed = true;

    try {
      for (CacheChange<V> change : changes) {
        pending = change;
        int type = change.type;
        // Only insert (1) and reset (3) pass through insertHandler, and only when options are set;
        // a null result falls back to the change's own items.
        List<V> changeItems = type != 1 && type != 3
                ? (List<V>) change.items : this.options == null ? (List<V>) change.items :
                (List<V>)this.options.insertHandler.invoke(type, change.items);
        if (changeItems == null) {
          changeItems = (List<V>) change.items;
        }
        // The items actually applied are written back so subscribers see them.
        change.setItems(changeItems);

        // Each type adds its own status flag; a type outside 1 to 5 changes nothing and adds no
        // flag but is still published.
        switch(type) {
          case 1:
            insertItems(change, changeItems);
            status.addFlag(1);
            break;
          case 2:
            removeItems(change);
            status.addFlag(2);
            break;
          case 3:
            resetItems(change, changeItems);
            status.addFlag(8);
            break;
          case 4:
            replaceItems(change, changeItems);
            status.addFlag(4);
            break;
          case 5:
            moveItems(change);
            status.addFlag(16);
            break;
        }
      }

      // Publishing waits until every change has applied, so this subject never carries a batch
      // that was rolled back.
      for (CacheChange<V> change : changes) {
        this.changes.onNext(new Pair<>(status, change));
      }

    } catch (Exception exception) {
        // The error names the change that was being applied when the exception occurred.
        succeed = false;
        this.errors.onNext(new Pair<>(status, new CacheEventException(exception, pending)));
        setItems(backup);
    }
    return succeed;
  }

  public void insertItems(CacheChange<V> change, List<? extends V> changeItems) {
    int position = change.position;
    // Negative positions count from the end: with size 4, -1 gives 4 (append) and -2 gives 3
    // (before the last item).
    if (position < 0) {
      position = this.items.size() + position  + 1;
    }

    if (this.options == null) {
      this.items.addAll(position, changeItems);
    } else {
      // With options set, updateHandler receives the current list, the resolved position and the
      // items, and its result is what gets inserted.
      this.items.addAll(position, this.options.updateHandler.invoke(this.items, position, changeItems));
    }
  }

  public void removeItems(CacheChange<V> change) {
    int position = change.position;
    // -1 means locate by value: one old item is found with indexOf and its position written back;
    // if it is absent, remove(-1) throws and the batch rolls back. Several old items go through
    // removeAll, which drops every equal element.
    if (position == -1) {
      if (change.oldItems.size() == 1){
        position = this.items.indexOf(change.oldItems.get(0));
        change.position = position;
        this.items.remove(position);
      } else {
        this.items.removeAll(change.oldItems);
      }
    } else {
      // The range is copied into oldItems first; position 2 with count 3 removes indices 2, 3 and
      // 4.
      change.setOldItems(new ArrayList<>(this.items.subList(change.position, change.position + change.count)));
      ListIterator<V> iterator = items.listIterator(change.position);
      for (int i = 0; i < change.count; i++) {
        iterator.next();
        iterator.remove();
      }
    }
  }

  public void resetItems(CacheChange<V> change, List<? extends V> changeItems) {
    change.setOldItems(new ArrayList<>(this.items));
    this.items.clear();
    if (!changeItems.isEmpty()) {
      this.items.addAll(changeItems);
    }
  }

  public void moveItems(CacheChange<V> change) {
    // The range is copied, cleared from items, then reinserted at toPosition counted after
    // removal: [a,b,c,d,e] with position 0, count 2, toPosition 1 gives [c,a,b,d,e].
    List<V> source = this.items.subList(change.position, change.position + change.count);
    List<V> items = new ArrayList<>(source);
    source.clear();
    this.items.addAll(change.toPosition, items);
  }

  public void replaceItems(CacheChange<V> change, List<? extends V> changeItems) {
    int position = change.position;
    // -1 means match by equality: each item replaces the first equal element and emits its index,
    // and position keeps the last match; unmatched items are ignored.
    if (position == -1) {
      for (V item : changeItems) {
        int i = this.items.indexOf(item);
        if (i != -1) {
          this.items.set(i, item);
          this.indexChanges.onNext(i);
          change.position = i;
        }
      }
    } else {
      ListIterator<V> iterator = this.items.listIterator(position);
      // Old items are captured before overwriting; changeItems needs at least count elements.
      change.setOldItems(new ArrayList<>(this.items.subList(position, position + change.count)));
      for (int i = 0; i < change.count; i++) {
        iterator.next();
        iterator.set(changeItems.get(i));
        this.indexChanges.onNext(position + i);
      }
    }
  }

  @Override
  public Observable<BaseStatus> observeKey(Object key) {
    // A null key passes every completion; otherwise only statuses whose value equals the key.
    return key == null ?
            this.completions :
            this.completions.filter(status -> Intrinsics.areEqual(status.value, key));
  }

  @Override
  public Observable<CacheChange<V>> observeItems(Function1<? super BaseStatus, Boolean> predicate) {
    // Changes whose batch status passes the predicate are delivered without the status.
    return this.changes
            .filter(change -> predicate.invoke(change.getFirst()))
            .map(Pair::getSecond);
  }

  @Override
  public void setKey(Object key) {
    this.owner = key;
  }

  public static final HandlerFactory FACTORY = new HandlerFactory();

  public ObservableListCache(Object key, List<V> items) {
    this.owner = key;
    this.items = items;
    this.handler = FACTORY.createHandler(Looper.getMainLooper());
  }

  @Override
  public V get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public V findFirst(Function1<? super V, Boolean> predicate) {
    for (V item : items) {
      if (predicate.invoke(item)) {
        return item;
      }
    }
    return null;
  }

  @Override
  public List<V> filterAll(Function1<? super V, Boolean> predicate) {
    List<V> result = new ArrayList<>();
    for (V item : items) {
      if (predicate.invoke(item)) {
        result.add(item);
      }
    }
    return result;
  }

  @Override
  public List<V> getAll() {
    // Returns the live list, not a copy; after a failed batch, items is a different list from one
    // returned earlier.
    return this.items;
  }

  @Override
  public int indexOf(V item) {
    return items.indexOf(item);
  }

  @Override
  public Editor<V> edit(BaseStatus status) {
    // mask 15: the first four arguments take their default values
    return new BatchEditor<>(false,
            null, null, null,
            new FlushCallback(status, this), 15, null);
  }

  private boolean dispatchNow(Function2<? super List<? extends CacheChange<V>>, Object, Boolean> filter,
                              List<? extends CacheChange<V>> changes,
                              BaseStatus status,
                              List<? extends Function0<Unit>> onSuccess,
                              List<? extends Function0<Unit>> onFailure) {
    if (filter != null && !filter.invoke(changes, status.value)) {
      return false;
    }
    boolean succeed = applyBatch(changes, status);

    // Success callbacks run before the completion event; on failure only failure callbacks run and
    // no completion is emitted.
    if (succeed) {
      for (Function0<Unit> runner : onSuccess) {
        runner.invoke();
      }
      this.completions.onNext(status);
    } else {
      for (Function0<Unit> runner : onFailure) {
        runner.invoke();
      }
    }
    return succeed;
  }

  /**
   * Entry point for the posted runnable; its result is discarded.
   */
  public static final void dispatchOnMain(ObservableListCache cache,
                                          Function2 filter,
                                          List changes,
                                          BaseStatus status,
                                          List onSuccess,
                                          List onFailure) {
    cache.dispatchNow(filter, changes, status, onSuccess, onFailure);
  }

  public static final class HandlerFactory {
    // Before API 29 the hidden async Handler constructor is reached by reflection.
    public Handler createHandler(Looper looper) {
      if (Build.VERSION.SDK_INT >= 29) {
        return Handler.createAsync(looper);
      } else {
        try {
          // The hidden constructor takes looper, callback and an async flag, here true; any
          // reflection failure falls back to a plain Handler.
          Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
          return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
          return new Handler(looper);
        } catch (InvocationTargetException e) {
          return new Handler(looper);
        }
      }
    }
  }
}
