/*
 * Shows the read list inside the tab pager. It passes showDivider to BaseFragment, and in
 * onViewCreated fills the R.id.rv_list RecyclerView with a ReadersAdapter. That adapter is built
 * from the read users and current item held by ReadersBottomSheet's companion. Views are found
 * through findCachedView, whose per-id map is cleared in onDestroyView so lookups after view
 * recreation reach the new hierarchy. toString delegates to describe, which builds on
 * superToString.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.DeviceInsets;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.ReadersAdapter;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 阅读列表页面
 */
public final class ReadListFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a view id to the View found for it; the map is created on the first findCachedView call
     * and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    public ReadListFragment(boolean showDivider) {
        super(showDivider);
    }

    // 生成包含 fragment 与 activity 类名的描述
    public static String describe(ReadListFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 16132);
        if (result.isSupported) {
            return (String) result.result;
        }
        String description = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + description + ")";
    }

    @Override
    public int getTitleRes() {
        // The same string is used as the read tab title in TabPagerAdapter.
        return R.string.Lite_Profile_ReadList;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 16130).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv_list);
        // Bottom padding equals the device's bottom safe inset so the last rows can scroll clear
        // of that area; the other three sides are forced to 0.
        rv.setPadding(0, 0, 0, DeviceInsets.Companion.getInstance().getSafeInsets().getBottom());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // The read users and current item come from shared ReadersBottomSheet companion state at
        // the moment the view is created.
        rv.setAdapter(new ReadersAdapter(rv.getContext(),
                ReadersBottomSheet.Companion.getReadUsers(),
                ReadersBottomSheet.Companion.getCurrentItem()));
    }

    // showDivider 缺省时为 true
    public ReadListFragment(boolean showDivider, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the flag becomes true whatever was passed; with mask 0 the passed value is
        // kept.
        this((mask & 1) != 0 ? true : showDivider);
    }

    public ReadListFragment() {
        // Gives showDivider true, whereas ReadPageFactory passes false explicitly.
        this(false, 1, null);
    }

    // 按 id 缓存已查找过的 View
    @Override
    public View findCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 16127);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A hit returns the cached view. A miss searches the root and stores the result, even null
        // for an absent id, and such an id is searched again next time because get returns null.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // getView is null before onCreateView and after the view is destroyed; returning here
            // caches nothing, so no stale entry is left behind.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16126).isSupported) {
            return;
        }
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16128);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16131).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing the map stops a later view from receiving Views from the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16129);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Avoids recursion by having describe call superToString.
        return describe(this);
    }
}
