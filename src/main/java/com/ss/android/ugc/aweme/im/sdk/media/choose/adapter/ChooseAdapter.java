/*
 * Shows a list of MediaItem2 in a RecyclerView. For each item it builds a VideoViewHolder or a
 * PhotoViewHolder, chosen by isVideo, and gives every holder the shared selectionState. The items
 * live in one mutable list that is created lazily and refilled in place by setItems, which also
 * flags MediaChooseTracker and rebinds all rows. A holder follows selection only while its view is
 * attached to the window. Each method first calls PatchProxy.proxy and returns that result instead
 * whenever it isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.PhotoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.VideoViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaChooseTracker;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ChooseAdapter extends RecyclerView.Adapter<MediaItemHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttachedToRecyclerView and read by bindHolder to measure the thumbnail width; it is
     * null until the adapter is attached.
     */
    public RecyclerView recyclerView;

    public ChooseAdapter(MediaChooseViewModel selectionState) {
        this.selectionState = selectionState;
    }

    public final MediaChooseViewModel selectionState;
    /**
     * EmptyListFactory creates this list the first time getItems is called. It must stay mutable,
     * because setItems clears and refills it rather than replacing it.
     */
    public final Lazy<List<MediaItem2>> items = LazyKt.lazy(EmptyListFactory.INSTANCE);
    /**
     * Thumbnail size in pixels, passed as both width and height. Any value of 0 or below means it
     * has not been measured yet.
     */
    public int thumbWidth = -1;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 21427).isSupported) {
            return;
        }
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * These codes must match the check in createHolder, or a video item would get a photo holder.
     */
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21429);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 1 marks a video item, 0 a photo item
        return getItems().get(position).isVideo() ? 1 : 0;
    }

    public void attachHolder(MediaItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 21430).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        holder.observeSelection();
    }

    public void detachHolder(MediaItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 21434).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        // Undoes the observeSelection call made in attachHolder once the view leaves the window.
        holder.removeSelectionObserver();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MediaItemHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaItemHolder holder) {
        detachHolder(holder);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21432);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getItems().size();
    }

    public void setItems(@NonNull List<MediaItem2> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 21428).isSupported) {
            return;
        }
        // Set before the list changes, even when the new list is empty.
        MediaChooseTracker.INSTANCE.setHasData(true);
        // Clearing and refilling keeps the same list object that getItems returns. The caller's
        // elements are copied in, so later changes to the caller's list do not reach the adapter.
        getItems().clear();
        getItems().addAll(items);
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public MediaItemHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21426);
        if (result.isSupported) {
            return (MediaItemHolder) result.result;
        }
        // viewType 1 builds a video holder and any other value builds a photo holder.
        return viewType == 1
                ?
                VideoViewHolder.companion.create(parent, selectionState)
                :
                PhotoViewHolder.companion.create(parent, selectionState);
    }

    public void bindHolder(MediaItemHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21433).isSupported) {
            return;
        }
        // Thumbnails are a quarter of the list width, measured once
        if (thumbWidth <= 0) {
            // For a measured width of 1080 this gives 270. A missing RecyclerView gives -1 / 4,
            // which is 0 in integer division, and so does a width of 0. Either way the check above
            // runs again on the next bind.
            int width = recyclerView != null ? recyclerView.getMeasuredWidth() : -1;
            thumbWidth = width / 4;
        }
        // Once positive, thumbWidth is never reset, so later layout width changes do not resize
        // thumbnails.
        holder.bind(getItems().get(position), thumbWidth, thumbWidth);
    }

    @NonNull
    @Override
    public MediaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    public final List<MediaItem2> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21431);
        // When PatchProxy answers, its list is used; otherwise the first call here makes the lazy
        // field invoke EmptyListFactory.
        return (List<MediaItem2>) (result.isSupported ? result.result : items.getValue());
    }

    public static final class Companion {
        public Companion() {

        }
    }

    public static final Companion companion = new Companion();
}
