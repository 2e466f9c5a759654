/*
 * Supplies the photo grid cells for an interest-picking list. It creates PhotoViewHolder cells,
 * binds each one to the InterestStruct at its position, and sizes the cells as squares that fit
 * three across. The cell width is worked out once, on the first createViewHolder, and kept in
 * itemWidth so that onAttached can reuse it for every cell it attaches. Selection logic lives in
 * the holder; the adapter only passes along the Callback2 it was built with and the owning
 * FluentList.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PhotoAdapter extends HolderProvider {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every holder this adapter creates. It supplies the selection count, order and ids,
     * and it receives each selection change.
     */
    public final Callback2 callback;
    /**
     * Side of the square cell in pixels. The constructor sets it to -1, which means the width has
     * not been computed yet.
     */
    public int itemWidth;

    @Metadata
    public interface Callback2 {
        /**
         * Position of the id in the selection. The holder adds one to it to get the number shown
         * on the badge.
         */
        int getOrder(String str);

        int getSelectedCount();

        List<String> getSelectedIds();

        void onItemSelected(InterestStruct interestStruct);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void bindItem(List list, int position, RecyclerView.ViewHolder holder, List payloads) {
        if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(position), holder, payloads}, this, changeQuickRedirect, false, 46257).isSupported) {
            return;
        }
        // Holders of other types are left untouched. getOrNull passes null for an out-of-range
        // position, and bind accepts a null item by clearing the title and cover.
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).bind((InterestStruct) CollectionsKt.getOrNull(list, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, com.bytedance.ies.fluent.FluentList adapter, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, adapter, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 46256);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The width is computed only once. 48dp is taken off the screen width and the rest is
        // split into three. For example, a 1080 px screen where 48dp is 144 px gives (1080 - 144)
        // / 3 = 312 px.
        if (this.itemWidth < 0) {
            int screenWidth = ScreenUtils.getScreenWidth(viewGroup.getContext());
            this.itemWidth = (screenWidth - ViewUtilsKt.dpToPx((float) 48)) / 3;
        }
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_photo, viewGroup, false), this.callback, adapter);
    }

    /**
     * Without a patch result this returns true, and matches forwards here, so every item is
     * accepted.
     */
    public boolean isSelectable(InterestStruct interestStruct, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interestStruct, Integer.valueOf(position)}, this, changeQuickRedirect, false, 46258);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true;
    }

    @Override
    public void onAttached(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 46259).isSupported) {
            return;
        }
        super.onAttached(holder);
        // Skipped unless a positive width has been computed; in that case the cell keeps the size
        // from its layout.
        if (this.itemWidth > 0) {
            View view = holder.itemView;
            ViewUtilsKt.setSquareSize(view, this.itemWidth);
        }
    }

    @Override
    public boolean matches(Object obj, int position) {
        return isSelectable((InterestStruct) obj, position);
    }

    public PhotoAdapter(Callback2 callback2) {
        this.callback = callback2;
        this.itemWidth = -1;
    }
}
