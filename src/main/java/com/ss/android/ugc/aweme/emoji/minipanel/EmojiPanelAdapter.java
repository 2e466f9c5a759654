/*
 * Binds a list of EmojiItem values into RecyclerView rows, with an optional footer view appended
 * after the last emoji. View types are layout ids: the image layout by default, the text layout
 * when compact is set, and FOOTER_VIEW_TYPE for the footer position. onCreateViewHolder picks a
 * holder from the type, and onBindViewHolder passes each holder its item. A click on an item calls
 * the listener's onEmojiSelected with the item's name. The image holder also records the name
 * through EmojiTasks before notifying.
 */
package com.ss.android.ugc.aweme.emoji.minipanel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.display.EmojiTasks;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type for the footer; it must differ from the layout ids used as the other types.
     */
    public static int FOOTER_VIEW_TYPE = 20000;
    /**
     * The adapter's own copy, refilled by setEmojis, so later changes to the caller's list are not
     * seen.
     */
    public ArrayList<EmojiItem> emojis = new ArrayList<>();
    public EmojiInputListener callback;
    public boolean compact;
    /**
     * A single view instance, placed at position emojis.size() when not null.
     */
    public final View footerView;
    /**
     * Side length in pixels given to each emoji view; values of zero or less keep the inflated
     * layout size.
     */
    public int itemSize;
    public boolean touchEnabled;

    public EmojiPanelAdapter(EmojiInputListener callback, View footerView, int itemSize, boolean touchEnabled) {
        this.callback = callback;
        this.footerView = footerView;
        this.itemSize = itemSize;
        this.touchEnabled = touchEnabled;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6139);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: eight emojis with a footer give nine rows, with the footer at position 8;
        // without a footer, eight rows.
        return (footerView == null ? 0 : 1) + (emojis != null ? emojis.size() : 0);
    }

    public void setEmojis(List<EmojiItem> emojis) {
        if (PatchProxy.proxy(new Object[]{emojis}, this, changeQuickRedirect, false, 6136).isSupported) {
            return;
        }
        // Clearing first means a null argument empties the panel; notifyDataSetChanged then
        // rebinds every row.
        this.emojis.clear();
        if (emojis != null) {
            this.emojis.addAll(emojis);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6137);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // In compact mode every position, the footer one included, reports the text layout.
        if (compact) {
            return R.layout.item_emoji_simple;
        }
        if (footerView == null) {
            return R.layout.item_emoji;
        }
        // The footer sits right after the last emoji, so its position equals the list size.
        return position == emojis.size() ? FOOTER_VIEW_TYPE : R.layout.item_emoji;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 6135).isSupported) {
            return;
        }
        // Footer rows fall through with nothing to bind, since their view arrives complete.
        if (holder instanceof ImageEmojiViewHolder) {
            ((ImageEmojiViewHolder) holder).bind(emojis.get(position));
        } else if (holder instanceof TextEmojiViewHolder) {
            ((TextEmojiViewHolder) holder).bind(emojis.get(position));
        } else if (holder instanceof FooterViewHolder) {
            // nothing to bind for the footer
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 6138);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if (viewType == R.layout.item_emoji) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
            return new ImageEmojiViewHolder(v, callback, itemSize, touchEnabled);
        } else if (viewType == R.layout.item_emoji_simple) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_simple, parent, false);
            return new TextEmojiViewHolder(v, callback, itemSize, touchEnabled);
        } else {
            // Every type other than the two layout ids, FOOTER_VIEW_TYPE included, gets a footer
            // holder wrapping the shared footer view.
            RecyclerView.ViewHolder holder = new FooterViewHolder(footerView);
            // Turning off recycling keeps this holder, and the single footer view it wraps, out of
            // the recycled pool.
            holder.setIsRecyclable(false);
            return holder;
        }
    }

    public static final class TextEmojiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public EmojiItem emojiItem;
        public EmojiInputListener listener;

        public DmtTextView textView;
        public View container;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Clicks are taken on the root container, while the optional touch listener and the square
         * size apply to the text view.
         */
        public TextEmojiViewHolder(View itemView, EmojiInputListener callback, int itemSize, boolean touchEnabled) {
            super(itemView);
            container = itemView.findViewById(R.id.framelayout_root);
            textView = (DmtTextView) itemView.findViewById(R.id.textView);
            listener = callback;
            container.setOnClickListener(this);
            if (touchEnabled) {
                textView.setOnTouchListener(ActivityUtils.getTouchListener());
            }
            if (itemSize > 0) {
                textView.getLayoutParams().height = itemSize;
                textView.getLayoutParams().width = itemSize;
            }
        }

        public void bind(EmojiItem emojiItem) {
            if (PatchProxy.proxy(new Object[]{emojiItem}, this, changeQuickRedirect, false, 6133).isSupported) {
                return;
            }
            // A null item leaves the holder unchanged, and an empty name keeps the text view's
            // current text.
            if (emojiItem == null) {
                return;
            }
            this.emojiItem = emojiItem;

            if (!TextUtils.isEmpty(emojiItem.name)) {
                textView.setText(emojiItem.name);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6134).isSupported) {
                return;
            }
            // Clicks that arrive before any bind are ignored.
            if (emojiItem == null) {
                return;
            }
            listener.onEmojiSelected(emojiItem.name, 2);
        }
    }
    /**
     * Shows an emoji as an image bound by the emoji resource provider.
     */
    public static final class ImageEmojiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RemoteImageView image;
        public EmojiInputListener listener;
        public EmojiItem emojiItem;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Same setup as the text holder, except that click, touch and size all apply to the image
         * view.
         */
        public ImageEmojiViewHolder(View itemView, EmojiInputListener callback, int itemSize, boolean touchEnabled) {
            super(itemView);
            image = (RemoteImageView) itemView.findViewById(R.id.image_emoji);
            listener = callback;
            image.setOnClickListener(this);
            if (touchEnabled) {
                image.setOnTouchListener(ActivityUtils.getTouchListener());
            }
            if (itemSize > 0) {
                image.getLayoutParams().height = itemSize;
                image.getLayoutParams().width = itemSize;
            }
        }

        public void bind(EmojiItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6131).isSupported) {
                return;
            }
            if (item == null) {
                return;
            }
            emojiItem = item;
            // Image loading is left to the shared resource provider; the name becomes the content
            // description for accessibility.
            EmojiResourceProviderImpl.getInstance(image.getContext()).bindImage(image, item);
            if (!TextUtils.isEmpty(item.name)) {
                image.setContentDescription(item.name);
            }
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6132).isSupported) {
                return;
            }
            if (emojiItem == null) {
                return;
            }
            // Unlike the text holder, an image tap records the name as a recent keyword before the
            // listener gets it.
            EmojiTasks.recordRecentKeyword(emojiItem.name);
            listener.onEmojiSelected(emojiItem.name, 2);
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
        }

        public void bind() {
        }
    }
}
