/*
 * Feeds a RecyclerView grid of EmojiModel tiles and, outside selection mode, one extra trailing
 * tile that opens an image chooser or shows a limit toast. Positions below emojiList.size() are
 * emoji tiles built by EmojiViewHolder, and position size is the add tile (view type 1) built by
 * EmojiAddViewHolder. In selection mode the trailing tile is dropped from the count. In that mode
 * one shared click listener, handed to each bound emoji holder, toggles membership in
 * selectedEmojis, rebinds that row and notifies selectionListener. Callers read the result through
 * getSelectedCount or getSelectedEmojis and reset it with clearSelection.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.emoji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by all instances; each method passes it to PatchProxy.proxy and
     * returns early, with the proxied result, when that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, and the counts then treat it as empty, but getEmojiAt reads it directly, so
     * callers must only ask for positions below its size.
     */
    public List<EmojiModel> emojiList;

    public static interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * A LinkedHashSet keeps emojis in the order they were first tapped and ignores duplicates,
     * judged by EmojiModel's equals and hashCode.
     */
    public LinkedHashSet<EmojiModel> selectedEmojis = new LinkedHashSet<EmojiModel>();

    public View.OnClickListener itemClickListener;

    public SelectionListener selectionListener;

    /**
     * Changes two things at once: getItemCount drops the trailing add tile, and taps plus
     * onBindViewHolder start toggling and drawing check marks.
     */
    public boolean selectionMode;

    /**
     * Builds the single listener that onBindViewHolder gives to every emoji holder; the
     * constructor calls it so the listener exists before the first bind.
     */
    public void initClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13105).isSupported) {
            return;
        }
        this.itemClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] {
                    v
                }, this, changeQuickRedirect, false, 13097).isSupported) {
                    return;
                }
                // Only taps on the check icon or the image count, and only in selection mode; the
                // row position is the tag that EmojiViewHolder.bindData set on both views.
                if (selectionMode && (R.id.select_icon == v.getId() || R.id.item_shape == v.getId())) {
                    int position = (int) v.getTag();
                    EmojiModel emojiModel = getEmojiAt(position);
                    // Toggles the emoji, so tapping the same tile twice leaves the selection as it
                    // was.
                    if (selectedEmojis.contains(emojiModel)) {
                        selectedEmojis.remove(emojiModel);
                    } else {
                        selectedEmojis.add(emojiModel);
                    }
                    // Rebinding just this row makes onBindViewHolder recompute its check state
                    // from selectedEmojis.
                    notifyItemChanged(position);
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            }
        };
    }

    public int getSelectedCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13100);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return selectedEmojis.size();
    }

    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13110).isSupported) {
            return;
        }
        // Only empties the set; it neither redraws rows nor calls selectionListener, so the caller
        // must refresh the view.
        this.selectedEmojis.clear();
    }

    public List<EmojiModel> getSelectedEmojis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13102);
        if (proxyResult.isSupported) {
            return (List<EmojiModel>) proxyResult.result;
        }
        // Copies into a new list so callers can modify the result without touching the set, and
        // the copy keeps tap order.
        List<EmojiModel> emojis = new ArrayList<>();
        for (EmojiModel m : selectedEmojis) {
            emojis.add(m);
        }
        return emojis;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13106);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else if (selectionMode) {
            return emojiList == null ? 0 : emojiList.size();
        } else {
            return emojiList == null ? 1 : 1 + emojiList.size();
        }
    }

    public EmojiModel getEmojiAt(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            position
        }, this, changeQuickRedirect, false, 13108);
        if (proxyResult.isSupported) {
            return (EmojiModel) proxyResult.result;
        }
        return emojiList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            position
        }, this, changeQuickRedirect, false, 13101);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The position just past the last emoji is type 1: with 5 emojis, positions 0 to 4 are
        // type 0 and position 5 is type 1; with a null list, position 0 is type 1.
        return position == (emojiList == null ? 0 : emojiList.size()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
            parent,
            viewType
        }, this, changeQuickRedirect, false, 13103);
        if (proxyResult.isSupported) {
            return ((RecyclerView.ViewHolder) proxyResult.result);
        }
        if (viewType == 1) {
            EmojiAddViewHolder holder = new EmojiAddViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[] {
                        v
                    }, this, changeQuickRedirect, false, 13098).isSupported) {
                        return;
                    }
                    // 99 - 20 gives a threshold of 79, so a list of 79 or more emojis shows the
                    // limit toast and records it through trackLimit(false), while 78 still opens
                    // the chooser.
                    if (emojiList != null && emojiList.size() >= 99 - 20) {
                        DmtToast.makeText(v.getContext(), R.string.icc_emoji_limit, Toast.LENGTH_LONG).show();
                        ImEventTracker.getInstance().trackLimit(false);
                    } else {
                        // Casts the view's context to Activity, so the RecyclerView must be
                        // inflated with an Activity context.
                        ChatImageSender.requestPermissionAndChoose(((Activity) v.getContext()));
                    }
                }
            });
            return holder;
        } else {
            return new EmojiViewHolder(parent);
        }
    }

    /**
     * Emoji tiles get the picker text followed by their 1-based position, so position 0 reads as
     * that text plus "1".
     */
    private void setItemDescription(EmojiViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[] {
            holder, position
        }, this, changeQuickRedirect, false, 13107).isSupported) {
            return;
        }
        if (getItemViewType(position) == 1) {
            AccessibilityUtils.setDescription(holder.itemView, holder.itemView.getContext().getResources().getString(
                R.string.a11y_emoji_picker_delete));
        } else {
            holder.emojiImage.setContentDescription(
                holder.itemView.getContext().getResources().getString(R.string.a11y_emoji_picker_text) + (position + 1)
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[] {
            holder, position
        }, this, changeQuickRedirect, false, 13099).isSupported) {
            return;
        }
        // Only emoji holders need binding, because the add tile's click handling is attached once
        // in onCreateViewHolder.
        if (holder instanceof EmojiViewHolder) {
            EmojiViewHolder emojiHolder = (EmojiViewHolder) holder;
            // 0: no selection mark, 1: selected, 2: not selected
            int selectState = 0;
            if (selectionMode) {
                if (selectedEmojis.contains(getEmojiAt(position))) {
                    selectState = 1;
                } else {
                    selectState = 2;
                }
            }
            // Assigned before bindData because bindData attaches this listener to both the icon
            // and the image.
            emojiHolder.clickListener = itemClickListener;
            emojiHolder.bindData(getEmojiAt(position), position, selectState);
            setItemDescription(emojiHolder, position);
        }
    }

    public EmojiAdapter() {
        initClickListener();
    }
}
