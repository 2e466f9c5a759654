/*
 * Handles a tap on one option row built by SearchSelectContentView. It hides the indicator on
 * every option in the row's container, shows the indicator on the tapped row, then passes the
 * row's item to the selection action. Each instance captures the values of a single row when that
 * row is created.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@Metadata
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1 $action;
    public final Function2 $binder;
    public final ViewGroup $group;
    public final SearchHintView $hintView;
    public final List $items;
    public final Object $item;
    public final SearchSelectContentView this$0;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 66248).isSupported) {
            SearchSelectContentView.resetSelectionIn(this.this$0, this.$group);
            this.$hintView.setIndicatorVisible(true);
            this.$action.invoke(this.$item);
        }
    }

    public ItemClickListener(SearchHintView searchHintView, Object obj, SearchSelectContentView searchSelectContentView, Function2 binder, ViewGroup viewGroup, Function1 action, List list) {
        this.$hintView = searchHintView;
        this.$item = obj;
        this.this$0 = searchSelectContentView;
        this.$binder = binder;
        this.$group = viewGroup;
        this.$action = action;
        this.$items = list;
    }
}
