/*
 * Looks up the search tab strip once shouldHide runs and keeps it in pagerTabStrip, after the base
 * class has handled the call.
 */
package com.ss.android.ugc.sicily.search.fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.ui.base.PagerSlidingTabStrip;
import com.ss.android.ugc.sicily.search.R;

public final class PagerTabsFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PagerSlidingTabStrip pagerTabStrip;

    private final void release() {
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 65992).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // pagerTabStrip stays null until this runs. When PatchProxy reports the call as supported,
        // the lookup is skipped as well.
        this.pagerTabStrip = (PagerSlidingTabStrip) getQuery().find(R.id.search_tab_strip).getView();
    }
}
