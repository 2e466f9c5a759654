/*
 * Shows share platforms in a RecyclerView and turns a tap on a row into a call to the inherited
 * itemBinder with that row's position and platform. onCreateViewHolder only forwards to
 * createItemViewHolder, which inflates the platform row, wraps it in a PlatformViewHolder and puts
 * a debounced click listener on the whole row.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ItemBinder;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemAdapter;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;

@Metadata
public final class PlatformAdapter extends ShareItemAdapter {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public PlatformAdapter(ItemBinder itemBinder) {
        super(itemBinder);
    }

    public ShareItemViewHolder<SharePlatform> createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 66934);
        if (proxy.isSupported) {
            return (ShareItemViewHolder) proxy.result;
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_platform, viewGroup, false);
        final PlatformViewHolder platformViewHolder = new PlatformViewHolder(inflate);
        ViewClickKt.setDebouncedClickListener$default(inflate, null, new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 66933).isSupported) {
                    // Position is read at click time rather than at creation, since one holder is
                    // reused for different positions as the list scrolls.
                    int adapterPosition = platformViewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the tap is
                    // dropped instead of indexing items with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PlatformAdapter.this.itemBinder.bind(adapterPosition, PlatformAdapter.this.items.get(adapterPosition));
                }
            }
        }, 1, null);
        return platformViewHolder;
    }
}
