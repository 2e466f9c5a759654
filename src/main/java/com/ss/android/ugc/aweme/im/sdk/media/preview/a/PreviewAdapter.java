/*
 * Shows media previews in a RecyclerView, using video holders for items whose isVideo is true and
 * image holders for the rest. The item list lives in a lazily created ArrayList that replaceItems
 * clears and refills, and every position-based callback reads from it. Once the adapter is
 * attached, a scroll listener calls syncFirstVisibleItem on each scroll-state change, which pushes
 * the first visible item into the view model's LiveData; scrollToItem goes the other way and moves
 * the list to a given item. Holders register their lifecycle when they enter the window and
 * unregister it when they leave.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.a;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.preview.holder.ImagePreviewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.preview.holder.MediaPreviewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.preview.holder.VideoPreviewHolder;
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PreviewAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Set in onAttachedToRecyclerView and null until then; while it is null, scrollToItem does
     * nothing.
     */
    public RecyclerView recyclerView;
    public final MediaPreviewViewModel viewModel;
    /**
     * The same list instance lasts for the adapter's whole life; replaceItems changes its contents
     * instead of swapping it out.
     */
    public final Lazy items$delegate = LazyKt.lazy(ItemsInitializer.INSTANCE);

    public PreviewAdapter(MediaPreviewViewModel mediaPreviewViewModel) {
        this.viewModel = mediaPreviewViewModel;
    }

    private final List<MediaItem2> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21819);
        // Returns the proxy result when supported; otherwise returns the lazy list, which is
        // created empty on the first call.
        return (List) (result.isSupported ? result.result : this.items$delegate.getValue());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        if (PatchProxy.proxy(new Object[]{recyclerView2}, this, changeQuickRedirect, false, 21815).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView2);
        // Each attach adds a new listener, so attaching to a second RecyclerView adds another
        // listener there.
        recyclerView2.addOnScrollListener(new RecyclerScrollListener(this));
        this.recyclerView = recyclerView2;
    }

    public final void syncFirstVisibleItem(RecyclerView recyclerView2) {
        int findFirstVisibleItemPosition;
        if (PatchProxy.proxy(new Object[]{recyclerView2}, this, changeQuickRedirect, false, 21825).isSupported) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        // Any other layout manager, or none at all, yields position -1, which the range check
        // below rejects.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            findFirstVisibleItemPosition = -1;
        }
        int size = getItems().size();
        // Rejects -1 and any position past the end, for example a stale position 5 when only 3
        // items remain after replaceItems.
        if (findFirstVisibleItemPosition >= 0 && size > findFirstVisibleItemPosition) {
            MutableLiveData mediaList = this.viewModel.getMediaList();
            MediaItem2 mediaItem2 = getItems().get(findFirstVisibleItemPosition);
            // Only publish the first visible item when it is not already the current one
            if (mediaItem2 == mediaList.getValue()) {
                mediaItem2 = null;
            }
            if (mediaItem2 != null) {
                // LiveData.setValue must run on the main thread, which is where RecyclerView
                // delivers scroll callbacks.
                mediaList.setValue(mediaItem2);
            }
        }
    }

    public final void scrollToItem(MediaItem2 mediaItem2) {
        if (PatchProxy.proxy(new Object[]{mediaItem2}, this, changeQuickRedirect, false, 21822).isSupported) {
            return;
        }
        // A null item, or one not in the list, leaves the position unchanged. contains and indexOf
        // use equals, so when there are duplicates the first equal item wins.
        if (mediaItem2 != null && getItems().contains(mediaItem2)) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                // scrollToPosition jumps straight to the index without smooth scrolling.
                recyclerView2.scrollToPosition(getItems().indexOf(mediaItem2));
            }
        }
    }

    public final void replaceItems(List<MediaItem2> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21817).isSupported) {
            return;
        }
        // Because the list is cleared first, the adapter then shows exactly the given items. A
        // null argument throws from addAll after the clear, leaving the list empty without a
        // notify.
        getItems().clear();
        getItems().addAll(list);
        // Forces a full refresh, so every visible holder is rebound; no per-item diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 21818);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // View type 2 marks video and 1 marks image; createHolder relies on these same numbers.
        return getItems().get(i).isVideo() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21820);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // createHolder only ever returns MediaPreviewHolder instances, which is what lets the
        // bind, attach and detach callbacks cast their holders safely.
        return createHolder(viewGroup, i);
    }

    public MediaPreviewHolder createHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 21824);
        if (result.isSupported) {
            return (MediaPreviewHolder) result.result;
        }
        if (i == 2) {
            return VideoPreviewHolder.Companion.create(viewGroup, this.viewModel);
        }
        // Any view type other than 2, including 1, gets an image holder.
        return ImagePreviewHolder.Companion.create(viewGroup, this.viewModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((MediaPreviewHolder) holder, i);
    }

    public void bindHolder(MediaPreviewHolder mediaPreviewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{mediaPreviewHolder, new Integer(i)}, this, changeQuickRedirect, false, 21816).isSupported) {
            return;
        }
        // Holders are recycled, so setMediaItem can be called many times on one holder with
        // different items.
        mediaPreviewHolder.setMediaItem(getItems().get(i));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((MediaPreviewHolder) holder);
    }

    public void attachHolder(MediaPreviewHolder mediaPreviewHolder) {
        if (PatchProxy.proxy(new Object[]{mediaPreviewHolder}, this, changeQuickRedirect, false, 21823).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(mediaPreviewHolder);
        // Paired with unregisterLifecycle in detachHolder, so a holder stays registered only while
        // it is in the window.
        mediaPreviewHolder.registerLifecycle();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((MediaPreviewHolder) holder);
    }

    public void detachHolder(MediaPreviewHolder mediaPreviewHolder) {
        if (PatchProxy.proxy(new Object[]{mediaPreviewHolder}, this, changeQuickRedirect, false, 21821).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(mediaPreviewHolder);
        mediaPreviewHolder.unregisterLifecycle();
    }

    @Metadata
    public static final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final PreviewAdapter this$0;

        RecyclerScrollListener(PreviewAdapter previewAdapter) {
            this.this$0 = previewAdapter;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 21814).isSupported) {
                return;
            }
            // Runs on every state change, not just when scrolling stops, so the view model can be
            // updated mid-scroll; the same-item check in syncFirstVisibleItem stops repeated
            // posts.
            this.this$0.syncFirstVisibleItem(recyclerView);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
