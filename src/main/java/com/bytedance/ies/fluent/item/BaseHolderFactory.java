/*
 * Builds item holders from one layout resource and wires optional per-view actions and status
 * callbacks onto them. The adapter-facing entry points are createViewHolder and bindViewHolder
 * from ItemViewFactory. createViewHolder inflates the layout, lets the subclass build the holder,
 * then applies whichever bindings and the created hook have been set. bindViewHolder reads a
 * status from the payloads and hands it to the holder before running a stored callback. The
 * setters only store values, so they must run before holders are created to affect them.
 */
package com.bytedance.ies.fluent.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public abstract class BaseHolderFactory<Item, Holder extends ItemHolder<Item>> implements ItemViewFactory<Item> {
  /**
   * Runs last in createViewHolder, after every configured ViewBinding, with the inflated view and
   * the new holder.
   */
  public Function2<? super View, ? super Holder, Unit> onHolderCreated;
  /**
   * Each of the four bindings pairs a view id with an action; a null binding is skipped at
   * creation time.
   */
  public ViewBinding<Holder> createAction;
  public ViewBinding<Holder> attachAction;
  public ViewBinding<Holder> detachAction;
  public ViewBinding<Holder> recycleAction;
  public Function1<? super Holder, Unit> onLoadingCallback;
  public Function1<? super Holder, Unit> onErrorCallback;
  public Function1<? super Holder, Unit> onEmptyCallback;
  public Function1<? super Holder, Unit> onCompleteCallback;
  /**
   * Inflated with attachToRoot false, so the parent only provides layout parameters and
   * RecyclerView adds the view itself.
   */
  public final int layoutId;

  public BaseHolderFactory(int layoutId) {
    this.layoutId = layoutId;
  }

  public void setOnErrorCallback(Function1<? super Holder, Unit> callback) {
    this.onErrorCallback = callback;
  }

  public void setOnLoadingCallback(Function1<? super Holder, Unit> callback) {
    this.onLoadingCallback = callback;
  }

  public void setOnEmptyCallback(Function1<? super Holder, Unit> callback) {
    this.onEmptyCallback = callback;
  }

  public void setOnHolderCreated(Function2<? super View, ? super Holder, Unit> callback) {
    this.onHolderCreated = callback;
  }

  /**
   * Subclasses wrap the inflated view; the returned holder's helper is passed to every binding, so
   * it should be ready when this returns.
   */
  public abstract Holder createHolder(View view, FluentList<Item, ?, ?> fluentList);

  /**
   * The third ViewBinding argument differs per setter (create 2, attach 1, detach 0, recycle 3)
   * and is passed through as given.
   */
  public void setCreateAction(int id, Function2<? super View, ? super Holder, Unit> action) {
    this.createAction = new ViewBinding<>(id, action, 2);
  }

  public void setAttachAction(int id, Function2<? super View, ? super Holder, Unit> action) {
    this.attachAction = new ViewBinding<>(id, action, 1);
  }

  /**
   * Kotlin default-argument bridge: when bit 2 of mask is set the action argument was omitted, so
   * a binding with a null action is stored. A non-null handler always throws.
   */
  public static void setAttachAction$default(BaseHolderFactory factory, int id, Function2 action, int mask, Object handler) {
    if (handler == null) {
      if ((mask & 2) != 0) {
        action = null;
      }
      factory.setAttachAction(id, action);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: empty");
  }

  public void setDetachAction(int id, Function2<? super View, ? super Holder, Unit> action) {
    this.detachAction = new ViewBinding<>(id, action, 0);
  }

  /**
   * Same default-argument bridge as for the attach action: bit 2 of mask replaces the action with
   * null before storing.
   */
  public static void setDetachAction$default(BaseHolderFactory factory, int id, Function2 action, int mask, Object handler) {
    if (handler == null) {
      if ((mask & 2) != 0) {
        action = null;
      }
      factory.setDetachAction(id, action);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loading");
  }

  public void setRecycleAction(int id, Function2<? super View, ? super Holder, Unit> action) {
    this.recycleAction = new ViewBinding<>(id, action, 3);
  }

  /**
   * Bindings are applied in a fixed order (create, attach, detach, recycle) and all receive the
   * same view, holder and status helper; onHolderCreated then sees a fully wired holder.
   */
  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, FluentList<Item, ?, ?> fluentList, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
    Holder holder = createHolder(view, fluentList);
    StatusViewController statusViewController = holder.helper;
    ViewBinding<Holder> viewBinding = this.createAction;
    if (viewBinding != null) {
      viewBinding.bindView(view, holder, statusViewController);
    }
    ViewBinding<Holder> viewBinding2 = this.attachAction;
    if (viewBinding2 != null) {
      viewBinding2.bindView(view, holder, statusViewController);
    }
    ViewBinding<Holder> viewBinding3 = this.detachAction;
    if (viewBinding3 != null) {
      viewBinding3.bindView(view, holder, statusViewController);
    }
    ViewBinding<Holder> viewBinding4 = this.recycleAction;
    if (viewBinding4 != null) {
      viewBinding4.bindView(view, holder, statusViewController);
    }
    Function2<? super View, ? super Holder, Unit> createdCallback = this.onHolderCreated;
    if (createdCallback != null) {
      createdCallback.invoke(view, holder);
    }
    return holder;
  }

  /**
   * Only the first payload is checked; if it is not a StatusType (or payloads is empty) the holder
   * is told null and no callback runs. The cast to ItemHolder expects holders made by this
   * factory.
   */
  @Override
  public void bindViewHolder(List<? extends Item> list, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    StatusType statusType;
    Object first = CollectionsKt.getOrNull(payloads, 0);
    if (first instanceof StatusType) {
      statusType = (StatusType) first;
    } else {
      statusType = null;
    }
    ((ItemHolder) viewHolder).dispatchStatus(statusType);
    // Each status subtype selects exactly one stored callback; a missing callback is simply
    // skipped.
    if (statusType instanceof ErrorStatus) {
      Function1<? super Holder, Unit> callback = this.onLoadingCallback;
      if (callback != null) {
        ((Function1) callback).invoke(viewHolder);
      }
    } else if (statusType instanceof EmptyStatus) {
      Function1<? super Holder, Unit> callback2 = this.onErrorCallback;
      if (callback2 != null) {
        ((Function1) callback2).invoke(viewHolder);
      }
    } else if (statusType instanceof SuccessStatus) {
      Function1<? super Holder, Unit> callback3 = this.onEmptyCallback;
      if (callback3 != null) {
        ((Function1) callback3).invoke(viewHolder);
      }
    } else if (statusType instanceof LoadingStatus) {
      Function1<? super Holder, Unit> callback4 = this.onCompleteCallback;
      if (callback4 != null) {
        ((Function1) callback4).invoke(viewHolder);
      }
    }
  }
}
