/*
 * Shows a hint bottom sheet that either dismisses itself or sends the user to the common settings
 * page. onCreateView inflates the layout. onViewCreated then stores HAS_GIF_SEARCH_HINT_SHOWN as
 * true in ConversationSettingsManager, fills and wires the views through setupViews, and logs the
 * popup-shown event. Views are found through findViewCached, whose id-to-view map is emptied in
 * onDestroyView. Three listener classes hold the fragment and route clicks either to openSettings
 * or straight to dismiss. Each method first consults PatchProxy.proxy and skips its own body when
 * the result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import imsaas.com.bytedance.router.PrivacySettingsRouter;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class GifSearchHintFragment extends GifSearchDialog {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Lazily created map from view id to found View; it stays null until findViewCached first
     * runs, and clearViewCache empties it but does not reset it to null.
     */
    public HashMap viewCache;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; the companion
         * field is built through it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Opens the common settings route with the fragment's context, logs display_settings, and only
     * then dismisses the sheet.
     */
    private final void openSettings() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13126).isSupported) {
            PrivacySettingsRouter.open(getContext(), "aweme://setting/common");
            reportDisplaySettings();
            dismiss();
        }
    }

    private final void reportPopupShown() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13138).isSupported) {
            EventReporter.onEventV3("emoji_recommend_popup_show");
        }
    }

    private final void reportDisplaySettings() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13135).isSupported) {
            // The parameters record that settings were reached by clicking the popup from the
            // message page.
            EventReporter.logEvent("display_settings", EventParamsBuilder.newBuilder().appendParam("enter_method", "click_popup").appendParam("previous_page", "message").params);
        }
    }

    /**
     * Static entry point that lets SettingsClickListener reach the private openSettings.
     */
    public static final void onSettingsClicked(GifSearchHintFragment gifSearchHintFragment) {
        if (!PatchProxy.proxy(new Object[]{gifSearchHintFragment}, null, quickRedirect, true, 13133).isSupported) {
            gifSearchHintFragment.openSettings();
        }
    }

    private final void setupViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13130).isSupported) {
            // Skipping the collapsed state means that hiding the expanded sheet does not stop at
            // collapsed; a null behavior is left alone.
            BottomSheetBehavior behavior = getBehavior();
            if (behavior != null) {
                behavior.setSkipCollapsed(true);
            }
            DmtTextView dmtTextView = (DmtTextView) findViewCached(R.id.privacy_policy_title);
            Context context = getContext();
            // Each setText here falls back to null text when the fragment has no context.
            dmtTextView.setText(context != null ? context.getString(2131756315) : null);
            // Small screens get the shorter description text
            if (UIUtils2.getScreenHeight(getContext()) <= UIUtils2.dip2Px(getContext(), 640.0f)) {
                // With a 1280-pixel-tall screen at density 2, 640 dp is about 1280 pixels and 1280
                // ≤ 1280 takes this branch; at density 1.5 the limit is about 960 pixels and the
                // else branch runs.
                DmtTextView dmtTextView2 = (DmtTextView) findViewCached(R.id.privacy_policy_content);
                Context context2 = getContext();
                dmtTextView2.setText(context2 != null ? context2.getString(2131756314) : null);
            } else {
                DmtTextView dmtTextView3 = (DmtTextView) findViewCached(R.id.privacy_policy_content);
                Context context3 = getContext();
                dmtTextView3.setText(context3 != null ? context3.getString(2131756313) : null);
            }
            // Below, the view with id 2131296324 is wired to open settings, 2131296670 to close,
            // and 2131297696 is made visible and wired to dismiss.
            DmtTextView dmtTextView4 = (DmtTextView) findViewCached(2131296324);
            Context context4 = getContext();
            dmtTextView4.setText(context4 != null ? context4.getString(2131756186) : null);
            DmtTextView dmtTextView5 = (DmtTextView) findViewCached(2131297696);
            Context context5 = getContext();
            dmtTextView5.setText(context5 != null ? context5.getString(2131756316) : null);
            ((DmtTextView) findViewCached(2131297696)).setVisibility(View.VISIBLE);
            ((DmtTextView) findViewCached(2131296324)).setOnClickListener(new SettingsClickListener(this));
            ((ImageView) findViewCached(2131296670)).setOnClickListener(new CloseClickListener(this));
            // The close view's content description comes from im_a11y_more and is set to null when
            // there is no context or no resources.
            View findViewCached = findViewCached(2131296670);
            Context context6 = getContext();
            String description = null;
            if (context6 != null) {
                Resources resources = context6.getResources();
                if (resources != null) {
                    description = resources.getString(R.string.im_a11y_more);
                }
            }
            AccessibilityUtils.setContentDescription(findViewCached, description);
            ((DmtTextView) findViewCached(2131297696)).setOnClickListener(new DismissClickListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 13127).isSupported) {
            super.onViewCreated(view, bundle);
            // isAnimating is inherited from GifSearchDialog and is set before the views are filled
            // in.
            this.isAnimating = true;
            // The shown flag is stored as soon as the view exists, before any click, so it is
            // recorded even if the user never taps anything.
            ConversationSettingsManager.getInstance().putBoolean("HAS_GIF_SEARCH_HINT_SHOWN", true);
            setupViews(view);
            reportPopupShown();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 13129);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so the fragment framework adds the returned view to the container
        // itself.
        return layoutInflater.inflate(2131493204, viewGroup, false);
    }

    public View findViewCached(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 13136);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The first call for an id searches getView and stores the hit, and later calls return the
        // stored view. When getView is null, nothing is stored and null is returned. A null search
        // result is stored but searched again next time, because get returns null for it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View mView = this.getView();
            if (mView == null) {
                return null;
            }
            View findViewById = mView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13125).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13139).isSupported) {
            super.onDestroyView();
            // Emptying the cache after the view is destroyed keeps stale views from being returned
            // if the view is created again.
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13137);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // describe reaches the inherited toString through bindCloseButton, so it does not call
        // back into this override and recurse.
        return describe(this);
    }

    public String bindCloseButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13140);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the superclass's toString; describe uses it as the base text.
        return super.toString();
    }

    static final class SettingsClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        /**
         * Fragment whose openSettings runs, through onSettingsClicked, when the view is clicked.
         */
        final GifSearchHintFragment fragment;

        SettingsClickListener(GifSearchHintFragment gifSearchHintFragment) {
            this.fragment = gifSearchHintFragment;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13122).isSupported) {
                GifSearchHintFragment.onSettingsClicked(this.fragment);
            }
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        final GifSearchHintFragment fragment;

        CloseClickListener(GifSearchHintFragment gifSearchHintFragment) {
            this.fragment = gifSearchHintFragment;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13123).isSupported) {
                // Only dismisses; no event is logged for this click.
                this.fragment.dismiss();
            }
        }
    }

    static final class DismissClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        final GifSearchHintFragment fragment;

        DismissClickListener(GifSearchHintFragment gifSearchHintFragment) {
            this.fragment = gifSearchHintFragment;
        }

        @Override
        public final void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13124).isSupported) {
                // Same action as CloseClickListener, attached to a different view.
                this.fragment.dismiss();
            }
        }
    }

    public static String describe(GifSearchHintFragment gifSearchHintFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gifSearchHintFragment}, null, quickRedirect, true, 13132);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String baseString = gifSearchHintFragment.bindCloseButton();
        String name = gifSearchHintFragment.getClass().getName();
        FragmentActivity activity = gifSearchHintFragment.getActivity();
        // The result has the form fragment(class name), activity(activity class name or null),
        // toString(base text); the activity part reads null when the fragment has no activity.
        return "fragment(" + name + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + baseString + ')';
    }
}
