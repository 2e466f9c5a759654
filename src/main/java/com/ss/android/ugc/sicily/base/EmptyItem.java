/*
 * A view item with no presenter whose view is a bare, empty View built from the given context,
 * usable as a placeholder among ViewItem entries.
 */
package com.ss.android.ugc.sicily.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmptyItem extends ViewItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public ViewPresenter createPresenter() {
		// Returning null means no presenter is bound to this item.
		return null;
	}

	@Override
	public View createView(Context context, ViewGroup parent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false,
				65423);
		View view;
		if (proxy.isSupported) {
			view = (View) proxy.result;
		} else {
			// The parent is not used, and the blank View has no layout parameters set.
			view = new View(context);
		}

		return view;
	}

	public EmptyItem() {
		super();
	}
}
