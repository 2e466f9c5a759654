/*
 * Hosts a two-tab pager holding the like list and the read list. onCreateView inflates the layout.
 * onViewCreated then builds a TabPagerAdapter on the child fragment manager, binds it to the
 * ViewPager and TabLayout, picks the opening tab from source, and registers a
 * TabPageChangeListener that logs swipes. onDestroyView drops the ViewPager reference so the next
 * view is looked up afresh. toString delegates to describe, which builds on superToString.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 阅读列表 + 点赞列表的Tab页面Fragment
 */
public final class MessageTabFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rebuilt on every onViewCreated, so a recreated view gets a fresh adapter with fresh lazy
     * pages.
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * Cached lookup of R.id.viewpager; it is nulled in onDestroyView so a recreated view is
     * searched again instead of reusing the old pager.
     */
    public ViewPager viewPager;
    /**
     * Decides the opening tab: "from_has_read" opens the read tab at position 1, and anything
     * else, including null, opens the like tab at position 0.
     */
    public final String source;
    public HashMap _$_findViewCache;

    public MessageTabFragment(String source) {
        this.source = source;
    }

    // source 缺省时为 "from_like"
    public MessageTabFragment(String source, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the passed source is ignored; with mask 0 it is kept as given.
        this((mask & 1) != 0 ? "from_like" : source);
    }

    public MessageTabFragment() {
        // The public no-arg constructor lets the fragment framework recreate this fragment, and it
        // yields source "from_like".
        this(null, 1, null);
    }

    // 生成包含 fragment 与 activity 类名的描述
    public static String describe(MessageTabFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 16122);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses superToString rather than toString, because toString itself calls describe and
        // would recurse.
        String description = fragment.superToString();
        FragmentActivity activity = fragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityName + "), toString(" + description + ")";
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 16123).isSupported) {
            return;
        }
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        FragmentManager fm = getChildFragmentManager();

        TabLayout tlPanelTab;
        pagerAdapter = new TabPagerAdapter(fm);
        if (viewPager == null) {
            viewPager = view.findViewById(R.id.viewpager);
        }
        viewPager.setAdapter(pagerAdapter);
        tlPanelTab = view.findViewById(R.id.tl_panel_tab);
        // Creates one tab per adapter page, titled by TabPagerAdapter.getPageTitle.
        tlPanelTab.setupWithViewPager(viewPager);

        // Intrinsics.areEqual is null-safe, so a null source simply falls through to the like tab.
        if (Intrinsics.areEqual((Object) source, (Object) "from_has_read")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        // The listener is added after setCurrentItem, so the initial tab choice is not logged as a
        // slide.
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16125);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    public void clearFindViewCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16118).isSupported) {
            return;
        }
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public String superToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16117);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16124).isSupported) {
            return;
        }
        super.onDestroyView();
        // Empties _$_findViewCache only if it was ever created.
        clearFindViewCache();
        viewPager = null;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16120);
        if (result.isSupported) {
            return (String) result.result;
        }
        return describe(this);
    }
}
