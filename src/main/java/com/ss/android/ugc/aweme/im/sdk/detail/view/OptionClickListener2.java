/*
 * Handles a click on one value row of a group settings option view. A click on the row that is
 * already selected does nothing. Otherwise the menu item, its key and the clicked value go to the
 * onSelect callback together with a SelectCallback. The row becomes selected only when the
 * callback invokes that SelectCallback, so the selection follows the callback and not the click
 * itself.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.views.CommonItemView;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItemValue;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OptionClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommonItemView itemView;
    public final GroupMenuItemValue menuItemValue;
    public final DetailOptionView2 optionView;
    public final String selectedValue;
    public final Function4 callback;
    public final GroupMenuItem menuItem;

    public OptionClickListener2(CommonItemView commonItemView, GroupMenuItemValue groupMenuItemValue, DetailOptionView2 detailOptionView2, String str, Function4 onSelect, GroupMenuItem groupMenuItem) {
        this.itemView = commonItemView;
        this.menuItemValue = groupMenuItemValue;
        this.optionView = detailOptionView2;
        this.selectedValue = str;
        this.callback = onSelect;
        this.menuItem = groupMenuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Comparing against the view's current selectedView means the callback is not called again
        // for the row that is already chosen.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18467).isSupported && !Intrinsics.areEqual(this.optionView.selectedView, this.itemView)) {
            Function4 onSelect = this.callback;
            // With no callback, the click changes nothing, because selection happens only through
            // the callback.
            if (onSelect != null) {
                GroupMenuItem groupMenuItem = this.menuItem;
                // A null menu item or null value passes null as the key or value to the callback
                // instead of failing.
                String str = groupMenuItem != null ? groupMenuItem.key : null;
                GroupMenuItemValue groupMenuItemValue = this.menuItemValue;

                // Marks the clicked item as selected once the callback confirms it.
                @Metadata
                final class SelectCallback extends Lambda<Unit> implements Function0<Unit> {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    SelectCallback() {
                        super(0);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18466).isSupported) {
                            // Reads the listener's final fields through the outer instance, so the
                            // row selected is always the one this listener was built for.
                            DetailOptionView2.selectItem(OptionClickListener2.this.optionView, OptionClickListener2.this.itemView);
                        }
                    }
                }
                // The arguments are the whole menu item, its key, the clicked value, and then the
                // callback that marks this row selected when it is invoked.
                onSelect.invoke(groupMenuItem, str, groupMenuItemValue != null ? groupMenuItemValue.value : null, new SelectCallback());
            }
        }
    }
}
