/*
 * Handles taps on a DetailOptionView row by opening SelectValueBottomDialog with the item's values
 * and the view's current selectedIndex. When the user picks a different index, the onValueSelected
 * callback receives the item, its key, the picked value string and a SelectionApplier. The view's
 * selectedIndex and hint content change only when the callback runs that applier, so the callback
 * decides whether and when the row shows the new choice.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * List captured at bind time. The selection callbacks index into this list, while onClick
     * passes menuItem.values to the dialog.
     */
    public final List values;
    public final GroupMenuItem menuItem;
    public final DetailOptionView optionView;
    public final String currentValue;
    public final Function4 onValueSelected;
    public final GroupMenuItem callbackItem;

    @Override
    public final void onClick(View view) {
        SelectValueBottomDialog.Companion companion;
        Object[] objArr = {view};
        // The dialog is shown only when PatchProxy does not handle the call.
        if (!PatchProxy.proxy(objArr, this, quickRedirect, false, 18445).isSupported) {
            companion = SelectValueBottomDialog.companion;
            List<GroupMenuItemValue> list = this.menuItem.values;
            Context context = this.optionView.getContext();
            // A context that is not a FragmentActivity leads to a null fragment manager being
            // passed to show.
            if (!(context instanceof FragmentActivity)) {
                context = null;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            companion.show(list, fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null, this.optionView.selectedIndex, new IndexSelectedListener());
        }
    }

    public OptionClickListener(List list, GroupMenuItem groupMenuItem, DetailOptionView detailOptionView, String str, Function4 function4, GroupMenuItem groupMenuItem2) {
        this.values = list;
        this.menuItem = groupMenuItem;
        this.optionView = detailOptionView;
        this.currentValue = str;
        this.onValueSelected = function4;
        this.callbackItem = groupMenuItem2;
    }

    @Metadata
    final class IndexSelectedListener extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Applies the chosen index to the view once the callback confirms it.
        @Metadata
        final class SelectionApplier extends Lambda implements Function0 {
            public static ChangeQuickRedirect changeQuickRedirect;
            final int index;

            public SelectionApplier(int i) {
                super(0);
                this.index = i;
            }

            public final void apply() {
                String str;
                Object[] objArr = new Object[0];
                if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18443).isSupported) {
                    // Updates selectedIndex first, so the next dialog opens on this entry, then
                    // shows the entry's text, or an empty string when the entry or its text is
                    // null.
                    DetailOptionView e = OptionClickListener.this.optionView;
                    e.selectedIndex = index;
                    DmtTextView c = DetailOptionView.hintContentOf(OptionClickListener.this.optionView);
                    GroupMenuItemValue groupMenuItemValue = (GroupMenuItemValue) OptionClickListener.this.values.get(index);
                    if (groupMenuItemValue == null || (str = groupMenuItemValue.text) == null) {
                        str = "";
                    }
                    c.setText(str);
                }
            }

            @Override
            public final Object invoke() {
                apply();
                return Unit.INSTANCE;
            }
        }

        public IndexSelectedListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The dialog reports the picked index boxed as a Number.
            int intValue = ((Number) obj).intValue();
            if (!PatchProxy.proxy(new Object[]{new Integer(intValue)}, this, changeQuickRedirect, false, 18444).isSupported) {
                // Picking the entry that is already selected does nothing, and nothing happens
                // when no callback was given. Example: with selectedIndex 1, picking 3 passes
                // values[3].value (or "" when the entry or its value is null) to the callback, and
                // the view stays on 1 until the applier runs.
                if (intValue != OptionClickListener.this.optionView.selectedIndex) {
                    Function4 function4 = OptionClickListener.this.onValueSelected;
                    if (function4 != null) {
                        GroupMenuItem groupMenuItem = OptionClickListener.this.callbackItem;
                        String str = OptionClickListener.this.menuItem.key;
                        GroupMenuItemValue groupMenuItemValue = (GroupMenuItemValue) OptionClickListener.this.values.get(intValue);
                        String str2;
                        if (groupMenuItemValue == null || (str2 = groupMenuItemValue.value) == null) {
                            str2 = "";
                        }
                        function4.invoke(groupMenuItem, str, str2, new SelectionApplier(intValue));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
