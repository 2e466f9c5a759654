/*
 * Shows one entry view whose button starts the creation flow: the click goes through onEntryClick
 * to openAlbumChooser, which asks the external service for its publish-out service and starts
 * creation on the host activity with default ShootPageParams. Every method first hands its
 * arguments to PatchProxy.proxy and, when the returned result is supported, returns that result
 * instead of running its own body. The view cache is cleared when the view is destroyed, and
 * toString reports the fragment and host activity class names through describeFragment.
 */
package com.ss.android.ugc.sicily.homepage.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.homepage.R;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class AlbumEntryFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May stay null; clearViewCache checks for null before clearing.
     */
    public HashMap viewCache;

    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53239).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Keeps the superclass's text reachable, since toString below is replaced by
     * describeFragment's format.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53242);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53243).isSupported) {
            return;
        }
        super.onDestroyView();
        // Runs after super.onDestroyView so cached entries from the destroyed view are dropped; an
        // empty or null cache is a no-op.
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53241);
        return proxy.isSupported ? (String) proxy.result : describeFragment(this);
    }

    private final void openAlbumChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53238).isSupported) {
            return;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // call after detaching fails instead of starting creation.
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishOutService().startCreation(requireActivity(), new ShootPageParams());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 53245);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_album_entry, viewGroup, false);
        // Tapping the entry opens the media chooser
        inflate.findViewById(R.id.album_entry_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 53237).isSupported) {
                    return;
                }
                // Routes through the static onEntryClick, which forwards to openAlbumChooser on
                // this fragment.
                onEntryClick(AlbumEntryFragment.this);
            }
        });
        return inflate;
    }

    public static final void onEntryClick(AlbumEntryFragment albumEntryFragment) {
        if (PatchProxy.proxy(new Object[]{albumEntryFragment}, null, changeQuickRedirect, true, 53246).isSupported) {
            return;
        }
        albumEntryFragment.openAlbumChooser();
    }

    public static String describeFragment(AlbumEntryFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 53244);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Example: while detached, getActivity is null and the result reads fragment(<class
        // name>), activity(null), toString(<superclass text>).
        String defaultToString = fragment.defaultToString();
        FragmentActivity activity = fragment.getActivity();
        StringBuilder sb = new StringBuilder("fragment(");
        sb.append(fragment.getClass().getName());
        sb.append("), activity(");
        sb.append(activity != null ? activity.getClass().getName() : "null");
        sb.append("), toString(");
        sb.append(defaultToString);
        sb.append(')');
        return sb.toString();
    }
}
