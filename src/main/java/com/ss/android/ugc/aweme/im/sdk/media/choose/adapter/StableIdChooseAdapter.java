/*
 * Shows a list of MediaItem2 in a RecyclerView with a VideoStubHolder or an ImageViewHolder per
 * item, chosen by isVideo, each given the shared selectionState. Unlike ChooseAdapter, getItemId
 * returns each item's own id, binding passes only the item, and setItems leaves MediaChooseTracker
 * alone. Holders observe selection while attached to the window and call unobserve when detached.
 * Every method checks PatchProxy.proxy first and returns its result when isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.ImageViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaGridViewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.VideoStubHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class StableIdChooseAdapter extends RecyclerView.Adapter<MediaGridViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;

    public StableIdChooseAdapter(MediaChooseViewModel selectionState) {
        this.selectionState = selectionState;
    }

    public final MediaChooseViewModel selectionState;
    /**
     * Filled lazily by StableEmptyListFactory. It must stay mutable, because setItems clears and
     * refills it.
     */
    public final Lazy<List<MediaItem2>> items = LazyKt.lazy(StableEmptyListFactory.INSTANCE);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 21436).isSupported) {
            return;
        }
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * These codes must agree with the check in createHolder.
     */
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21439);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 1 marks a video item, 0 a photo item
        return getItems().get(position).isVideo() ? 1 : 0;
    }

    public void attachHolder(MediaGridViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 21441).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        holder.observeSelection();
    }

    public void detachHolder(MediaGridViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 21445).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        // Undoes the observeSelection call made in attachHolder once the view leaves the window.
        holder.unobserve();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MediaGridViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MediaGridViewHolder holder) {
        detachHolder(holder);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21442);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getItems().size();
    }

    /**
     * Returns the item's own id rather than its position. When stable ids are enabled,
     * RecyclerView can then match rows to items across a full refresh. Two items with the same id
     * would look like one item to it.
     */
    @Override
    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21437);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return getItems().get(position).getId();
    }

    public void setItems(@NonNull List<MediaItem2> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 21438).isSupported) {
            return;
        }
        // The caller's elements are copied into the existing list, so later changes to the
        // caller's list are not seen.
        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    public MediaGridViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 21444);
        if (result.isSupported) {
            return (MediaGridViewHolder) result.result;
        }
        // viewType 1 gives a VideoStubHolder and any other value an ImageViewHolder.
        return viewType == 1
                ?
                VideoStubHolder.factory.create(parent, selectionState)
                :
                ImageViewHolder.companion.create(parent, selectionState);
    }

    public void bindItem(MediaGridViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 21443).isSupported) {
            return;
        }
        // Only the item is passed, unlike ChooseAdapter's bindHolder, which also supplies a
        // measured thumbnail size.
        holder.bind(getItems().get(position));
    }

    @NonNull
    @Override
    public MediaGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaGridViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final List<MediaItem2> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21440);
        return (List<MediaItem2>) (result.isSupported ? result.result : items.getValue());
    }

    public static final class Companion {
        public Companion() {

        }
    }

    public static final Companion companion = new Companion();
}
