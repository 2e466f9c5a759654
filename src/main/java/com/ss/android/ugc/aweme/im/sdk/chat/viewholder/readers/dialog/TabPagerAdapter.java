/*
 * Feeds MessageTabFragment's ViewPager two pages: position 0 is the like list and position 1 is
 * the read list. Each page is built once per adapter by a Kotlin lazy delegate backed by
 * LikePageFactory or ReadPageFactory, so repeated getItem calls for a position return the same
 * fragment instance. Page titles are read from application resources.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.readers.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like.panel.LikeListFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 阅读列表+点赞列表的TAB页适配器
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * LazyKt.lazy with only an initializer is synchronized, so each factory runs at most once per
     * adapter.
     */
    public final Lazy readPage$delegate = LazyKt.lazy(ReadPageFactory.INSTANCE);
    public final Lazy likePage$delegate = LazyKt.lazy(LikePageFactory.INSTANCE);

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // 第 0 页为点赞列表，其余为阅读列表
    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16109);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Any position other than 0 yields the read page, e.g. 1 gives the read page.
        return position == 0 ? getLikePage() : getReadPage();
    }

    // 页数
    @Override
    public int getCount() {
        // The count is fixed at two and must match the position checks here, in MessageTabFragment
        // and in TabPageChangeListener.
        return 2;
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16112);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Titles come from the application context, which needs no attached fragment or activity.
        return position == 0 ?
                AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_dm_forwardMessage_msgtype_like) :
                AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.Lite_Profile_ReadList);
    }

    private ReadListFragment getReadPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16111);
        // Returns the proxy result if supported, otherwise the lazily built read page.
        return (ReadListFragment) (result.isSupported ? result.result : readPage$delegate.getValue());
    }

    private LikeListFragment getLikePage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16110);
        return (LikeListFragment) (result.isSupported ? result.result : likePage$delegate.getValue());
    }
}
