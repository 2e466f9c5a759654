/*
 * Base RecyclerView holder that binds items of type T and owns a DisposableContainer for Rx
 * subscriptions started while an item is bound. Subclasses add subscriptions through addDisposable
 * or trackDisposable. dispose, isDisposed and onRecycle all act on the same container.
 */
package com.ss.android.ugc.sicily.search.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.ItemBinder;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer;
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable;

import io.reactivex.disposables.Disposable;

public abstract class DisposableViewHolder<T>
  extends RecyclerView.ViewHolder
  implements ItemBinder<T>, ManagedDisposable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final DisposableContainer disposables = new DisposableContainer();
  /**
   * Read from the item view once at construction; subclasses use it for dp conversion, routing and
   * opening profiles.
   */
  public final Context context;
  
  public DisposableViewHolder(View itemView)
  {
    super(itemView);
    this.context = itemView.getContext();
  }
  
  @Override
  public void addDisposable(Disposable disposable)
  {
    if (PatchProxy.proxy(new Object[] { disposable }, this, changeQuickRedirect, false, 66201).isSupported) {
      return;
    }
    this.disposables.addDisposable(disposable);
  }
  
  /**
   * Uses appendDisposable rather than addDisposable; DisposableContainer decides how they differ.
   * UserViewHolder uses this one for its follower-count subscription.
   */
  public void trackDisposable(Disposable disposable)
  {
    if (PatchProxy.proxy(new Object[] { disposable }, this, changeQuickRedirect, false, 66202).isSupported) {
      return;
    }
    this.disposables.appendDisposable(disposable);
  }
  
  @Override
  public void dispose()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66203).isSupported) {
      return;
    }
    this.disposables.dispose();
  }
  
  @Override
  public boolean isDisposed()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66200);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return this.disposables.isDisposed();
  }
  
  /**
   * Disposing on recycle ends the subscriptions a bind started, so a reused holder stops updating
   * views for its previous item.
   */
  @Override
  public void onRecycle()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66204).isSupported) {
      return;
    }
    dispose();
  }
}
