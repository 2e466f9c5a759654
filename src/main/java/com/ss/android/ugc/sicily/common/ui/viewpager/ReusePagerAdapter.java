/*
 * Pager adapter that recycles item views by view type. instantiateItem takes a holder from that
 * type's pool or creates one, tags it onto its item view, adds the view to the container and binds
 * it; destroyItem removes the view, reads the holder back from that tag, unbinds it and returns it
 * to its pool. The item view itself serves as the page key. Subclasses supply creation, binding,
 * unbinding, the item count and, optionally, view types.
 */
package com.ss.android.ugc.sicily.common.ui.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;

import java.util.LinkedList;

public abstract class ReusePagerAdapter<VH extends ReusePagerAdapter.ViewHolder> extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pools keyed by view type; a type's list is created the first time destroyItem returns a
     * holder of that type.
     */
    public final SparseArray<LinkedList<VH>> viewHolderCache = new SparseArray(1);

    public static abstract class ViewHolder {
        public View itemView;
        /**
         * position and viewType are rewritten each time instantiateItem hands out the holder;
         * viewType decides which pool destroyItem returns it to.
         */
        public int position;
        public int viewType;

        public ViewHolder(View view) {
            // A null view throws only when DebugUtils.isDebug() is true; otherwise it is stored as
            // is.
            if (view != null || !DebugUtils.isDebug()) {
                this.itemView = view;
                return;
            }
            throw new IllegalArgumentException("ReusePagerAdapter itemView may not be null");
        }
    }

    public abstract void bindViewHolder(VH vh, int i);

    public abstract VH createViewHolder(ViewGroup viewGroup, int i);

    public abstract int getItemCount();

    public abstract void unbindViewHolder(VH vh, int i);

    /**
     * The default is the single type 0, so all holders share one pool unless this is overridden.
     */
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49221);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return getItemCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the item view itself as the key, so an identity check is enough.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 49222);
        if (proxy.isSupported) {
            return proxy.result;
        }
        int viewType = getItemViewType(i);
        LinkedList<VH> linkedList = this.viewHolderCache.get(viewType);
        VH viewHolder;
        if (linkedList == null) {
            viewHolder = createViewHolder(viewGroup, viewType);
            // The holder is stored on its item view so destroyItem can recycle it.
            viewHolder.itemView.setTag(R.id.view_holder_tag, viewHolder);
        } else {
            // pollLast takes from the tail while destroyItem's push adds at the head, so the
            // holder returned longest ago is reused first.
            viewHolder = linkedList.pollLast();
            if (viewHolder == null) {
                // An empty pool falls through to creating a fresh holder.
                viewHolder = createViewHolder(viewGroup, viewType);
                viewHolder.itemView.setTag(R.id.view_holder_tag, viewHolder);
            }
        }
        viewHolder.position = i;
        viewHolder.viewType = viewType;
        viewGroup.addView(viewHolder.itemView);
        bindViewHolder(viewHolder, i);
        return viewHolder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, 49220).isSupported) {
            View view = (View) obj;
            viewGroup.removeView(view);
            // obj must be a view returned by instantiateItem, since only those carry the holder
            // tag.
            VH viewHolder = (VH) view.getTag(R.id.view_holder_tag);
            unbindViewHolder(viewHolder, i);
            // The holder goes back to the pool of the type it was recorded with, even if
            // getItemViewType(i) would now answer differently.
            int i2 = viewHolder.viewType;
            LinkedList linkedList = (LinkedList) this.viewHolderCache.get(i2);
            if (linkedList == null) {
                linkedList = new LinkedList();
                this.viewHolderCache.append(i2, linkedList);
            }
            linkedList.push(viewHolder);
        }
    }
}
