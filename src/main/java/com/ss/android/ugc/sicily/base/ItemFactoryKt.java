/*
 * Helpers that turn a layout resource, a priority and a presenter into a ViewItem, and append such
 * items to a list. createItem builds an anonymous LayoutItem that inflates the given layout and
 * hands back the given presenter. appendItem calls createItem and adds the result to the caller's
 * list.
 */
package com.ss.android.ugc.sicily.base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ItemFactoryKt {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Each call creates a new item, and every createPresenter call on that item returns the same
	 * presenter instance.
	 */
	public static final ViewItem createItem(int layoutResId, int priority,
			ViewPresenter presenter) {
		PatchProxyResult proxy = PatchProxy.proxy(
				new Object[]{new Integer(layoutResId), new Integer(priority), presenter}, (Object) null,
				changeQuickRedirect,
				true,
				65420);
		ViewItem item;
		if (proxy.isSupported) {
			item = (ViewItem) proxy.result;
		} else {
			// The priority goes to LayoutItem's int constructor, and the layout id and presenter
			// are captured from the arguments.
			item = new LayoutItem(priority) {
				public final int layoutRes;

				{
					this.layoutRes = layoutResId;
				}

				@Override
				public ViewPresenter createPresenter() {
					return presenter;
				}

				@Override
				public int getLayoutRes() {
					return this.layoutRes;
				}
			};
		}

		return item;
	}

	public static final List<ViewItem> appendItem(List<ViewItem> receiver,
			int layoutRes,
			int priority,
			ViewPresenter presenter) {
		PatchProxyResult proxy = PatchProxy.proxy(
				new Object[]{receiver, new Integer(layoutRes), new Integer(priority), presenter}, (Object) null,
				changeQuickRedirect, true, 65419);
		List<ViewItem> items;
		if (proxy.isSupported) {
			items = (List) proxy.result;
		} else {
			// Mutates the caller's list in place and returns that same list, so calls can be
			// chained. For example, appendItem(appendItem(list, a, 1, p), b, 2, q) appends two new
			// items in that order.
			receiver.add(createItem(layoutRes, priority, presenter));
			items = receiver;
		}

		return items;
	}
}
