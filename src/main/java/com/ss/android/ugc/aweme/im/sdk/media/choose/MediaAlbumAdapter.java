/*
 * Adapts album rows from a cursor for a RecyclerView. Each row is turned into a MediaAlbum2 and
 * bound into a MediaAlbumViewHolder. Every holder gets the click callback that was passed to the
 * constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MediaAlbumAdapter extends AlbumCursorAdapter<MediaAlbumViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1<MediaAlbum2, Unit> onAlbumClick;

    @Override
    public int getItemViewTypeFor(int i, Cursor cursor) {
        // Every row shares view type 0, so holders are recycled across all rows and come from one
        // layout.
        return 0;
    }

    public void bindCursorItem(MediaAlbumViewHolder mediaAlbumViewHolder, Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{mediaAlbumViewHolder, cursor}, this, changeQuickRedirect, false, 21358).isSupported) {
            return;
        }
        // A null cursor or holder skips binding, so the holder keeps whatever it showed before.
        if (cursor != null) {
            MediaAlbum2 album = MediaAlbum2.Companion.fromCursor(cursor);
            if (mediaAlbumViewHolder != null) {
                mediaAlbumViewHolder.bind(album);
            }
        }
    }

    @Override
    public void bindViewHolder(MediaAlbumViewHolder mediaAlbumViewHolder, Cursor cursor) {
        bindCursorItem(mediaAlbumViewHolder, cursor);
    }

    public MediaAlbumViewHolder createAlbumViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 21359);
        if (proxy.isSupported) {
            return (MediaAlbumViewHolder) proxy.result;
        }
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only so its layout params are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493290, viewGroup, false);
        return new MediaAlbumViewHolder(inflate, this.onAlbumClick);
    }

    @Override
    public MediaAlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAlbumViewHolder(viewGroup, i);
    }

    public MediaAlbumAdapter(Function1<? super MediaAlbum2, Unit> function1) {
        super(null);
        // Stored once and handed to each holder this adapter creates.
        this.onAlbumClick = (Function1<MediaAlbum2, Unit>) function1;
    }
}
