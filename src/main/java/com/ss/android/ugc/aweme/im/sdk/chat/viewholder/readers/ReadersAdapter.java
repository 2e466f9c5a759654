/*
 * Feeds a list of FansGroupMember readers into a RecyclerView, one ReaderViewHolder per entry, and
 * flags the entry that matches a given current member. The list is stored by reference, not
 * copied. getItemCount reads its size live, so changes made to the list elsewhere must be followed
 * by an adapter notification before rows reflect them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReadersAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with Intrinsics.areEqual against position 0 only. A null current matches only a
     * null first entry.
     */
    public final FansGroupMember current;
    public final Context context;
    public final List<FansGroupMember> readers;

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16073);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.readers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The view type is ignored; every row uses the same holder and layout.
     */
    public ReaderViewHolder createHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16072);
        return proxy.isSupported ? (ReaderViewHolder) proxy.result : ReaderViewHolder.Companion.create(this.context, viewGroup);
    }

    public void bindHolder(ReaderViewHolder readerViewHolder, int i) {
        boolean isCurrent;
        if (!PatchProxy.proxy(new Object[]{readerViewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16074).isSupported) {
            // get throws IndexOutOfBoundsException for a position outside the list. RecyclerView
            // only asks for positions below getItemCount, which is the list size.
            FansGroupMember fansGroupMember = this.readers.get(i);
            // Only the first entry can be marked as the current member
            if (i != 0 || !Intrinsics.areEqual((Object) this.readers.get(i), (Object) this.current)) {
                isCurrent = false;
            } else {
                isCurrent = true;
            }
            // Example: with readers [A, B, C] and current A, only position 0 shows the marker.
            // With current B, no row shows it, even though B is in the list.
            readerViewHolder.bind(fansGroupMember, isCurrent);
        }
    }

    public ReadersAdapter(Context context, List<FansGroupMember> list, FansGroupMember fansGroupMember) {
        this.context = context;
        this.readers = list;
        this.current = fansGroupMember;
    }
}
