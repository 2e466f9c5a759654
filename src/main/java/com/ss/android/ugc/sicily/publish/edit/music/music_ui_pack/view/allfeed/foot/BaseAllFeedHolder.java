/*
 * Base RecyclerView view holder for feed items of a FeedItem subtype. bind records the item, sets
 * the bound flag, then passes through bindPayloads to the onBind hook. unbind only clears the
 * flag. The other hooks are empty defaults for subclasses, and the context is read from the item
 * view once in the constructor.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract class BaseAllFeedHolder<T extends FeedItem> extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<Class<?>, ? extends Object> componentMap;
    public T item;
    public ViewGroup container;
    /**
     * Set by bind and cleared by unbind; unbind does nothing while it is already false.
     */
    public boolean bound;
    public final Context context;

    public void onAttach() {
    }

    public void onBind(T t) {
    }

    public void onDetach() {
    }

    public void onRecycle() {
    }

    public void onUnbind() {
    }

    public BaseAllFeedHolder(View view) {
        super(view);
        this.context = this.itemView.getContext();
    }

    /**
     * The payload list is ignored here, so a partial rebind runs the same full onBind as a first
     * bind.
     */
    public void bindPayloads(T item, List<Object> list) {
        // When the proxy call reports it is supported, it answers the call and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{item, list}, this, changeQuickRedirect, false, 60307).isSupported) {
            return;
        }
        onBind(item);
    }

    public void bind(T item, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{item, list}, this, changeQuickRedirect, false, 60308).isSupported) {
            return;
        }
        this.bound = true;
        this.item = item;
        bindPayloads(item, list);
    }

    public final void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60309).isSupported && this.bound) {
            this.bound = false;
        }
    }
}
