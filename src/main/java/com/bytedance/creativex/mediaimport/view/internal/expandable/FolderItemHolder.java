/*
 * Row holder that shows a media folder's name, its item count and a cover thumbnail. bindFolder
 * sets the title and count on every bind. Unless the flag z is set, it picks a cover (the first
 * video, else the first image) and reloads it only when the cover's display name differs from the
 * cover of the item held in the holder's item field. The cover view is resolved lazily through the
 * abstract createCoverView. FolderCoverHolder supplies a SimpleDraweeView and loads the cover URI
 * with FrescoImageLoader.
 */
package com.bytedance.creativex.mediaimport.view.internal.expandable;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItemUtilsKt;
import com.bytedance.creativex.mediaimport.view.internal.base.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.tools.image.FrescoImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class FolderItemHolder<VIEW> extends ItemViewHolder {
    /**
     * Holds the cover view. createCoverView runs on the first getItemView call rather than during
     * construction, and its result is reused for the holder's lifetime.
     */
    public final Lazy itemLazy;
    public final TextView titleView;
    public final TextView countView;

    public abstract VIEW createCoverView();

    public abstract void showCover(MediaItem mediaItem);

    // Cover is the first video of the folder, or its first image when it has no videos.
    public MediaItem pickCoverItem(FolderItem folderItem) {
        // firstOrNull yields null for an empty list. A folder with neither videos nor images
        // therefore gets a null cover, and bindFolder then shows nothing new.
        MediaItem mediaItem = CollectionsKt.firstOrNull(folderItem.getVideoItems());
        return mediaItem == null ? CollectionsKt.firstOrNull(folderItem.getImageItems()) : mediaItem;
    }

    public FolderItemHolder(View view, Function2 function2) {
        super(view, function2);
        this.itemLazy = LazyKt.lazy(new LazyItemView());
        this.titleView = (TextView) view.findViewById(2131299072);
        this.countView = (TextView) view.findViewById(2131299073);
    }

    public final VIEW getItemView() {
        return (VIEW) this.itemLazy.getValue();
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.base.ItemViewHolder
    public void onBind(Object data, int i, boolean z) {
        bindFolder((FolderItem) data, i, z);
    }

    public void bindFolder(FolderItem folderItem, int i, boolean z) {
        this.titleView.setText(folderItem.getName());
        this.countView.setText(String.valueOf(MediaItemUtilsKt.getItemCount(folderItem)));
        // When z is true the whole cover step is skipped; the title and count above are still
        // refreshed.
        if (!z) {
            // str stays null when the holder has no item yet or that item has no cover, so the
            // first bind compares against null.
            FolderItem folderItem2 = (FolderItem) this.item;
            String str = null;
            MediaItem pickCoverItem;
            if (folderItem2 != null && (pickCoverItem = pickCoverItem(folderItem2)) != null) {
                str = pickCoverItem.getDisplayName();
            }
            MediaItem pickCoverItem2 = pickCoverItem(folderItem);
            // A reload needs a changed, non-null, non-empty display name. Previous cover "a.jpg"
            // and new cover "a.jpg" are equal, so nothing is reloaded. A new "b.jpg" loads. A new
            // empty name, or null on both sides, leaves the current image in place.
            if (!Intrinsics.areEqual(str, pickCoverItem2 != null ? pickCoverItem2.getDisplayName() : null)
                    && pickCoverItem2 != null && pickCoverItem2.getDisplayName().length() > 0) {
                showCover(pickCoverItem2);
            }
        }
    }

    @Metadata
    public static class FolderCoverHolder extends FolderItemHolder<SimpleDraweeView> {
        public FolderCoverHolder(View view, Function2 function2) {
            super(view, function2);
        }

        public SimpleDraweeView findCoverView() {
            // Searches itemView on each call; createCoverView reaches it once through the lazy
            // field.
            return (SimpleDraweeView) this.itemView.findViewById(2131297583);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.expandable.FolderItemHolder
        public SimpleDraweeView createCoverView() {
            return findCoverView();
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.expandable.FolderItemHolder
        public void showCover(MediaItem mediaItem) {
            Uri path = mediaItem.getUri();
            // A positive layout width is used for both target dimensions, giving a square request:
            // width 300 requests 300 by 300. MATCH_PARENT (-1) or WRAP_CONTENT (-2) becomes -1 for
            // both.
            int i = this.itemView.getLayoutParams().width;
            FrescoImageLoader.loadImageUri(getItemView(), path, i > 0 ? i : -1, i > 0 ? i : -1);
        }
    }

    @Metadata
    final class LazyItemView extends Lambda<VIEW> implements Function0<VIEW> {
        LazyItemView() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final VIEW invoke() {
            return FolderItemHolder.this.createCoverView();
        }
    }
}
