/*
 * Shows a bottom-sheet dialog about the user's online-status privacy setting, with a row that
 * switches that setting through a server call and updates local state once the server answers.
 * Launcher.show adds one instance per fragment manager under a fixed tag. The lifecycle then runs
 * onCreate, onCreateDialog (window and back-key setup), onCreateView, onViewCreated (binding
 * views, counting shows in Keva, logging) and onStart (sheet callback, background, animations).
 * The close buttons, the back key, hiding the sheet and opening settings all end in dismiss, which
 * collapses the sheet, calls the static onCloseCallback with true and removes the fragment. The
 * static dialogStyle and onCloseCallback are shared by all instances, and each method first lets
 * PatchProxy take over the call, returning its result when it does.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.common.views.CommonItemView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch;
import com.bytedance.keva.Keva;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.DialogTextProvider;
import com.ss.android.ugc.aweme.im.sdk.abtest.TextConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import imsaas.com.bytedance.router.PrivacySettingsRouter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom sheet that explains the online-status privacy setting and lets the user toggle it.
 */
@Metadata
public final class UserActivePrivacyHintDialog extends BottomSheetDialogFragment {
    /**
     * Read by each PatchProxy.proxy call in this class; the isSupported flag of that call decides
     * whether the rest of the method runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Chooses the text set in updateUiForStyle and which Keva style counter onViewCreated bumps: 1
     * means the B1 texts and dialog_style1, and any other value, including the default 0, means
     * the B2 texts and dialog_style2. Being static, it applies to every instance.
     */
    public static int dialogStyle;
    /**
     * Set by Launcher only when a non-null callback is given, so a null leaves any earlier
     * callback in place; dismiss invokes it with true each time it runs.
     */
    public static Function1<? super Boolean, Unit> onCloseCallback;
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Set by onCancel; onStop keeps the window animations only when this is true.
     */
    public boolean dismissedByCancel;
    /**
     * True from onViewCreated until onDestroyView.
     */
    public boolean viewCreated;
    /**
     * Lazily reads the enter_from argument, giving an empty string when there are no arguments or
     * no such key.
     */
    public final Lazy enterFrom;
    /**
     * Filled by getBottomSheetBehavior after the first successful lookup; a failed lookup leaves
     * it null, so the next call searches again.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Maps view ids to views found under getView(); emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Lets the anonymous show listener reach the private bindCloseButton.
     */
    public static final void bindCloseButtonFor(UserActivePrivacyHintDialog fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 26857).isSupported) {
            return;
        }
        fragment.bindCloseButton();
    }

    /**
     * Lets the anonymous row click listener reach the private onPrivacySwitchClick.
     */
    public static final void onPrivacySwitchClickFor(UserActivePrivacyHintDialog fragment, String from) {
        if (PatchProxy.proxy(new Object[]{fragment, from}, null, quickRedirect, true, 26859).isSupported) {
            return;
        }
        fragment.onPrivacySwitchClick(from);
    }

    /**
     * Lets the anonymous button click listener reach the private openPrivacySettings.
     */
    public static final void openPrivacySettingsFor(UserActivePrivacyHintDialog fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 26867).isSupported) {
            return;
        }
        fragment.openPrivacySettings();
    }

    /**
     * Only wires the lazy enterFrom; the arguments are read on first access, not here.
     */
    public UserActivePrivacyHintDialog() {
        @Metadata
        final class EnterFromProvider extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect quickRedirect;

            public EnterFromProvider() {
                super(0);
            }

            @Override
            public final String invoke() {
                String str;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26835);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                Bundle bundle = UserActivePrivacyHintDialog.this.getArguments();
                // Example: arguments with enter_from "chat" give "chat"; no arguments, or the key
                // absent, give "".
                return (bundle == null || (str = bundle.getString("enter_from")) == null) ? "" : str;
            }

        }
        this.enterFrom = LazyKt.lazy(new EnterFromProvider());
    }

    /**
     * Installs a callback that turns hiding the sheet into a full dismiss; does nothing when the
     * behavior cannot be found yet.
     */
    private final void setupBottomSheetCallback() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26853).isSupported) {
            return;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onSlide(View bottomSheet, float f) {
                    if (PatchProxy.proxy(new Object[]{bottomSheet, Float.valueOf(f)}, this, quickRedirect, false, 26841).isSupported) {
                        return;
                    }
                }

                @Override
                public void onStateChanged(View view, int i) {
                    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, quickRedirect, false, 26842).isSupported) {
                        return;
                    }
                    // 5 is BottomSheetBehavior's hidden state, so a sheet dragged out of view
                    // removes the fragment and fires onCloseCallback through dismiss.
                    if (i == 5) {
                        UserActivePrivacyHintDialog.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Opens the privacy settings page through the router, logs the click, then closes the sheet;
     * the event is therefore logged before dismiss runs the close callback.
     */
    private final void openPrivacySettings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26864).isSupported) {
            return;
        }
        PrivacySettingsRouter.open(getContext(), "aweme://privacy/setting");
        logWindowClick();
        dismiss();
    }

    private final void logWindowShow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26856).isSupported) {
            return;
        }
        // Sent once per onViewCreated, after the Keva counters are updated.
        EventReporter.onEventV3("online_status_privacy_window_show");
    }

    private final void logWindowClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26869).isSupported) {
            return;
        }
        // Sent only from openPrivacySettings.
        EventReporter.onEventV3("online_status_privacy_window_click");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26877).isSupported) {
            return;
        }
        // Clearing the cache after teardown keeps findViewCached from returning views of the
        // destroyed hierarchy; a new view fills it again.
        super.onDestroyView();
        viewCreated = false;
        clearViewCache();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26845).isSupported) {
            return;
        }
        super.onStart();
        // The behavior is found through the parent of the fragment's view, so this must run once
        // the dialog holds the view, as it does by onStart.
        setupBottomSheetCallback();
        View view = getView();
        // Makes the container around the fragment's view transparent, so that container paints no
        // background of its own.
        Object parent = view != null ? view.getParent() : null;
        if (!(parent instanceof View)) {
            parent = null;
        }
        View view3 = (View) parent;
        if (view3 != null) {
            view3.setBackgroundColor(0);
        }
        View view4 = getView();
        if (view4 != null) {
            // The window animation style is applied 50 ms after start rather than at once; onStop
            // clears it again unless the dialog was cancelled.
            view4.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    Window window;
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26840).isSupported) {
                        return;
                    }
                    Dialog dialog = UserActivePrivacyHintDialog.this.getDialog();
                    // Skipped when the dialog or its window is already gone by the time the
                    // delayed task runs.
                    if (dialog != null && (window = dialog.getWindow()) != null) {
                        window.setWindowAnimations(2131821464);
                    }
                }
            }, 50);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26843).isSupported) {
            return;
        }
        // Without a cancel, the window animations are set to 0, so the window closes without the
        // style's animation; any exception here is swallowed so onStop still finishes.
        if (!this.dismissedByCancel) {
            try {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(0);
                    }
                }
            } catch (Exception unused) {
            }
        }
        // Marks the hint as closed in the activity-scoped view model; requireActivity throws if
        // the fragment is no longer attached.
        SessionListUserActiveViewModel.Companion.get(requireActivity()).setPrivacyHintDismissed(true);
        super.onStop();
    }

    /**
     * The close view sits outside the fragment layout, in the view two levels above it, so it is
     * searched from there; if either parent is not a View, nothing is bound.
     */
    private final void bindCloseButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26861).isSupported) {
            return;
        }
        View view = getView();
        View view2 = null;
        Object parent = view != null ? view.getParent() : null;
        if (!(parent instanceof View)) {
            parent = null;
        }
        View view3 = (View) parent;
        Object parent2 = view3 != null ? view3.getParent() : null;
        if (!(parent2 instanceof View)) {
            parent2 = null;
        }
        View view4 = (View) parent2;
        if (view4 != null) {
            view2 = view4.findViewById(R.id.sheet_close);
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26838).isSupported) {
                        return;
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Walks from the fragment's view to its parent and takes the behavior from that parent's
     * CoordinatorLayout params. Returns null before the view exists, when the params are of
     * another type, or when the behavior is not a BottomSheetBehavior.
     */
    private final BottomSheetBehavior<View> getBottomSheetBehavior() {
        CoordinatorLayout.Behavior behavior = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26862);
        if (proxy.isSupported) {
            return (BottomSheetBehavior) proxy.result;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior;
        }
        View view = getView();
        Object parent = view != null ? view.getParent() : null;
        if (!(parent instanceof View)) {
            parent = null;
        }
        View view2 = (View) parent;
        Object layoutParams = view2 != null ? view2.getLayoutParams() : null;
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            layoutParams = null;
        }
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
        if (coordinatorParams != null) {
            behavior = coordinatorParams.getBehavior();
        }
        if (!(behavior instanceof BottomSheetBehavior)) {
            behavior = null;
        }
        this.bottomSheetBehavior = (BottomSheetBehavior) behavior;
        return this.bottomSheetBehavior;
    }

    /**
     * Runs last in initViews, so a non-empty style text replaces the one set from
     * DialogTextProvider. Example: a provider title "A" with an empty titleB1 and dialogStyle 1
     * leaves the title as "A".
     */
    private final void updateUiForStyle() {
        ColorStateList colorStateList = null;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26849).isSupported) {
            return;
        }
        if (dialogStyle == 1) {
            CharSequence titleB1 = TextConfigHolder.getTitleB1();
            if (titleB1 != null && titleB1.length() > 0) {
                DmtTextView dmtTextView = (DmtTextView) findViewCached(R.id.privacy_policy_title);
                dmtTextView.setText(titleB1);
            }
            CharSequence subtitleB1 = TextConfigHolder.getSubtitleB1();
            if (subtitleB1 != null && subtitleB1.length() > 0) {
                DmtTextView dmtTextView2 = (DmtTextView) findViewCached(R.id.privacy_policy_content);
                dmtTextView2.setText(subtitleB1);
            }
            CharSequence settingB1 = TextConfigHolder.getSettingB1();
            if (settingB1 != null && settingB1.length() > 0) {
                CommonItemView commonItemView = (CommonItemView) findViewCached(2131298306);
                commonItemView.setLeftText(settingB1);
            }
        } else {
            CharSequence titleB2 = TextConfigHolder.getTitleB2();
            if (titleB2 != null && titleB2.length() > 0) {
                DmtTextView dmtTextView3 = (DmtTextView) findViewCached(R.id.privacy_policy_title);
                dmtTextView3.setText(titleB2);
            }
            CharSequence subtitleB2 = TextConfigHolder.getSubtitleB2();
            if (subtitleB2 != null && subtitleB2.length() > 0) {
                DmtTextView dmtTextView4 = (DmtTextView) findViewCached(R.id.privacy_policy_content);
                dmtTextView4.setText(subtitleB2);
            }
            CharSequence settingB2 = TextConfigHolder.getSettingB2();
            if (settingB2 != null && settingB2.length() > 0) {
                CommonItemView commonItemView2 = (CommonItemView) findViewCached(2131298306);
                commonItemView2.setLeftText(settingB2);
            }
        }
        ((ConstraintLayout) findViewCached(2131297719)).setPadding(((ConstraintLayout) findViewCached(2131297719)).getPaddingLeft(), ((ConstraintLayout) findViewCached(2131297719)).getPaddingTop(), ((ConstraintLayout) findViewCached(2131297719)).getPaddingRight(), DpUtils.dp2px(8.0d));
        ((DmtTextView) findViewCached(R.id.privacy_policy_content)).setLineSpacing(DpUtils.dp2px(2.0d), 1.0f);
        ((DmtTextView) findViewCached(2131296324)).setVisibility(View.GONE);
        // Shown together with the next text view, which initViews binds to dismiss; the action
        // button that opens settings was hidden on the line above. Padding and line spacing above
        // are pixel values converted from 8 dp and 2 dp.
        findViewCached(2131298307).setVisibility(View.VISIBLE);
        ((DmtTextView) findViewCached(2131297696)).setVisibility(View.VISIBLE);
        // The track tint falls back to null when there is no context or resources; the row then
        // starts checked exactly when ActiveStatusManager reports the status enabled.
        DmtSettingSwitch dmtSettingSwitch = (DmtSettingSwitch) ((CommonItemView) findViewCached(2131298306)).findViewById(2131298822);
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                colorStateList = resources.getColorStateList(2131100034);
            }
        }
        dmtSettingSwitch.setTrackTintList(colorStateList);
        ((CommonItemView) findViewCached(2131298306)).setChecked(ActiveStatusManager.isActiveStatusEnabled());
    }

    /**
     * Collapses the sheet, calls onCloseCallback with true, then dismisses. If super.dismiss
     * throws IllegalStateException, as it can once the state is saved, the state-loss variant is
     * used instead.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26851).isSupported) {
            return;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // 4 is the collapsed state; this runs before the callback and before the fragment is
            // removed.
            bottomSheetBehavior.setState(4);
        }
        Function1 callback = onCloseCallback;
        if (callback != null) {
            callback.invoke(true);
        }
        try {
            super.dismiss();
        } catch (IllegalStateException unused) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 26846).isSupported) {
            return;
        }
        // Recorded before the superclass handles the cancel, so onStop, which runs later, sees it.
        this.dismissedByCancel = true;
        super.onCancel(dialogInterface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 26844).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment's no-title style, combined with the ImBottomDialog theme.
        setStyle(1, R.style.ImBottomDialog);
        // Reported each time the fragment is created, which includes recreation after a
        // configuration change.
        ImApiUtil.reportUserActivePopups();
    }

    /**
     * Adjusts the window flags and sets the status bar color to 0, which makes it fully
     * transparent; a null window is ignored.
     */
    private final void applyTransparentStatusBar(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, quickRedirect, false, 26872).isSupported) {
            return;
        }
        if (window != null) {
            window.clearFlags(201326592);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
    }

    /**
     * Combines the fragment class, the host activity class (or "null" when detached) and the
     * superclass string from defaultToString. Example for a detached fragment:
     * fragment(...UserActivePrivacyHintDialog), activity(null), toString(...).
     */
    public static String describeFragment(UserActivePrivacyHintDialog userActivePrivacyHintDialog) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userActivePrivacyHintDialog}, null, quickRedirect, true, 26873);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String defaultToString = userActivePrivacyHintDialog.defaultToString();
        FragmentActivity activity = userActivePrivacyHintDialog.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + userActivePrivacyHintDialog.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ")";
    }

    /**
     * Binds the avatar, texts and click handlers, then hands over to updateUiForStyle.
     * skipCollapsed is applied only if the behavior can already be found at this point.
     */
    private final void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26852).isSupported) {
            return;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setSkipCollapsed(true);
        }
        ImageView avatarView = (ImageView) findViewCached(2131297378);
        // Loads the avatar from the current user's larger avatar URL model.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarView).setUrlModel(ImUserUtils.getCurrentUser().getAvatarLarger()).config);
        CharSequence title = DialogTextProvider.getTitle();
        if (title != null && title.length() > 0) {
            ((DmtTextView) findViewCached(R.id.privacy_policy_title)).setText(title);
        }
        CharSequence subTitle = DialogTextProvider.getSubTitle();
        if (subTitle != null && subTitle.length() > 0) {
            ((DmtTextView) findViewCached(R.id.privacy_policy_content)).setText(subTitle);
        }
        // Each provider text replaces the layout's text only when it is non-empty.
        CharSequence button = DialogTextProvider.getButton();
        if (button != null && button.length() > 0) {
            ((DmtTextView) findViewCached(2131296324)).setText(button);
        }
        ((DmtTextView) findViewCached(2131296324)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26832).isSupported) {
                    return;
                }
                // Goes through the static bridge to the private openPrivacySettings.
                UserActivePrivacyHintDialog.openPrivacySettingsFor(UserActivePrivacyHintDialog.this);
            }
        });
        ((ImageView) findViewCached(2131296670)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26833).isSupported) {
                    return;
                }
                // Closes the sheet through the same dismiss that the back key uses.
                dismiss();
            }
        });
        ((DmtTextView) findViewCached(2131297696)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26834).isSupported) {
                    return;
                }
                // Same close path as the image above.
                dismiss();
            }
        });
        ((CommonItemView) findViewCached(2131298306)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26831).isSupported) {
                    return;
                }
                UserActivePrivacyHintDialog userActivePrivacyHintDialog = UserActivePrivacyHintDialog.this;
                Bundle bundle = userActivePrivacyHintDialog.getArguments();
                // Defaults to popup only when arguments exist but lack the key; with no arguments
                // at all the value is null, which onPrivacySwitchClick then also maps to popup.
                String str = bundle != null ? bundle.getString("enter_from", "popup") : null;
                UserActivePrivacyHintDialog.onPrivacySwitchClickFor(userActivePrivacyHintDialog, str);
            }
        });
        updateUiForStyle();
    }

    /**
     * Asks the server for the opposite of the row's current state; the row and ActiveStatusManager
     * change only when onResult arrives.
     */
    private final void onPrivacySwitchClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 26863).isSupported) {
            return;
        }
        // Example: an unchecked row gives i = 1 and to_status on; a checked row gives i = 0 and
        // to_status off.
        final int i = !((CommonItemView) findViewCached(2131298306)).isChecked() ? 1 : 0;
        EventReporter.logEvent("online_status_show_button_new", EventParamsBuilder.newBuilder().appendParam("to_status", ((CommonItemView) findViewCached(2131298306)).isChecked() ? "off" : "on").appendParam("enter_from", str == null ? "popup" : str).params);
        // The request is keyed by enable_friend_active and carries the 0 or 1 value computed
        // above.
        ImApiUtil.setPushSettingItem("enable_friend_active", i, new ImApiUtil.ActionCallback() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onResult(int code, Object obj) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), obj}, this, quickRedirect, false, 26839).isSupported) {
                    return;
                }
                ImLog.logDebug("UserActivePrivacyHintDialogFragment", "privacy setting change success");
                // Stores the requested value, not the row state, then flips the row from whatever
                // it shows at that moment.
                ActiveStatusManager.setActiveStatusEnabled(i == 1);
                CommonItemView itemView = (CommonItemView) UserActivePrivacyHintDialog.this.findViewCached(2131298306);
                // findViewCached returns null once the view is gone, so a reply arriving after
                // onDestroyView only updates ActiveStatusManager.
                if (itemView != null) {
                    itemView.setChecked(!itemView.isChecked());
                }
            }

            // An error leaves both the row and ActiveStatusManager unchanged.
            @Override
            public void onException(int code, Exception exc) {
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 26876);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        // Cancel by touch outside and the standard cancel path are turned off. The back key is
        // handled by the key listener below, which calls dismiss instead of cancel, so
        // dismissedByCancel stays false on that path.
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onShow(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 26836).isSupported) {
                    return;
                }
                // Deferred to show time, when the fragment view sits inside the dialog's layout
                // and the close view two levels up can be found.
                UserActivePrivacyHintDialog.bindCloseButtonFor(UserActivePrivacyHintDialog.this);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i), keyEvent}, this, quickRedirect, false, 26837);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                // This key is consumed on every action, but the dialog closes only for action 1.
                // Closing on each action would run dismiss() twice for one press.
                if (keyEvent.getKeyCode() == 4) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, height wrapping the content, anchored to the bottom; soft input mode 16
            // lets the window resize for the keyboard.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(16);
        }
        // Applied after the layout settings; a null window is skipped inside the method.
        applyTransparentStatusBar(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 26866).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        this.viewCreated = true;
        initViews(view);
        CharSequence userId = ImUserUtils.getCurrentUserId();
        // Counting needs a user id; without one, only the show event is logged.
        if (userId != null) {
            String charSequence = userId.toString();
            if (charSequence != null) {
                // Per-user counters of how often the hint was shown (overall and per style) and when it was last shown
                Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").storeInt(charSequence, Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").getInt(charSequence, 0) + 1);
                Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").storeInt(charSequence + "showTimes", Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").getInt(charSequence + "showTimes", 0) + 1);
                // Example: for id "42" and dialogStyle 1, a first show stores 42 → 1, 42showTimes
                // → 1, 42dialog_style1 → 1 and 42lastShowTime → current millis. The keys are the
                // id plus a suffix with no separator, and the bare-id and showTimes counters move
                // in step.
                if (dialogStyle != 1) {
                    Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").storeInt(charSequence + "dialog_style2", Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").getInt(charSequence + "dialog_style2", 0) + 1);
                } else {
                    Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").storeInt(charSequence + "dialog_style1", Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").getInt(charSequence + "dialog_style1", 0) + 1);
                }
                Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").storeLong(charSequence + "lastShowTime", System.currentTimeMillis());
            }
        }
        logWindowShow();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 26850);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated without attaching to the container; the dialog places the view itself.
        return layoutInflater.inflate(2131493220, viewGroup, false);
    }

    /**
     * Returns the cached view for an id, or looks it up under getView() and caches the result.
     * Before a view exists, or after onDestroyView, it returns null without caching. A null lookup
     * result is stored, but it reads as a miss next time, so the id is searched again.
     */
    public View findViewCached(int i) {
        View view;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 26854);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            view = null;
        } else {
            view = (View) hashMap.get(Integer.valueOf(i));
        }
        if (view != null || (view = getView()) == null) {
            return view;
        }
        view = view.findViewById(i);
        HashMap hashMap2 = this.viewCache;
        if (hashMap2 != null) {
            hashMap2.put(Integer.valueOf(i), view);
            return view;
        }
        return view;
    }

    /**
     * Only empties the map; the map object is kept for reuse.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26860).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Exposes the superclass string so describeFragment can include it without calling the
     * overridden toString, which would recurse.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26847);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26875);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return describeFragment(this);
    }

    @Metadata
    public static final class Launcher {
        public static ChangeQuickRedirect quickRedirect;

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a fresh fragment with no arguments; a non-null callback becomes the shared
         * static close callback.
         */
        private final UserActivePrivacyHintDialog createFragment(
                Function1<? super Boolean, Unit> callback) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, quickRedirect, false, 26829);
            if (proxy.isSupported) {
                return (UserActivePrivacyHintDialog) proxy.result;
            }
            UserActivePrivacyHintDialog userActivePrivacyHintDialog = new UserActivePrivacyHintDialog();
            if (callback != null) {
                UserActivePrivacyHintDialog.onCloseCallback = callback;
            }
            return userActivePrivacyHintDialog;
        }

        public final DialogFragment show(FragmentManager fragmentManager,
                Function1<? super Boolean, Unit> callback) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentManager, callback}, this, quickRedirect, false, 26818);
            if (proxy.isSupported) {
                return (DialogFragment) proxy.result;
            }
            // An existing fragment under the tag is reused, and in that case the callback passed
            // here is not stored. The fragment is added only when it is not already added, using
            // commitAllowingStateLoss so that showing after the state is saved does not throw.
            Fragment existing = fragmentManager.findFragmentByTag("UserActivePrivacyHintDialogFragment");
            if (!(existing instanceof UserActivePrivacyHintDialog)) {
                existing = null;
            }
            UserActivePrivacyHintDialog userActivePrivacyHintDialog = (UserActivePrivacyHintDialog) existing;
            if (userActivePrivacyHintDialog == null) {
                userActivePrivacyHintDialog = createFragment(callback);
            }
            if (!userActivePrivacyHintDialog.isAdded()) {
                fragmentManager.beginTransaction().add(userActivePrivacyHintDialog, "UserActivePrivacyHintDialogFragment").commitAllowingStateLoss();
            }
            return userActivePrivacyHintDialog;
        }
    }
}
