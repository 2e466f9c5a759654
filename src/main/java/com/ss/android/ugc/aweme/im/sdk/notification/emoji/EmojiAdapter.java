/*
 * Shows EmojiModel items in a RecyclerView. Each row gets an EmojiViewHolder built on the parent
 * view group. On bind, the holder receives the item at its position and then the adapter's current
 * click callback, which takes a View and an Integer.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.BaseListAdapter;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class EmojiAdapter extends BaseListAdapter<EmojiViewHolder, EmojiModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied into each holder when it is bound, so reassigning it reaches only rows bound
     * afterwards; rows already on screen keep the old callback until they are bound again.
     */
    public Function2<? super View, ? super Integer, Unit> onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // When PatchProxy reports the call as supported, its result is returned in place of a new
        // holder; onBindViewHolder starts with the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24787);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder)proxy.result;
        }
        return new EmojiViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24786).isSupported) {
            if (viewHolder != null) {
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder)viewHolder;
                EmojiModel item = getItem(i);
                // A null item leaves the holder as it was, still showing its previous content with
                // its previous click callback.
                if (item != null) {
                    emojiViewHolder.bind(item, i);
                    emojiViewHolder.onItemClick = this.onItemClickListener;
                }
                return;
            }
            // Reached only for a null holder, which raises TypeCastException instead of being
            // skipped.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    public EmojiAdapter() {
        super(null, 1, null);
    }
}
