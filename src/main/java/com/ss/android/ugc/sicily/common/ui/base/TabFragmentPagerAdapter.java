package com.ss.android.ugc.sicily.common.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 带缓存的TabFragmentPagerAdapter
 */
public abstract class TabFragmentPagerAdapter extends CachedPagerAdapter<Fragment> {
	// Fragments implementing this are cached when created and added to the container later
	public interface RetainableFragment {

	}

	/**
	 * Every method below starts with this check; when it reports isSupported, the proxy's result
	 * replaces the method body.
	 */
	public static ChangeQuickRedirect quickRedirect;
	public final FragmentManager fragmentManager;
	public FragmentTransaction currentTransaction;

	/**
	 * if set, a Fragment that is not added yet is added before it is detached
	 */
	public boolean addFragmentOnUpdate = false;

	public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
	public void startUpdate(ViewGroup container) {

	}

	// Commits the pending transaction
	@Override
	public void finishUpdate(ViewGroup container) {
		if (PatchProxy.proxy(new Object[]{container}, this, quickRedirect, false, 48358).isSupported) {
			return;
		}
		if (currentTransaction != null) {
			currentTransaction.commitAllowingStateLoss();
			// Clearing the field makes the next instantiate, reattach or destroy call open a new
			// transaction instead of reusing this one.
			currentTransaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public Fragment getItem(ViewGroup container, int position) {
		return reattachCachedFragment(container, position);
	}

	public static String makeFragmentTag(int viewId, long id) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewId), new Long(id)}, (Object)null, quickRedirect, true, 48362);
		// Example: view id 12 and item id 3 give "android:switcher:12:3". Instantiate, reattach
		// and destroy all look fragments up by this tag, so they must build it the same way.
		return proxy.isSupported ? (String)proxy.result : "android:switcher:" + viewId + ":" + id;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, quickRedirect, false, 48359);
		if (proxy.isSupported) {
			return proxy.result;
		} else {
			// One transaction is opened lazily and shared by every call until finishUpdate runs.
			if (currentTransaction == null) {
				currentTransaction = this.fragmentManager.beginTransaction();
			}

			long itemId = this.getItemId(position);
			String tag = makeFragmentTag(container.getId(), itemId);
			// A fragment found under the tag already belongs to the manager, so it is passed to
			// attach() instead of being created again.
			Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
			if (fragment != null) {
				currentTransaction.attach(fragment);
			} else {
				fragment = createItem(container, position);
				// A retainable fragment gets no tag in the manager yet, so reattachCachedFragment
				// later finds the tag missing and adds it.
				if (fragment instanceof RetainableFragment) {
					// RetainableFragment: cache it, it is added when it becomes the primary item
					cachedItems.put(position, fragment);
				} else {
					// Normal Fragment: add it now
					currentTransaction.add(container.getId(), fragment, tag);
				}
			}

			// Only the current primary keeps its menu and user-visible flags; every other page
			// starts with both off.
			if (fragment != primaryItem) {
				fragment.setMenuVisibility(false);
				fragment.setUserVisibleHint(false);
			}

			return fragment;
		}
	}

	/**
	 * Returns null when nothing is cached at this position. The cached fragment is added and
	 * leaves the cache only when no fragment holds its tag; otherwise it is returned and stays
	 * cached.
	 */
	public Fragment reattachCachedFragment(ViewGroup container, int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, quickRedirect, false, 48360);
		if (proxy.isSupported) {
			return (Fragment)proxy.result;
		} else {
			Fragment fragment = cachedItems.get(position);
			if (fragment == null) {
				return null;
			} else {
				long itemId = this.getItemId(position);
				String tag = makeFragmentTag(container.getId(), itemId);
				Fragment fragment1 = this.fragmentManager.findFragmentByTag(tag);
				if (fragment1 == null) {
					if (currentTransaction == null) {
						currentTransaction = this.fragmentManager.beginTransaction();
					}

					currentTransaction.add(container.getId(), fragment, tag);
					cachedItems.remove(position);
				}

				return fragment;
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, object}, this, quickRedirect, false, 48361);
		// The object must be a Fragment; anything else throws ClassCastException.
		return proxy.isSupported ? (Boolean)proxy.result : ((Fragment)object).getView() == view;
	}

	// Makes the given item the primary one, adding it first if it is still cached
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, quickRedirect, false, 48356).isSupported) {
			return;
		} else {
			// startUpdate does nothing here. finishUpdate hands the transaction opened by the
			// reattach to commitAllowingStateLoss within this call, before the flags below are set.
			if (hasCachedItem(position)) {
				startUpdate(container);
				reattachCachedFragment(container, position);
				finishUpdate(container);
			}

			Fragment fragment = (Fragment)object;
			// Flags change only when the primary changes. A null object hides the old primary and
			// leaves none. This override never calls the base version, so primaryItem is the
			// object passed in, not getItem's result.
			if (fragment != primaryItem) {
				if (primaryItem != null) {
					primaryItem.setMenuVisibility(false);
					primaryItem.setUserVisibleHint(false);
				}

				if (fragment != null) {
					fragment.setMenuVisibility(true);
					fragment.setUserVisibleHint(true);
				}

				primaryItem = fragment;
			}

		}
	}

	// Detaches the item, or drops it from the cache if it is already in the FragmentManager under its tag
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, quickRedirect, false, 48355).isSupported) {
			return;
		} else {
			if (currentTransaction == null) {
				currentTransaction = this.fragmentManager.beginTransaction();
			}
			Fragment fragment;
			long itemId = this.getItemId(position);
			String tag = makeFragmentTag(container.getId(), itemId);
			fragment = this.fragmentManager.findFragmentByTag(tag);
			// With no fragment under the tag, or another one (the data changed), the object is passed
			// to detach(). It is added first only when addFragmentOnUpdate is set and it is not yet
			// added. A non-Fragment object throws ClassCastException here.
			if (fragment != object) {
				if (addFragmentOnUpdate && object instanceof Fragment && !((Fragment)object).isAdded()) {
					currentTransaction.add(container.getId(), (Fragment)object, tag);
				}
				currentTransaction.detach((Fragment)object);
			} else {
				// The object already under the tag is not passed to detach(); only the cache entry is
				// dropped.
				cachedItems.remove(position);
			}
		}
	}

	public void clearCache() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48357).isSupported) {
			return;
		}
		fragmentManager.executePendingTransactions();
		cachedItems.clear();
	}

	/**
	 * Ids equal positions, so a page that moves to another position gets a different tag.
	 */
	public long getItemId(int position) {
		return (long)position;
	}
}
