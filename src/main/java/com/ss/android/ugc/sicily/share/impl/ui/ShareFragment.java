/*
 * Share bottom sheet that gives the base sheet its layout and one extra contact-share item, and
 * closes itself when the fragment-scoped ShareStatusViewModel emits. A per-id view cache is filled
 * by findCachedView and emptied by onDestroyView. toString is built by describeFragment, which
 * combines the fragment class, the host activity class and the superclass toString obtained
 * through getDispatcher. Every method but getLayoutId first asks PatchProxy, and when the result
 * reports isSupported it returns that result, or simply returns, instead of running its body.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.common.ui.dialog.BaseSheetFragment;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.contact.ContactShareFragment;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareStatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;

@Metadata
public final class ShareFragment extends BaseSheetFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps Integer view ids to the View found for them, and stays null until the first
     * findCachedView call.
     */
    public HashMap viewCache;
    public final int layoutRes = R.layout.fragment_share;

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67261);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new ContactShareFragment is built on every call, so each caller gets its own instance
        // keyed by the share_contact_item id.
        ArrayList items = new ArrayList();
        Integer itemKey = Integer.valueOf(R.id.share_contact_item);
        ContactShareFragment contactShareFragment = new ContactShareFragment();
        items.add(new Pair(itemKey, contactShareFragment));
        return items;
    }

    public static String describeFragment(ShareFragment shareFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareFragment}, null, patchRedirect, true, 67266);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String dispatcher = shareFragment.getDispatcher();
        FragmentActivity activity = shareFragment.getActivity();
        // A fragment with no activity yields the text null here instead of a class name.
        String name = activity != null ? activity.getClass().getName() : "null";
        // For example: fragment(<this class>), activity(<activity class or null>),
        // toString(<superclass toString>).
        return "fragment(" + shareFragment.getClass().getName() + "), activity(" + name + "), toString(" + dispatcher + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 67265).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Close the sheet whenever the share status view model emits an event.
        ViewModelProviders.of(this).get(ShareStatusViewModel.class).getStatusLiveData().observe(this, new Observer<Unit>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChanged(Unit unit) {
                if (PatchProxy.proxy(new Object[]{unit}, this, patchRedirect, false, 67259).isSupported) {
                    return;
                }
                ShareFragment.this.dismiss();
            }
        });
        setSheetId(2165);
    }

    // Looks a view up by id once and keeps it for later calls.
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 67262);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The map is created lazily, on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // For example, the first call for share_contact_item searches the view tree and stores the
        // result, and a second call returns it straight from the map.
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is destroyed there is nothing to search, so null
            // is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // If findViewById also finds nothing, null is stored, which the get above treats as a
            // miss, so that id is searched again on the next call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67260).isSupported) {
            return;
        }
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public String getDispatcher() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67264);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Calls the superclass toString directly, so describeFragment can embed it without going
        // back into this class's toString override.
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67267);
        if (proxy.isSupported) {
            return;
        }
        super.onDestroyView();
        // Emptied here so that views from the torn-down hierarchy are not handed out after the
        // view is created again.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 67263);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return describeFragment(this);
    }
}
