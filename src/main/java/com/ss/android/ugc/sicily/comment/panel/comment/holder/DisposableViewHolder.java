/*
 * Forwards every Rx subscription call to one DisposableContainer kept for the holder's whole life.
 * addDisposable and appendDisposable both store into the container, dispose clears it, and
 * isDisposed reports the container's own state. onRecycle routes through dispose, so anything
 * added since the last recycle is disposed when RecyclerView reuses the holder. onAttached and
 * onDetached do nothing beyond the PatchProxy check, which every method here runs first.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.Attachable;
import com.bytedance.ies.fluent.item.ItemBinder;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer;
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable;

import kotlin.Metadata;

/**
 * Base holder that owns the subscriptions of a comment item and disposes them when it is recycled.
 */
@Metadata
public abstract class DisposableViewHolder extends RecyclerView.ViewHolder implements Attachable, ItemBinder<CommentItem>, ManagedDisposable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the holder and never replaced, so it is shared by every item this holder binds
     * over time.
     */
    public final DisposableContainer disposables = new DisposableContainer();

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47586).isSupported) {
            return;
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47592).isSupported) {
            return;
        }
    }

    public DisposableViewHolder(View view) {
        super(view);
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 47588).isSupported) {
            return;
        }
        this.disposables.addDisposable(disposable);
    }

    /**
     * Not part of ManagedDisposable; it differs from addDisposable only in which
     * DisposableContainer method it calls.
     */
    public void appendDisposable(io.reactivex.disposables.Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 47589).isSupported) {
            return;
        }
        this.disposables.appendDisposable(disposable);
    }

    @Override
    public void dispose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47590).isSupported) {
            return;
        }
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47587);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.disposables.isDisposed();
    }

    /**
     * Disposing here stops callbacks subscribed for the previous item from touching views that
     * will now show another item.
     */
    @Override
    public void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47591).isSupported) {
            return;
        }
        dispose();
    }
}
