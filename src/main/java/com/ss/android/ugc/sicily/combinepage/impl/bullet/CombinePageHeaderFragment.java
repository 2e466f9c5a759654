/*
 * Sets up a combine page header inside its host fragment. shouldHide wires the close button to
 * finish the host activity and the share button to open a share sheet for the page's share data.
 * When a page name is present, it also adds a scroll-driven title fade and sets the title text and
 * options icon. The share data comes from a CombinePageController that
 * PageControllerLazyInitializer fetches from the view model holder on first use. Every method
 * first checks PatchProxy and returns the redirected result when one is supported. Setup stops at
 * the first missing argument or view, leaving the later parts unset.
 */
package com.ss.android.ugc.sicily.combinepage.impl.bullet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.CombinePageController;
import com.ss.android.ugc.sicily.combinepage.impl.CombinePageType;
import com.ss.android.ugc.sicily.combinepage.impl.model.CombinePageProvider;
import com.ss.android.ugc.sicily.combinepage.impl.model.PageRegistry;
import com.ss.android.ugc.sicily.common.ui.nested.SimpleNestedLinearLayout;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.share.api.ShareFacade;
import com.ss.android.ugc.sicily.share.api.ShareScene;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CombinePageHeaderFragment extends SicilyBaseFragment {

    /**
     * Shared redirect handle passed to every PatchProxy check in this class, including the static
     * accessors.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Resolved on the first getValue through PageControllerLazyInitializer; later reads return
     * that same controller.
     */
    public final Lazy pageCacheLazy = LazyKt.lazy(new PageControllerLazyInitializer());

    @Override
    public void shouldHide(Countable args) {
        if (PatchProxy.proxy(new Object[]{args}, this, patchRedirect, false, 46957).isSupported) {
            return;
        }
        super.shouldHide(args);
        // The close listener is attached before any early return, so it is wired even when the
        // page type or name is missing.
        getViewFinder().find(R.id.iv_close).getView().setOnClickListener(
            new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46952).isSupported) {
                        return;
                    }
                    getHelper(CombinePageHeaderFragment.this).finish();
                }
            }
        );
        View view = getViewFinder().find(R.id.iv_share).getView();
        Bundle arguments = getHostFragment().getArguments();
        // The page type string chooses both the share scene and the provider looked up later;
        // without it, the share button, title fade and title text are all left unset.
        final String string = arguments != null ? arguments.getString("combine_page_type_inner_key") : null;
        if (string == null) {
            return;
        }
        // TOPIC pages share as CHALLENGE; every other type string, including unknown ones, falls
        // back to POI.
        ShareScene scene = Intrinsics.areEqual(string, CombinePageType.TOPIC.getTypeName()) ? ShareScene.CHALLENGE : ShareScene.POI;
        final ShareScene shareScene = scene;
        ViewClickKt.setDebouncedClickListener$default(
            view,
            null,
            new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46954).isSupported) {
                        return;
                    }
                    // The controller is resolved on the first click, and when it has no share data
                    // the tap is ignored.
                    if (getRootView(CombinePageHeaderFragment.this).shareData == null) return;
                    ShareFacade.INSTANCE.show(getHelper(CombinePageHeaderFragment.this).getSupportFragmentManager(), shareScene, getRootView(CombinePageHeaderFragment.this).shareData, ShareDismissCallback.INSTANCE);
                }
            },
            1,
            null
        );
        // The scrolling layout lives in the host fragment's view rather than in this fragment's
        // own views, so both the host view and that layout must exist before the title fade can be
        // attached.
        View rootView = getHostFragment().getView();
        if (rootView == null) {
            return;
        }
        SimpleNestedLinearLayout moveLinearLayout = rootView.findViewById(R.id.activity_move);
        if (moveLinearLayout == null) {
            return;
        }
        Bundle arguments2 = getHostFragment().getArguments();
        // A missing Bundle gives null and a missing key gives the empty default; both end up as an
        // empty CharSequence and stop setup, so no fade listener, icon or title is installed.
        String name = arguments2 != null ? arguments2.getString("name", "") : null;
        CharSequence charSequence = name != null ? name : "";
        if (charSequence.length() == 0) {
            return;
        }
        ViewGroup group = (ViewGroup) findFluentView(R.id.title_container);
        // The listener sets the title container's alpha from each offset and range that the layout
        // reports.
        moveLinearLayout.addScrollListener(new AlphaScrollListener(group));
        // The provider is looked up by the same type string; an unregistered type or a null
        // provider value leaves res at 0.
        Lazy<CombinePageProvider> provider = PageRegistry.INSTANCE.getProvider(string);
        int res = 0;
        if (provider != null) {
            CombinePageProvider value = provider.getValue();
            if (value != null) {
                res = value.getLayoutId();
            }
        }
        ImageView options = (ImageView) findFluentView(
            R.id.title_options);
        SimpleTextView title = (SimpleTextView) getViewFinder()
            .find(R.id.title).getView();
        // A positive resource id shows the options icon with that drawable beside the bare name; 0
        // hides the icon and wraps the name in the edit_status_at_location format string.
        if (res > 0) {
            options.setImageDrawable(DisplayUtils.getDrawable3(res));
            ViewUtilsKt.show(options);
            title.setText(charSequence);
        } else {
            ViewUtilsKt.setGone(options);
            title.setText(DisplayUtils.getFormattedString(R.string.edit_status_at_location, charSequence));
        }
    }

    /**
     * Static accessor the anonymous listeners use to reach the host activity: the close listener
     * finishes it, and the share listener takes its support fragment manager.
     */
    public static final FragmentActivity getHelper(CombinePageHeaderFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 46960);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        return fragment.getHostActivity();
    }

    /**
     * Returns the lazily resolved CombinePageController, whose shareData the share listener checks
     * and passes on.
     */
    public static final CombinePageController getRootView(CombinePageHeaderFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 46962);
        if (proxy.isSupported) {
            return (CombinePageController) proxy.result;
        }
        return fragment.getPageCache();
    }

    /**
     * Returns the fragment's ViewModelHolder, which the lazy initializer asks for the controller.
     */
    public static final ViewModelHolder getPageHost(CombinePageHeaderFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 46958);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return fragment.getViewModelHolder();
    }

    /**
     * A supported PatchProxy redirect bypasses the lazy entirely; otherwise the first call runs
     * PageControllerLazyInitializer.
     */
    private final CombinePageController getPageCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46961);
        Object value = proxy.isSupported ? proxy.result : this.pageCacheLazy.getValue();
        return (CombinePageController) value;
    }

    @Metadata
    final class PageControllerLazyInitializer extends Lambda<CombinePageController> implements Function0<CombinePageController> {

        public static ChangeQuickRedirect changeQuickRedirect;

        PageControllerLazyInitializer() {
            super(0);
        }

        @Override
        public final CombinePageController invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46956);
            if (proxy.isSupported) {
                return (CombinePageController) proxy.result;
            }
            // The controller is fetched through getFragmentViewModel, keyed by
            // CombinePageController.class, rather than being constructed here.
            return getPageHost(CombinePageHeaderFragment.this).getFragmentViewModel(CombinePageController.class);
        }
    }
}
