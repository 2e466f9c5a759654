/*
 * Fills the panel's action container with one item view per share action and reports any chosen
 * action through a view model shared with the host fragment. When shouldHide runs, it clears the
 * container and asks the menu factory for actions built from ShareState's request and handler.
 * Each non-null action then gets the handler and a listener, and a bound item view is added for
 * it. The view model and item layout parameters come from lazy holders set up in the constructor.
 * Each method first offers its call to PatchProxy and returns that result instead when it is
 * supported.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.share.api.ShareAction;
import com.ss.android.ugc.sicily.share.api.ShareActionListener;
import com.ss.android.ugc.sicily.share.api.SharePanel;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareState;
import com.ss.android.ugc.sicily.share.impl.action.ShareMenuFactory;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemView;
import com.ss.android.ugc.sicily.share.impl.viewmodel.ShareViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePanelFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first getItemLayoutParams call and then reused, so every item view added gets
     * the same LayoutParams object.
     */
    public final Lazy itemLayoutParams;
    /**
     * Uses LazyThreadSafetyMode.NONE, so it must be read from one thread; the first result is kept
     * even when it is null.
     */
    public final Lazy viewModel;

    /**
     * Static accessor that lets the inner listener reach the private getShareViewModel.
     */
    public static final ShareViewModel getViewModelOf(SharePanelFragment sharePanelFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePanelFragment}, null, changeQuickRedirect, true, 67031);
        return proxy.isSupported ? (ShareViewModel) proxy.result : sharePanelFragment.getShareViewModel();
    }

    /**
     * Static accessor that the view model provider uses to reach the host fragment.
     */
    public static final Fragment getHostFragmentOf(SharePanelFragment sharePanelFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sharePanelFragment}, null, changeQuickRedirect, true, 67032);
        return proxy.isSupported ? (Fragment) proxy.result : sharePanelFragment.getHostFragment();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 67029).isSupported) {
            super.shouldHide(countable);
            ViewGroup container = (ViewGroup) getViewFinder().find(R.id.action_container).getView();
            // Clearing first keeps repeated calls from stacking duplicate item views.
            container.removeAllViews();
            // The actions depend on whatever request and handler ShareState holds at this moment,
            // so both must be set before this runs.
            Iterable actions = ShareMenuFactory.INSTANCE.getActions(ShareState.INSTANCE.getShareRequest(), ShareState.INSTANCE.getShareHandler());
            // The first pass configures every panel before the second pass binds any of them to a
            // view.
            for (SharePanel sharePanel : (Iterable<SharePanel>) actions) {
                if (sharePanel != null) {
                    sharePanel.setShareItem(ShareState.INSTANCE.getShareHandler());
                }
                if (sharePanel != null) {
                    // Any share action fires the view model's event.
                    sharePanel.addListener(new ShareActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onActionSelected(ShareAction action) {
                            if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 67027).isSupported) {
                                return;
                            }
                            // This may be null when the host was not added at the first lookup.
                            ShareViewModel shareViewModel = getViewModelOf(SharePanelFragment.this);
                            if (shareViewModel != null) {
                                MutableLiveData event = shareViewModel.getFirstLiveData();
                                if (event != null) {
                                    // Unit acts as a bare signal; LiveData.setValue must run on
                                    // the main thread.
                                    event.setValue(Unit.INSTANCE);
                                }
                            }
                        }
                    });
                }
            }
            for (SharePanel sharePanel2 : (Iterable<SharePanel>) actions) {
                if (sharePanel2 != null) {
                    // Item views use the host context, not this fragment's own.
                    ShareItemView shareItemView = new ShareItemView(getHostContext(), null, 0, 6, null);
                    shareItemView.bind(sharePanel2);
                    container.addView(shareItemView, getItemLayoutParams());
                }
            }
        }
    }

    private final LinearLayout.LayoutParams getItemLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67033);
        return (LinearLayout.LayoutParams) (proxy.isSupported ? proxy.result : this.itemLayoutParams.getValue());
    }

    public SharePanelFragment() {
        // Resolves the view model only while the host fragment is attached.
        final class ShareViewModelProvider extends Lambda<ShareViewModel> implements Function0<ShareViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ShareViewModelProvider() {
                super(0);
            }

            @Override
            public final ShareViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67028);
                if (proxy.isSupported) {
                    return (ShareViewModel) proxy.result;
                }
                // The model is scoped to the host fragment, so other code asking that host for
                // ShareViewModel gets the same instance and observes the event.
                return getHostFragmentOf(SharePanelFragment.this).isAdded()
                        ? ViewModelProviders.of(getHostFragmentOf(SharePanelFragment.this)).get(ShareViewModel.class) : null;
            }
        }
        // Holds the provider above, which runs only when getShareViewModel is first called.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ShareViewModelProvider());
        this.itemLayoutParams = LazyKt.lazy(ItemParamsProvider.INSTANCE);
    }

    /**
     * Reading this triggers the lazy lookup, so a null result stays cached for this fragment's
     * life.
     */
    private final ShareViewModel getShareViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67030);
        return (ShareViewModel) (proxy.isSupported ? proxy.result : this.viewModel.getValue());
    }
}
