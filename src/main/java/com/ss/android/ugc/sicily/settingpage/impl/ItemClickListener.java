/*
 * Handles a tap on one settings row: it runs the row's own click function, or, when the row has
 * none, opens a route built from the row's description using the stored context.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.settingpage.impl.model.SettingItemBase;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class ItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	public final SettingItemBase item;
	public final Context context;

	public ItemClickListener(SettingItemBase settingItemBase, Context context) {
		this.item = settingItemBase;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// When the proxy reports isSupported, the click is consumed without routing or calling the
		// item's function.
		if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 66331).isSupported) {
			return;
		}
		// Without a custom click handler the item opens its route.
		if (this.item.clickListener == null) {
			SmartRouter.buildRoute(this.context, this.item.description).open();
			return;
		}
		// The clicked view is handed to the item's function, and the function's return value is
		// dropped.
		Function1 clickListener = this.item.clickListener;
		if (clickListener != null) {
			clickListener.invoke(view);
		}
	}
}
