/*
 * Shows notice tabs as centered bold text rows built in code, each followed by a one-dp divider
 * line except the last. setTabs copies tabs into an adapter-owned list; getItemViewType marks the
 * last position so onCreateViewHolder can leave out the divider, and onBindViewHolder finds the
 * text by its id in either row shape. Tapping a tab opens a tip for its schema URL and then runs
 * the onTabSelected callback. Each method lets the patch proxy answer first when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.message.avatar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeTabStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter: created empty in the constructor and refilled only by setTabs, so the
     * caller's list is not aliased.
     */
    public final List<BaseNoticeTabStruct> tabs;
    /**
     * Run after each tab click, once the tip has been shown.
     */
    public final Runnable onTabSelected;

    public TabAdapter(Runnable onTabSelected) {
        this.onTabSelected = onTabSelected;
        this.tabs = new ArrayList<>();
    }

    public final void setTabs(List<BaseNoticeTabStruct> tabs) {
        if (PatchProxy.proxy(
                new Object[]{tabs},
                this, changeQuickRedirect, false, 53746).isSupported) {
            return;
        }
        // Copying into the owned list keeps later changes to the passed list from reaching the
        // adapter until setTabs is called again; notifyDataSetChanged then rebinds all rows.
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53749);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return tabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{new Integer(position)},
                        this, changeQuickRedirect, false, 53747);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Only the last position gets type 1; others get the base type, which RecyclerView.Adapter
        // returns as 0. With 3 tabs, positions 0 and 1 are type 0 and position 2 is type 1; with a
        // single tab, position 0 is type 1 and no divider is drawn.
        return position != tabs.size() - 1 ? super.getItemViewType(position) : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(
                new Object[]{holder, new Integer(position)},
                this, changeQuickRedirect, false, 53745).isSupported) {
            return;
        }
        View itemView = holder.itemView;
        // findViewById also matches the view itself, so this lookup works whether the holder wraps
        // the bare text view or the LinearLayout that contains it.
        TextView tabView = itemView.findViewById(R.id.tab_view);
        tabView.setText(tabs.get(position).getName());
        ViewClickKt.setDebouncedClickListener$default(tabView, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(
                        new Object[]{it},
                        this, changeQuickRedirect, false, 53744).isSupported) {
                    return;
                }

                NoticeNavigator.INSTANCE.showUnavailableTip(it.getContext(), tabs.get(position).getSchemaUrl());
                onTabSelected.run();
            }
        }, 1, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{parent, new Integer(viewType)},
                        this, changeQuickRedirect, false, 53748);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        Context context = parent.getContext();

        SimpleTextView tabView = new SimpleTextView(context, null, 0, 6, null);
        // This id is what onBindViewHolder looks up; without it the bind step would find no text
        // view.
        tabView.setId(R.id.tab_view);
        // Fixed row height of 52dp, converted to pixels for the layout params.
        tabView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtilsKt.dpToPx(context, 52)));
        tabView.setTextColor(ContextCompat.getColor(context, R.color.text_title_primary));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 15dp, not 15sp.
        tabView.setTextSize(1, 15.0f);
        // Keeps the current typeface family and only adds bold.
        tabView.setTypeface(tabView.getTypeface(), Typeface.BOLD);
        tabView.setGravity(Gravity.CENTER);

        // The last tab has no divider below it
        if (viewType == 1) {
            return new NoticeViewHolder(tabView);
        }

        // Non-last rows stack the text over a divider inside a vertical LinearLayout that wraps
        // its height, so such a row is 52dp plus 1dp, 53dp tall.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        View lineView = new View(context);
        lineView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewUtilsKt.dpToPx(context, 1)));
        lineView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.follow_button_followed_bg));
        linearLayout.addView(tabView);
        linearLayout.addView(lineView);
        return new NoticeViewHolder(linearLayout);
    }

    /**
     * Holds no state or members; it is only an empty shared instance.
     */
    public static final TabAdapter.TabAdapterCompanion companion =
            new TabAdapter.TabAdapterCompanion(
                    null);

    @Metadata
    public static final class TabAdapterCompanion {
        public TabAdapterCompanion() {
        }

        public TabAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
