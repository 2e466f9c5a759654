/*
 * Shows a full-width drop-down list of filter options over a dimming mask. The constructor
 * inflates the popup layout, gives the option list to a PoiOptionAdapter and hands that adapter an
 * OptionSelectCallback. A tap on a row runs the callback, which marks only that row selected,
 * redraws the list and reports the row's select type and text. Showing the popup reveals the mask,
 * dismissing hides it, and tapping the mask dismisses the popup.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager;
import com.ss.android.ugc.sicily.publish.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class PoiFilterPopup extends PopupWindow {
    public static final Companion COMPANION = new Companion(null);
    public static ChangeQuickRedirect changeRedirect;

    @kotlin.Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RecyclerView recyclerView;
    public final Context context;
    /**
     * Only forwarded to PoiOptionAdapter, where it picks the compact row layout.
     */
    public final boolean multiSelect;
    /**
     * Dimming view from the popup layout, visible only while the popup is showing.
     */
    public View maskView;
    public PoiOptionAdapter optionAdapter;

    @kotlin.Metadata
    final class OptionSelectCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeRedirect;
        public final List<PoiSearchTypeSelectStruct> items;
        public final Function2<? super Integer, ? super String, Unit> onSelect;

        @Override
        public Object invoke(Object obj) {
            // The boxed index from the adapter is unwrapped, and Unit is returned to satisfy
            // Function1.
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int index) {
            if (PatchProxy.proxy(new Object[]{ new Integer(index)}, this, changeRedirect, false, 63488).isSupported) {
                return;
            }
            int size = this.items.size();
            // Single choice: with three items and index 1 the flags become false, true, false. An
            // index outside the list clears every flag and then throws at items.get.
            for (int i = 0; i < size; i++) {
                this.items.get(i).isSelected = i == index;
            }
            // A full refresh, so both the old and the new check icon are redrawn.
            PoiFilterPopup.getOptionAdapter(PoiFilterPopup.this).notifyDataSetChanged();
            this.onSelect.invoke(this.items.get(index).selectType, this.items.get(index).text);
        }

        OptionSelectCallback(List<PoiSearchTypeSelectStruct> items, Function2<? super Integer, ? super String, Unit> onSelect) {
            super(1);
            this.items = items;
            this.onSelect = onSelect;
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 63492).isSupported) {
            return;
        }
        super.dismiss();
        this.maskView.setVisibility(View.GONE);
    }

    @Override
    public void showAsDropDown(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 63491).isSupported) {
            return;
        }
        // Drops the popup 4 dp below the anchor, converted to pixels for this context.
        super.showAsDropDown(view, 0, (int) UIUtils2.dip2Px(this.context, 4.0f));
        this.maskView.setVisibility(View.VISIBLE);
    }

    public PoiFilterPopup(Context context2, List<PoiSearchTypeSelectStruct> items, boolean multiSelect2, Function2<? super Integer, ? super String, Unit> onSelect) {
        this.context = context2;
        this.multiSelect = multiSelect2;
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.popup_poi_filter, null);
        if (itemView != null) {
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_list);
            this.maskView = itemView.findViewById(R.id.poi_filter_mask);
        }
        setContentView(itemView);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setWidth(-1);
        setHeight(-2);
        // Focusable plus outside-touchable lets a touch outside the popup or the back key close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
            // The adapter and the callback share the same list object, so flags the callback sets
            // show on the next bind.
            PoiOptionAdapter poiOptionAdapter = new PoiOptionAdapter(items, this.multiSelect, new OptionSelectCallback(items, onSelect));
            this.optionAdapter = poiOptionAdapter;
            this.recyclerView.setLayoutManager(new WrapLinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
            this.recyclerView.setAdapter(this.optionAdapter);
            this.maskView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 63489).isSupported) {
                        return;
                    }
                    PoiFilterPopup.this.dismiss();
                }
            });

    }

    /**
     * Static accessor used by OptionSelectCallback. As in every method here, when PatchProxy
     * reports the call as supported, its result is returned and the body is skipped.
     */
    public static final PoiOptionAdapter getOptionAdapter(PoiFilterPopup popup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{popup}, null, changeRedirect, true, 63490);
        if (result.isSupported) {
            return (PoiOptionAdapter) result.result;
        }
        return popup.optionAdapter;
    }
}
