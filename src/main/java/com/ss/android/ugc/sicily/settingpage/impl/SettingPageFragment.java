/*
 * Hosts a settings page. It supplies the fragment_setting_page layout and registers the subclass's
 * content fragment, plus any extra presenters, under extra_item_base. It also keeps a per-id cache
 * of looked-up views that is emptied when its view is destroyed.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public abstract class SettingPageFragment extends BaseFragment {
	public static ChangeQuickRedirect quickRedirect;
	/**
	 * Created on the first findCachedView call. Keys are view ids; a value may be null for an id
	 * that was not found.
	 */
	public HashMap viewCache;
	public final int layoutId = R.layout.fragment_setting_page;

	public abstract SettingPageContentFragment getContentFragment();

	@Override
	public List<ViewItem> getPages() {
		return null;
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap;
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66326).isSupported || (hashMap = this.viewCache) == null) {
			return;
		}
		hashMap.clear();
	}

	@Override
	public View findCachedView(int i) {
		View view;
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 66328);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view2 = (View) this.viewCache.get(i);
		// A miss is resolved through getView() and the result is stored, even if it is null. With no
		// view yet, null is returned and nothing is cached.
		if (view2 == null && (view = getView()) != null) {
			View findViewById = view.findViewById(i);
			this.viewCache.put(i, findViewById);
			return findViewById;
		}
		return view2;
	}

	@Override
	public List<Pair<Integer, BasePresenter>> getExtraItems() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66327);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		ArrayList newArrayList = new ArrayList();
		newArrayList.add(new Pair(Integer.valueOf(R.id.extra_item_base), getContentFragment()));
		List<BasePresenter> extraPresenters = getExtraPresenters();
		if (extraPresenters != null) {
			Iterator<BasePresenter> it = extraPresenters.iterator();
			while (it.hasNext()) {
				newArrayList.add(new Pair(Integer.valueOf(R.id.extra_item_base), it.next()));
			}
		}
		return newArrayList;
	}

	@Override
	public int getLayoutId() {
		return this.layoutId;
	}

	public List<BasePresenter> getExtraPresenters() {
		return null;
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66329).isSupported) {
			return;
		}
		// The cache is cleared after the parent tears down the view, so later lookups resolve
		// against the next view instead of returning views from the destroyed one.
		super.onDestroyView();
		clearViewCache();
	}
}
