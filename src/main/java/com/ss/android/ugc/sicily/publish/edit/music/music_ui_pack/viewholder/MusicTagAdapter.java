/*
 * Supplies MusicTag items, drawn by TagViewHolder, to a RecyclerView. setTags copies at most three
 * tags into the adapter's own list, records whether the light colors apply, rebinds every item and
 * scrolls back to the first. Each bind gives the holder one tag plus that flag and attaches the
 * shared click listener.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.MusicTag;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicTagAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * One listener instance is set on every item view and receives the clicked item view.
     */
    public final View.OnClickListener clickListener;
    public boolean highlighted;
    public final RecyclerView recyclerView;
    public final List<MusicTag> tags;

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 59252);
        if (!result.isSupported) {
            return this.tags.size();
        }
        return ((Integer) result.result).intValue();
    }

    /**
     * The cast holds because onCreateViewHolder returns only holders built by createTagHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((TagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    public TagViewHolder createTagHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, quickRedirect, false, 59253);
        if (!result.isSupported) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_tag_item, parent, false);
            return new TagViewHolder(view);
        }
        return (TagViewHolder) result.result;
    }

    public void onBindViewHolder(TagViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, quickRedirect, false, 59254).isSupported) {
            MusicTag tag = this.tags.get(position);
            holder.itemView.setOnClickListener(this.clickListener);
            holder.bind(tag, this.highlighted);
        }
    }

    /**
     * tags must not be null. Copying into this.tags means later changes to the caller's list do
     * not change what is shown. For example, five tags show the first three, two show both, and an
     * empty list empties the adapter.
     */
    public final void setTags(List<MusicTag> tags, boolean highlighted) {
        if (!PatchProxy.proxy(new Object[]{tags, Byte.valueOf(highlighted ? (byte) 1 : 0)}, this, quickRedirect, false, 59255).isSupported) {
            this.highlighted = highlighted;
            this.tags.clear();
            // Show at most three tags.
            if (tags.size() < 3) {
                this.tags.addAll(tags);
            } else {
                this.tags.addAll(tags.subList(0, 3));
            }
            // Every item is rebound, so the new highlighted flag reaches items already on screen.
            notifyDataSetChanged();
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // The scroll is skipped when no layout manager is attached yet.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    public MusicTagAdapter(View.OnClickListener clickListener, RecyclerView recyclerView) {
        this.clickListener = clickListener;
        this.recyclerView = recyclerView;
        this.tags = new ArrayList<>();
    }
}
