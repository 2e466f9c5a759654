/*
 * Sets up the share panel header. After the superclass handling, shouldHide writes the title from
 * the current share request, falling back to a built-in string. It also wires the close button to
 * post Unit to the first LiveData of a ShareViewModel scoped to the host fragment. The view model
 * is created lazily and reached through static bridges.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareHeaderFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on first use without locking (LazyThreadSafetyMode.NONE). It is scoped to the
     * fragment from getHostFragment, so code using that same fragment gets this same instance.
     */
    public final Lazy shareViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ShareViewModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ShareViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67066);
            if (result.isSupported) {
                return (ShareViewModel)result.result;
            }
            return ViewModelProviders.of(getHostFragmentOf(ShareHeaderFragment.this)).get(ShareViewModel.class);
        }
    });

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67067).isSupported) {
            return;
        }
        // Runs the superclass handling first, then fills the title and wires the close button each
        // time it is called.
        super.shouldHide(countable);
        TextView titleView = (TextView) getViewFinder()
                .find(R.id.sicily_share_title)
                .getView();
        IShare.ShareParams shareParams = ShareState.INSTANCE.getShareRequest();
        String title;
        // The fallback applies when there is no share request or its title is null; a non-null
        // title is used as given.
        if (shareParams == null || (title = shareParams.title) == null) {
            title = "\u5206\u4eab\u7ed9\u597d\u53cb";
        }
        titleView.setText(title);
        View closeButton = getViewFinder()
                .find(R.id.sicily_share_close)
                .getView();
        // The close button gets its listener through ViewClickKt's debounced helper; each tap the
        // helper passes on posts Unit to the view model's first LiveData.
        ViewClickKt.setDebouncedClickListener$default(closeButton, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // When PatchProxy reports the click as supported, nothing is posted.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67065).isSupported) {
                    return;
                }
                getShareViewModelOf(ShareHeaderFragment.this).getFirstLiveData().setValue(Unit.INSTANCE);
            }
        }, 1, null);

    }

    /**
     * Returns the PatchProxy result when it is supported, otherwise the lazy view model.
     */
    private ShareViewModel getShareViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67068);
        return (ShareViewModel)(result.isSupported ? result.result : shareViewModel.getValue());
    }

    /**
     * Static bridges let the anonymous classes reach the private getter and the host fragment
     * through an explicit instance.
     */
    public static final ShareViewModel getShareViewModelOf(ShareHeaderFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67070);
        if (result.isSupported) {
            return (ShareViewModel)result.result;
        }
        return conn.getShareViewModel();
    }

    public static final Fragment getHostFragmentOf(ShareHeaderFragment conn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conn}, null, changeQuickRedirect, true, 67069);
        if (result.isSupported) {
            return (Fragment)result.result;
        }
        return conn.getHostFragment();
    }
}
