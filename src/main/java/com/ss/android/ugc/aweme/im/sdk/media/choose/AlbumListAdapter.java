/*
 * Shows album rows in a RecyclerView. setItems replaces the whole list and redraws it. Each holder
 * is inflated from one row layout and given the shared click callback. Binding passes the album at
 * that position to the holder.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List-backed adapter for the album popups; each row is a MediaAlbumViewHolder that reports its
 * album to onAlbumClick.
 */
public final class AlbumListAdapter extends RecyclerView.Adapter<MediaAlbumViewHolder> {
    /**
     * Stored once and passed to every holder this adapter creates.
     */
    public final Function1<MediaAlbum2, Unit> onAlbumClick;
    /**
     * The adapter keeps its own list and refills it in setItems, so later changes to the caller's
     * list are not seen until setItems runs again.
     */
    public final List<MediaAlbum2> items = new ArrayList<>();

    public AlbumListAdapter(Function1<? super MediaAlbum2, Unit> onAlbumClick) {
        this.onAlbumClick = (Function1<MediaAlbum2, Unit>) onAlbumClick;
    }

    public final void setItems(List<MediaAlbum2> albums) {
        this.items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (albums != null) {
            this.items.addAll(albums);
        }
        // Redraws everything, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public MediaAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaAlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493290, parent, false), this.onAlbumClick);
    }

    @Override
    public void onBindViewHolder(MediaAlbumViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
