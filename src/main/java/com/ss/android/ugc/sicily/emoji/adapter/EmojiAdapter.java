/*
 * Shows EmojiItem icons in a RecyclerView and reports taps to an EmojiListener. onCreateViewHolder
 * inflates R.layout.emoji_item for each cell, onBindViewHolder passes the item at each position to
 * EmojiViewHolder.bind, and the holder's click listener passes the item it last bound to
 * listener.getPriority. The adapter keeps the caller's list as given, so getItemCount and binding
 * read that list directly. As elsewhere, each method returns a PatchProxy result instead of
 * running its body when that result reports isSupported.
 */
package com.ss.android.ugc.sicily.emoji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.emoji.listener.EmojiListener;
import com.ss.android.ugc.sicily.emoji.model.EmojiItem;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<EmojiItem> items;
    public final EmojiListener listener;

    @Metadata
    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SimpleImageView imageView;
        /**
         * Null until the first bind, and replaced on every rebind, so a recycled holder always
         * reports the item it currently shows.
         */
        public EmojiItem item;

        public final void bind(EmojiItem emojiItem) {
            if (PatchProxy.proxy(new Object[]{emojiItem}, this, changeQuickRedirect, false, 49985).isSupported) {
                return;
            }
            this.item = emojiItem;
            // Loads the icon straight from the item's resource id rather than going through
            // EmojiManager.getDrawable.
            this.imageView.setImageResource(emojiItem.iconRes);
        }

        public EmojiViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.emoji_item_image);
            // The cast requires the emoji_item_image view in the layout to be a SimpleImageView;
            // any other type makes the holder's construction throw.
            this.imageView = (SimpleImageView) findViewById;
            // One listener is created per holder; it reads item when the click happens instead of
            // capturing an item, so it stays correct after rebinding.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 49984).isSupported) {
                        return;
                    }
                    EmojiItem emojiItem = EmojiViewHolder.this.item;
                    // A tap that arrives before any bind is ignored.
                    if (emojiItem != null) {
                        EmojiAdapter.this.listener.getPriority(emojiItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49988);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.items.size();
    }

    public EmojiAdapter(List<EmojiItem> list, EmojiListener emojiListener) {
        this.items = list;
        this.listener = emojiListener;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder emojiViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{emojiViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 49987).isSupported) {
            return;
        }
        emojiViewHolder.bind(this.items.get(i));
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 49986);
        if (proxy.isSupported) {
            return (EmojiViewHolder) proxy.result;
        }
        // Passing the parent with attachToRoot false applies the layout's params while leaving it
        // to RecyclerView to attach the view.
        return new EmojiViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_item, viewGroup, false));
    }
}
