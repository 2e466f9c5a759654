/*
 * Keeps a SparseArray of items that subclasses create, keyed by page position, and records as
 * primaryItem whatever getItem returns when the pager sets the primary page. Each method first
 * lets PatchProxy.proxy handle the call; when it reports isSupported, that result is used and the
 * body is skipped.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 带缓存的PagerAdapter
 */
public abstract class CachedPagerAdapter<T> extends PagerAdapter {
	public static ChangeQuickRedirect quickRedirect;

	/**
	 * Subclass to get item to display on current Pager
	 */
	public abstract T getItem(ViewGroup container, int position);

	/**
	 * Subclass to create the item
	 */
	public abstract T createItem(ViewGroup container, int position);

	/**
	 * A position counts as cached only while its value is non-null, so removing an entry makes
	 * hasCachedItem false again.
	 */
	public SparseArray<T> cachedItems = new SparseArray();

	public boolean hasCachedItem(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 48374);
		return proxy.isSupported ? (Boolean)proxy.result : cachedItems.get(position) != null;
	}

	public T primaryItem;

	// Sets the primary item
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, quickRedirect, false, 48373).isSupported) {
			return;
		} else {
			// primaryItem comes from getItem, not from the object argument, so a getItem that
			// returns null leaves primaryItem null.
			primaryItem = this.getItem(container, position);
		}
	}
}
