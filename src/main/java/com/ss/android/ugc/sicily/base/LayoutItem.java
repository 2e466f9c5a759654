/*
 * Base for view items whose view comes from inflating a layout resource. Subclasses supply only
 * getLayoutRes, and createView inflates that layout against the parent. The int given to the
 * constructors goes straight to ViewItem, with -1 used when none is given.
 */
package com.ss.android.ugc.sicily.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class LayoutItem extends ViewItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	public abstract int getLayoutRes();

	@Override
	public View createView(Context context, ViewGroup parent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false,
				65452);
		View view;
		if (proxy.isSupported) {
			view = (View) proxy.result;
		} else {
			// attachToRoot is false, so the parent's layout params are applied but adding the view
			// to the parent is left to the caller.
			view = LayoutInflater.from(context).inflate(this.getLayoutRes(), parent, false);
		}

		return view;
	}

	public LayoutItem(int custom) {
		super(custom);
	}

	// mask 第1位置位时 custom 取默认值 -1
	public LayoutItem(int custom, int mask, DefaultConstructorMarker marker) {
		// For example, LayoutItem() passes mask 1, so custom becomes -1, while a mask of 0 keeps
		// the given value.
		this((mask & 1) != 0 ? -1 : custom);
	}

	public LayoutItem() {
		this(0, 1, (DefaultConstructorMarker) null);
	}
}
