/*
 * Shows one suggested search keyword as a list row with a title, a badge and a more button. The
 * constructor wires both clickable views to the listener it receives. bind only swaps the keyword
 * that those click handlers later pass on.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.helper.model.SearchKeyword;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

/**
 * Detail: 音乐面板的列表item viewHolder
 */
@Metadata
public class MusicSuggestViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public static ChangeQuickRedirect patchRedirect;
    public DmtTextView titleView;
    public ImageView moreButton;
    public ImageView badgeView;
    /**
     * Keyword from the last bind; clicks before the first bind are ignored because it is still
     * null.
     */
    public SearchKeyword item;

    @Metadata
    public interface MusicItemListener {
        void onActionClick(SearchKeyword searchKeyword, MusicSuggestViewHolder viewHolder);

        void onItemClick(SearchKeyword searchKeyword, MusicSuggestViewHolder viewHolder);
    }

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect patchRedirect;

        public final View inflate(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 59242);
            if (result.isSupported) {
                return (View) result.result;
            }
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_suggest_item, viewGroup, false);
        }

        public Factory() {
        }
    }

    /**
     * Only the title text changes per bind; the badge and more button keep what the constructor
     * set. The keyword must be non-null, since its keyword field is read directly.
     */
    public final void bind(SearchKeyword searchKeyword) {
        if (!PatchProxy.proxy(new Object[]{searchKeyword}, this, patchRedirect, false, 59244).isSupported) {
            this.item = searchKeyword;
            this.titleView.setText(searchKeyword.keyword);
        }
    }

    /**
     * The listener is captured by the click handlers rather than kept in a field, so it stays
     * fixed for the holder's life.
     */
    public MusicSuggestViewHolder(View view, boolean z, MusicItemListener musicItemListener) {
        super(view);
        this.titleView = (DmtTextView) view.findViewById(R.id.title_view);
        this.moreButton = (ImageView) view.findViewById(R.id.more_btn);
        this.badgeView = (ImageView) view.findViewById(R.id.badge_view);
        // When z is true, the badge and more icons switch to their dark drawables and the title
        // gets the color parsed from the ARGB string. When it is false, the layout's own resources
        // stay.
        if (z) {
            this.badgeView.setImageResource(R.drawable.music_choose_slice_hot_dark);
            this.titleView.setTextColor(Color.parseColor("#e6ffffff"));
            this.moreButton.setImageResource(R.drawable.microapp_icon_more_dark);
        }
        // A tap on the title reports an item click; no other part of the row gets a click handler
        // here.
        this.titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59240).isSupported) {
                    return;
                }
                if (MusicSuggestViewHolder.this.item != null) {
                    if (musicItemListener != null) {
                        musicItemListener.onItemClick(MusicSuggestViewHolder.this.item, MusicSuggestViewHolder.this);
                    }
                }
            }
        });
        // A tap on the more button reports an action click with the same keyword and holder.
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 59241).isSupported) {
                    return;
                }
                if (MusicSuggestViewHolder.this.item != null) {
                    if (musicItemListener != null) {
                        musicItemListener.onActionClick(MusicSuggestViewHolder.this.item, MusicSuggestViewHolder.this);
                    }
                }
            }
        });
    }
}
