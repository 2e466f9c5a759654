/*
 * Shows a horizontal list of crop ratio options and tracks which one is selected. Each holder
 * lazily finds its title, icon, container and background views through the provider classes. bind
 * paints an item from its Ratio and from whether its position equals selectedPosition. A tap on
 * the container moves the selection, redraws the old and new items, and reports the chosen Ratio
 * and index through onItemClick. setSelectedPosition moves the selection without calling
 * onItemClick. ItemSpacingDecoration adds a gap after each item except the last.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;
import com.ss.android.ugc.sicily.publish.edit.imageadjust.ImageRatioConfig;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.tools.view.style.StyleTextView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@Metadata
public final class OptionAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Called only from a container tap that changes the selection, with the tapped Ratio and its
     * position.
     */
    public final Function2<ImageRatioConfig.Ratio, Integer, Unit> onItemClick;
    public final List<ImageRatioConfig.Ratio> items;
    /**
     * Starts at -1 before any selection change. After a change it holds the position selected just
     * before.
     */
    public int previousPosition;
    /**
     * Never set in the constructor, so it starts at the int default 0 and the first item draws as
     * selected.
     */
    public int selectedPosition;

    public OptionAdapter(Function2<? super ImageRatioConfig.Ratio, ? super Integer, Unit> function2, List<ImageRatioConfig.Ratio> list) {
        this.onItemClick = (Function2<ImageRatioConfig.Ratio, Integer, Unit>) function2;
        this.items = list;
        this.previousPosition = -1;
    }

    public final void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 56146).isSupported) {
            return;
        }
        // Unlike a tap, this does not skip an unchanged position and does not call onItemClick. It
        // rebinds every item instead of just two.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public ItemViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, patchRedirect, false, 56145);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        // The layout is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493678, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56147);
        return result.isSupported ? ((Integer) result.result).intValue() : this.items.size();
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{itemViewHolder, Integer.valueOf(position)}, this, patchRedirect, false, 56148).isSupported) {
            return;
        }
        itemViewHolder.bind(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Metadata
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public final Lazy backgroundView$delegate;
        public final Lazy containerView$delegate;
        public final Lazy iconView$delegate;
        public final Lazy titleView$delegate;

        /**
         * The four lazy delegates must be assigned before the getters below run. The getters read
         * these fields, so calling them earlier would dereference null.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.titleView$delegate = LazyKt.lazy(new TitleViewProvider(view));
            this.iconView$delegate = LazyKt.lazy(new IconViewProvider(view));
            this.containerView$delegate = LazyKt.lazy(new ContainerViewProvider(view));
            this.backgroundView$delegate = LazyKt.lazy(new BackgroundViewProvider(view));
            // This colour is set once per holder, but bind overwrites the title colour on every
            // bind.
            getTitleView().setTextColor(ContextCompat.getColor(view.getContext(), 2131100817));
            getTitleView().setHorizontalFadingEdgeEnabled(true);
            getTitleView().setFadingEdgeLength((int) DisplayUtils.dpToPx(view.getContext(), 4.0f));
            getContainerView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 56135).isSupported) {
                        return;
                    }
                    // Tapping the item that is already selected does nothing, so onItemClick fires
                    // only when the selection actually changes.
                    if (OptionAdapter.this.selectedPosition == ItemViewHolder.this.getAdapterPosition()) {
                        return;
                    }
                    OptionAdapter.this.previousPosition = OptionAdapter.this.selectedPosition;
                    OptionAdapter.this.selectedPosition = ItemViewHolder.this.getAdapterPosition();
                    // Example: selected is 0 and position 2 is tapped. previousPosition becomes 0
                    // and selectedPosition becomes 2. Items 0 and 2 rebind, and onItemClick gets
                    // items[2] and 2.
                    OptionAdapter.this.notifyItemChanged(OptionAdapter.this.previousPosition);
                    OptionAdapter.this.notifyItemChanged(OptionAdapter.this.selectedPosition);
                    OptionAdapter.this.onItemClick.invoke(OptionAdapter.this.items.get(OptionAdapter.this.selectedPosition), Integer.valueOf(OptionAdapter.this.selectedPosition));
                }
            });
        }

        private final StyleTextView getTitleView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56140);
            // On first access the lazy delegate runs TitleViewProvider's findViewById and caches
            // the view for later calls.
            return (StyleTextView) (result.isSupported ? result.result : this.titleView$delegate.getValue());
        }

        private final ImageView getIconView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56143);
            return (ImageView) (result.isSupported ? result.result : this.iconView$delegate.getValue());
        }

        private final LinearLayout getContainerView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56141);
            return (LinearLayout) (result.isSupported ? result.result : this.containerView$delegate.getValue());
        }

        private final View getBackgroundView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 56144);
            return (View) (result.isSupported ? result.result : this.backgroundView$delegate.getValue());
        }

        public final void bind(int position) {
            boolean z = true;
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 56142).isSupported) {
                return;
            }
            // Holders are recycled, so every visual property is reset here from the Ratio at this
            // position. Otherwise a reused view would keep the previous item's look.
            ImageRatioConfig.Ratio ratio = OptionAdapter.this.items.get(position);
            getTitleView().setText(ratio.description);
            getContainerView().setContentDescription(ratio.getDescription());
            getIconView().setBackgroundResource(ratio.iconRes);
            // The icon is resized to the Ratio's own width and height before the selection state
            // is applied.
            ViewGroup.LayoutParams layoutParams = getIconView().getLayoutParams();
            layoutParams.width = ratio.width;
            layoutParams.height = ratio.height;
            getIconView().setLayoutParams(layoutParams);
            // The background and title colour are set to the unselected look first. The selected
            // branch below then overrides only the colour.
            getBackgroundView().setBackground(null);
            getTitleView().setTextColor(ContextCompat.getColor(this.itemView.getContext(), 2131099719));
            // Selection depends only on equality with the adapter's selectedPosition, so exactly
            // one position draws as selected.
            Boolean valueOf = Boolean.valueOf(position == OptionAdapter.this.selectedPosition);
            getTitleView().setSelected(valueOf.booleanValue());
            getIconView().setSelected(valueOf.booleanValue());
            if (!valueOf.booleanValue()) {
                z = false;
            }
            Boolean valueOf2 = Boolean.valueOf(z);
            if (valueOf2.booleanValue()) {
                if (valueOf2.booleanValue()) {
                    getTitleView().setTextColor(ContextCompat.getColor(this.itemView.getContext(), 2131100687));
                    return;
                }
                return;
            }
        }
    }

    @Metadata
    public static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, patchRedirect, false, 56134).isSupported) {
                return;
            }
            // Example with 4 items: positions 0 to 2 get a 16 dp right offset and position 3 gets
            // the default offsets, so no gap follows the last option.
            if (recyclerView.getChildAdapterPosition(view) < recyclerView.getAdapter().getItemCount() - 1) {
                rect.set(0, 0, DensityUtils.dpToPx(16.0d), 0);
            } else {
                super.getItemOffsets(rect, view, recyclerView, state);
            }
        }
    }
}
