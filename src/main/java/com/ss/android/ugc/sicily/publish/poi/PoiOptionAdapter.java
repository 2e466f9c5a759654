/*
 * Binds a list of filter options to RecyclerView rows. Each row shows the option's text, a check
 * icon when the option is selected, an optional divider, and a background with a rounded top, a
 * rounded bottom or no rounded corners. A tap reports the row's position through the click
 * function given to the adapter. The flag useCompactLayout picks one row layout for the whole
 * adapter.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.sicily.publish.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.Metadata
public final class PoiOptionAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeRedirect;

    @kotlin.Metadata
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeRedirect;
        public final View dividerView;
        public final ImageView iconView;
    public final View rootView;
    public final Function1<Integer, Unit> onItemClick;
        public final DmtTextView titleText;

        public OptionViewHolder(View itemView, Function1<? super Integer, Unit> onItemClick) {
            super(itemView);
            this.rootView = itemView;
            // The cast only narrows the generic wildcard; the same function object is kept.
            this.onItemClick = (Function1<Integer, Unit>) onItemClick;
            this.titleText = (DmtTextView) this.rootView.findViewById(R.id.poi_option_title);
            this.iconView = (ImageView) this.rootView.findViewById(R.id.poi_option_icon);
            this.dividerView = this.rootView.findViewById(R.id.divider_view);
        }

        public final void bind(PoiSearchTypeSelectStruct item, int position) {
            if (PatchProxy.proxy(new Object[]{ item, Integer.valueOf(position)}, this, changeRedirect, false, 63484).isSupported) {
                return;
            }
            this.titleText.setText(item.text);
            // Gone rather than invisible, so an unselected row leaves no space for the icon.
            this.iconView.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
            this.dividerView.setVisibility(item.showLine ? View.VISIBLE : View.GONE);
            // The top flag wins: an item marked for both top and bottom corners gets the
            // top-rounded background.
            if (item.topRoundCorner) {
                View view = this.rootView;
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.poi_option_top_round_bg));
            } else if (item.bottomRoundCorner) {
                View view2 = this.rootView;
                view2.setBackground(ContextCompat.getDrawable(view2.getContext(), R.drawable.poi_option_bottom_round_bg));
            } else {
                View view3 = this.rootView;
                view3.setBackground(ContextCompat.getDrawable(view3.getContext(), R.drawable.poi_option_bg));
            }
            // A new listener is set on every bind so that it captures this bind's position; a
            // reused row then reports its new index.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 63483).isSupported) {
                        return;
                    }
                    OptionViewHolder.this.onItemClick.invoke(position);
                }
            });
        }
    }

    /**
     * Shared by every holder the adapter creates.
     */
    public final Function1<Integer, Unit> onItemClick;
    public final boolean useCompactLayout;
    public final List<PoiSearchTypeSelectStruct> items;

    public PoiOptionAdapter(List<PoiSearchTypeSelectStruct> items2, boolean useCompactLayout2, Function1<? super Integer, Unit> onItemClick2) {
        this.items = items2;
        this.useCompactLayout = useCompactLayout2;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick2;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63486);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Read on each call, so the count follows the list the adapter was built with; changes
            // to that list need a notify call before they show.
            return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    public OptionViewHolder createOptionViewHolder(final ViewGroup parent, final int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 63487);
        if (result.isSupported) {
            return (OptionViewHolder) result.result;
        }
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.useCompactLayout ? R.layout.item_poi_option_compact : R.layout.item_poi_option, parent, false);
        Function1<Integer, Unit> itemClick = this.onItemClick;
        return new OptionViewHolder(itemView, itemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createOptionViewHolder is the only holder factory here.
        bindItem((OptionViewHolder) holder, position);
    }

    public void bindItem(OptionViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{ holder, Integer.valueOf(position)}, this, changeRedirect, false, 63485).isSupported) {
            return;
        }
        // The position must lie within items; it is also the index that a tap on the row reports.
        holder.bind(this.items.get(position), position);
    }
}
