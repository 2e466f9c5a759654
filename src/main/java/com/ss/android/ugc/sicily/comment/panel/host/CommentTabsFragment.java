/*
 * Hosts the comment tabs: a ViewPager with a single page, a CommentListFragment built from this
 * presenter's refresh request converted to a list request. When the adapter creates that page, it
 * is stored in commentPage. Once the structure is ready, refresh requests observed on the panel
 * view model are forwarded to that page as a new list request. Refreshes that arrive while
 * commentPage is still null are dropped.
 */
package com.ss.android.ugc.sicily.comment.panel.host;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.listener.CommentListener;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequestKt;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.panel.comment.CommentListFragment;

import kotlin.Metadata;

@Metadata
public final class CommentTabsFragment extends CommentPanelBaseFragment {
    public static ChangeQuickRedirect quickRedirect52;
    /**
     * This is set only inside the adapter's getItem, and stays null until the pager asks for its
     * first page.
     */
    public CommentListener commentPage;
    public ViewPager viewPager;

    @Override
    public void onInitialized() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect52, false, 47770).isSupported) {
            return;
        }
        // findView's result is cast and used at once, so the layout must contain panel_viewpager.
        this.viewPager = (ViewPager) findView(R.id.panel_viewpager);
        final ViewPager viewPager2 = this.viewPager;
        // Pages are managed by the child fragment manager of getHostFragment(), so their lifecycle
        // follows that fragment.
        viewPager2.setAdapter(new FragmentPagerAdapter(getHostFragment().getChildFragmentManager(), 1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                // Only position 0 exists, so getItem is called with 0 only.
                return 1;
            }

            @Override
            public Fragment getItem(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 47768);
                if (proxy.isSupported) {
                    return (Fragment) proxy.result;
                }
                // FragmentPagerAdapter calls getItem only when the child fragment manager holds no
                // fragment for this position. commentPage is assigned only on that path.
                CommentListFragment createInstance = CommentListFragment.Companion.createInstance(getHostContextOf(CommentTabsFragment.this), CommentListRequestKt.toCommentListRequest(getParamOf(CommentTabsFragment.this)));
                CommentTabsFragment.this.commentPage = createInstance;
                return createInstance;
            }
        });
    }

    @Override
    public void onStructReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect52, false, 47772).isSupported) {
            return;
        }
        // super.onStructReady runs first, so the base setup is done before the observer is
        // registered.
        super.onStructReady();
        // The observer is tied to getLifecycleOwner(), so it stops receiving values when that
        // owner's lifecycle ends.
        getPanelViewModel().observePanelComment(getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                dispatchRefresh((CommentRefreshRequest) obj);
            }

            public static ChangeQuickRedirect changeQuickRedirect;

            public final void dispatchRefresh(CommentRefreshRequest commentRefreshRequest) {
                if (PatchProxy.proxy(new Object[]{commentRefreshRequest}, this, changeQuickRedirect, false, 47769).isSupported) {
                    return;
                }
                // A refresh that arrives before the page exists finds commentPage null and is
                // ignored.
                CommentListener commentListener = CommentTabsFragment.this.commentPage;
                if (commentListener != null) {
                    // The emitted request is not used: the list request is rebuilt from the
                    // current getParam() value and passed to the page's dispatch.
                    commentListener.dispatch(CommentListRequestKt.toCommentListRequest(getParamOf(CommentTabsFragment.this)));
                }
            }
        });
    }

    /**
     * The adapter's getItem uses this static accessor to reach getHostContext().
     */
    public static final Context getHostContextOf(CommentTabsFragment commentTabsFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentTabsFragment}, null, quickRedirect52, true, 47773);
        return proxy.isSupported ? (Context) proxy.result : commentTabsFragment.getHostContext();
    }

    /**
     * getItem and the refresh observer both use this accessor to read the current request.
     */
    public static final CommentRefreshRequest getParamOf(CommentTabsFragment commentTabsFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentTabsFragment}, null, quickRedirect52, true, 47771);
        return proxy.isSupported ? (CommentRefreshRequest) proxy.result : commentTabsFragment.getParam();
    }
}
