/*
 * Shows a bottom sheet where the user turns subscription message notifications on or off and
 * confirms the choice. Companion.show adds at most one sheet under the tag "more". onCreateDialog
 * sets up a bottom window that cannot be cancelled and has its own back-key handling, onCreateView
 * inflates the layout, and onViewCreated wires the close, confirm and switch views and seeds the
 * switch from SubscriptionMessageManager.isMuted. Confirming sends requestSubscription in the
 * background and then closes the sheet. Each close path in this class goes through dismiss(),
 * which reads settingChanged; canceled carries onCancel's result to onStop, and the view cache is
 * emptied when the view is destroyed.
 */
package com.ss.android.ugc.aweme.im.sdk.module.subscription;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.IMAccountDataManager;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription.SubscriptionMessageManager2;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class SubscriptionSettingDialog extends BottomSheetDialogFragment {

    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by the confirm click, just before it dismisses. dismiss() then skips
     * reportSettingClose, so a confirmed change is reported as a confirm and not also as a close.
     */
    public boolean settingChanged;
    /**
     * Filled by getBottomSheetBehavior. It stays null until the fragment view sits under a parent
     * whose CoordinatorLayout params carry a BottomSheetBehavior.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Set in onCancel and read in onStop, which keeps the window animation only when the dialog
     * was cancelled.
     */
    public boolean canceled;
    /**
     * Maps view ids to views found under the fragment root. It is created on the first lookup and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Looks for R.id.sheet_close starting from the grandparent of the fragment root, so a close
     * view outside the inflated layout but under that ancestor is also found. Nothing is bound if
     * the root, parent or grandparent is missing or not a View, or if no such view exists. It runs
     * from the show listener through onDialogShow.
     */
    private final void bindCloseButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23429).isSupported) {
            return;
        }
        View fromParent = getView();
        View sheet = null;
        ViewParent parent;
        if (fromParent != null) {
            parent = fromParent.getParent();
        } else {
            parent = null;
        }
        View parentView = parent instanceof View ? (View) parent : null;

        ViewParent sheetWrapper = parentView != null ? parentView.getParent() : null;
        if (sheetWrapper instanceof View) {
            sheet = (View) sheetWrapper;
        }
        View sheetCur = sheet;

        if (sheetCur == null) return;
        View uView = sheetCur.findViewById(R.id.sheet_close);
        if (uView != null) {
            uView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23418).isSupported) {
                        return;
                    }
                    SubscriptionSettingDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Returns the cached behavior, or reads it from the CoordinatorLayout.LayoutParams of the
     * fragment root's parent. The result is null when the view is not created yet, the parent is
     * not a View, its params are not CoordinatorLayout params, or their behavior is not a
     * BottomSheetBehavior. Because the cache check only tests for non-null, a null result is
     * looked up again on the next call.
     */
    private final BottomSheetBehavior<View> getBottomSheetBehavior() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23434);
        if (patchProxyResult.isSupported) {
            return (BottomSheetBehavior) patchProxyResult.result;
        }
        if (this.bottomSheetBehavior != null) {
            return this.bottomSheetBehavior;
        }

        View fromParent = getView();
        ViewParent viewParent;
        if (fromParent != null) {
            viewParent = fromParent.getParent();
        } else {
            viewParent = null;
        }
        View parent = viewParent instanceof View ? (View) viewParent : null;

        ViewGroup.LayoutParams parentParams = parent != null ? parent.getLayoutParams() : null;
        if (!(parentParams instanceof CoordinatorLayout.LayoutParams)) {
            parentParams = null;
        }

        CoordinatorLayout.Behavior behavior = parentParams != null ? ((CoordinatorLayout.LayoutParams) parentParams).getBehavior() : null;
        this.bottomSheetBehavior = (BottomSheetBehavior) (!(behavior instanceof BottomSheetBehavior) ? null : behavior);

        return this.bottomSheetBehavior;
    }

    /**
     * Keeps the checkable item and the image in step: the item takes the new checked state, and
     * the image switches between two drawables on the same flag. Only the UI changes here; no
     * request is sent.
     */
    private final void setSwitchChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 23436).isSupported) {
            return;
        }
        ((CommonItemView) findCachedView(2131298306)).setChecked(checked);
        ((ImageView) findCachedView(2131297378)).setImageResource(checked ? 2131231397 : 2131231396);
    }

    /**
     * Called from onStart. If no behavior can be resolved, no callback is installed, and
     * setBottomSheetCallback replaces any callback set before.
     */
    private final void setupBottomSheetCallback() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23441).isSupported) {
            return;
        }
        BottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onSlide(View view, float slideOffset) {
                    // Slide offsets are ignored; only state changes act.
                    if (PatchProxy.proxy(new Object[]{view, new Float(slideOffset)}, this, quickRedirect, false, 23425).isSupported) {
                        return;
                    }
                }

                @Override
                public void onStateChanged(View view, int newState) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(newState)}, this, quickRedirect, false, 23426).isSupported) {
                        return;
                    }
                    // 5: the sheet has been hidden
                    if (newState == 5) {
                        // Going through this class's dismiss() reports the close event unless a
                        // setting was confirmed, the same as for the buttons.
                        SubscriptionSettingDialog.this.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Flips the item's current checked state. The choice is sent only when the confirm view is
     * clicked.
     */
    private final void toggleSubscription() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23435).isSupported) {
            return;
        }
        setSwitchChecked(!((CommonItemView) findCachedView(2131298306)).isChecked());
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing for a null activity. Any DialogFragment already registered under "more" is
         * reused whatever its class, and show is skipped while it is added, so repeated calls do
         * not stack sheets.
         */
        public final void show(FragmentActivity fragmentActivity) {
            if (PatchProxy.proxy(new Object[]{fragmentActivity}, this, quickRedirect, false, 23415).isSupported) {
                return;
            }
            if (fragmentActivity == null) return;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment existing = supportFragmentManager.findFragmentByTag("more");
            DialogFragment dialogFragment = existing instanceof DialogFragment ? (DialogFragment) existing : null;
            if (dialogFragment == null) {
                dialogFragment = new SubscriptionSettingDialog();
            }
            if (!dialogFragment.isAdded()) {
                dialogFragment.show(supportFragmentManager, "more");
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23431).isSupported) {
            return;
        }
        // The hidden-state callback is installed after super.onStart, once the dialog has been
        // started.
        super.onStart();
        setupBottomSheetCallback();
        View fromParent = getView();
        ViewParent viewParent;
        if (fromParent != null) {
            viewParent = fromParent.getParent();
        } else {
            viewParent = null;
        }
        View parent = viewParent instanceof View ? (View) viewParent : null;

        if (parent != null) {
            // Color 0 is fully transparent, so the container behind the inflated layout paints no
            // background of its own.
            parent.setBackgroundColor(0);
        }
        // Apply the window animation shortly after the dialog has started
        View uView = getView();
        if (uView != null) {
            uView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23419).isSupported) {
                        return;
                    }
                    Window window;
                    Dialog dialog = SubscriptionSettingDialog.this.getDialog();
                    // If the dialog or its window is gone when the 50 ms delay ends, no animation
                    // is set.
                    if (dialog != null && (window = dialog.getWindow()) != null) {
                        window.setWindowAnimations(2131821464);
                    }
                }
            }, 50L);
        }

    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23427).isSupported) {
            return;
        }
        // Drop the window animation unless the dialog was cancelled
        if (!canceled) {
            // Any exception while clearing is swallowed so super.onStop still runs.
            // setWindowAnimations(0) removes the style applied in onStart.
            try {
                Window window;
                Dialog dialog = this.getDialog();
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    window.setWindowAnimations(0);
                }
            } catch (Exception unused) {
            }
        }
        super.onStop();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 23432).isSupported) {
            return;
        }
        // Recorded before super.onCancel so that the flag is already set when onStop runs.
        this.canceled = true;
        super.onCancel(dialogInterface);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23430).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set in onCreate because the style is
        // applied when onCreateDialog builds the dialog.
        setStyle(1, R.style.ImBottomDialog);
    }

    private final void applyWindowStyle(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, quickRedirect, false, 23440).isSupported) {
            return;
        }
        // A null window is ignored. Clearing the translucent status and navigation flags and
        // adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect, and color 0
        // makes the status bar transparent.
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23439).isSupported) {
            return;
        }
        // The close event is reported unless the confirm click set settingChanged before calling
        // here.
        if (!settingChanged) {
            SubscriptionEventTracker.instance.reportSettingClose();
        }
        BottomSheetBehavior<View> bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // State 4 is BottomSheetBehavior.STATE_COLLAPSED. The sheet is set to it before the
            // fragment is removed.
            bottomSheetBehavior.setState(4);
        }
        // If super.dismiss() throws IllegalStateException, super.dismissAllowingStateLoss() is used instead, so closing never
        // crashes here.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Static entry used by the show listener, so the close view is bound only once the dialog is
     * shown.
     */
    public static final void onDialogShow(SubscriptionSettingDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, quickRedirect, true, 23433).isSupported) {
            return;
        }
        dialog.bindCloseButton();
    }

    /**
     * Static entry used by the switch item's click listener.
     */
    public static final void onSwitchItemClick(SubscriptionSettingDialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, null, quickRedirect, true, 23448).isSupported) {
            return;
        }
        dialog.toggleSubscription();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23446);
        if (patchProxyResult.isSupported) {
            return (Dialog) patchProxyResult.result;
        }
        Dialog superDialog = super.onCreateDialog(bundle);
        // With cancel and outside touch both off, closing is left to the close views, the back-key
        // listener below and the hidden-state callback, each of which calls dismiss().
        superDialog.setCancelable(false);
        superDialog.setCanceledOnTouchOutside(false);
        superDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onShow(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 23416).isSupported) {
                    return;
                }
                SubscriptionSettingDialog.onDialogShow(SubscriptionSettingDialog.this);
            }
        });
        superDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                Object[] objArr = new Object[]{dialogInterface, new Integer(keyCode), keyEvent};
                boolean hasEventProcessed = false;
                PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, quickRedirect, false, 23417);
                if (patchProxyResult.isSupported) {
                    return (Boolean) patchProxyResult.result;
                }
                // Both the down and up events of the back key are consumed, so the dialog's own
                // back handling never sees them. Dismissing only on ACTION_UP closes the sheet
                // once per press, and other keys return false and pass through.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    hasEventProcessed = true;
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        SubscriptionSettingDialog.this.dismiss();
                    }
                }
                return hasEventProcessed;
            }
        });

        Window cur = superDialog.getWindow();
        if (cur != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Soft input mode 16 is
            // SOFT_INPUT_ADJUST_RESIZE, so the bottom-anchored window resizes when an input method
            // appears.
            cur.setLayout(-1, -2);
            cur.setGravity(Gravity.BOTTOM);
            cur.setSoftInputMode(16);
        }
        applyWindowStyle(superDialog.getWindow());
        return superDialog;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BottomSheetBehavior<View> bottomSheetBehavior;
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 23437).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bottomSheetBehavior = getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // With skipCollapsed set, a sheet being hidden after it has expanded does not stop at
            // collapsed; the callback from onStart turns the hidden state into dismiss().
            bottomSheetBehavior.setSkipCollapsed(true);
        }

        ((ImageView) findCachedView(2131296670)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23420).isSupported) {
                    return;
                }
                SubscriptionSettingDialog.this.dismiss();
            }
        });

        ((DmtTextView) findCachedView(2131297696)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23423).isSupported) {
                    return;
                }
                IMAccountDataManager mgr = IMAccountDataManager.instance;
                SubscriptionMessageManager2 subscriptionProcessor = mgr.getProcessor();
                // Without a processor the click is ignored: no event is sent, no request is made
                // and the sheet stays open.
                if (subscriptionProcessor == null) {
                    return;
                }
                // An unchecked item means the user wants notifications muted. Example: a checked
                // item gives newMuted false, so receive_notice 1 is reported and
                // requestSubscription(false) is sent.
                boolean newMuted = !((CommonItemView) SubscriptionSettingDialog.this.findCachedView(2131298306)).isChecked();
                SubscriptionEventTracker.instance.reportSettingConfirm(newMuted ? 0 : 1);
                // The request is subscribed on the io scheduler and observed on the main thread. A
                // successful response stores the mute state through SettingResultConsumer, a
                // failure is logged by ErrorConsumer, and the returned subscription is handed to
                // IMAccountDataManager.registerListener.
                IMAccountDataManager.instance.registerListener(subscriptionProcessor.requestSubscription(newMuted).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SettingResultConsumer<>(newMuted), ErrorConsumer.instance));
                // Must be set before dismiss(), which reads it.
                SubscriptionSettingDialog.this.settingChanged = true;
                SubscriptionSettingDialog.this.dismiss();
            }
        });

        // Keeps the container's left, top and right padding and replaces only the bottom with 8 dp
        // in pixels. The double values are truncated when cast to int.
        double paddingLeft = ((ConstraintLayout) findCachedView(2131297719)).getPaddingLeft();
        double paddingTop = ((ConstraintLayout) findCachedView(2131297719)).getPaddingTop();
        double paddingRight = ((ConstraintLayout) findCachedView(2131297719)).getPaddingRight();
        double bottomPadding = DpUtils.dpToPx(8.0);
        ((ConstraintLayout) findCachedView(2131297719)).setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) bottomPadding);
        ((DmtTextView) findCachedView(R.id.privacy_policy_content)).setLineSpacing(DpUtils.dpToPx(2.0), 1.0f);
        ((DmtTextView) findCachedView(2131296324)).setVisibility(View.GONE);
        // The text view above is hidden, while this view and the confirm view are set visible.
        findCachedView(2131298307).setVisibility(View.VISIBLE);
        ((DmtTextView) findCachedView(2131297696)).setVisibility(View.VISIBLE);
        DmtSettingSwitch switchView = (DmtSettingSwitch) ((CommonItemView) findCachedView(2131298306)).findViewById(2131298822);
        Context context = getContext();
        Resources resources = context != null ? context.getResources() : null;
        // The switch inside the checkable item gets its track tint from a color state list. With
        // no context, the tint list passed is null.
        switchView.setTrackTintList(resources != null ? resources.getColorStateList(2131100034) : null);
        ((CommonItemView) findCachedView(2131298306)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23424).isSupported) {
                    return;
                }
                SubscriptionSettingDialog.onSwitchItemClick(SubscriptionSettingDialog.this);
            }
        });
        // Seeds the switch from the stored mute state, where checked means notifications are
        // received, so isMuted true shows it unchecked.
        setSwitchChecked(true ^ SubscriptionMessageManager.INSTANCE.isMuted());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, savedInstanceState}, this, quickRedirect, false, 23438);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Inflated with attachToRoot false, since the fragment machinery attaches the returned
        // view itself.
        return layoutInflater.inflate(2131493217, viewGroup, false);
    }

    /**
     * Builds the text that toString returns, for example fragment(<class>), activity(null),
     * toString(<inherited text>) when no activity is attached. defaultToString supplies the
     * inherited text, because calling toString here would recurse back into this method.
     */
    public static String buildDebugString(SubscriptionSettingDialog fragment) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, null, quickRedirect, true, 23443);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String theDefault = fragment.defaultToString();
        FragmentActivity fragmentActivity = fragment.getActivity();
        String activityClsName = fragmentActivity != null ? fragmentActivity.getClass().getName() : "null";


        return "fragment(" + fragment.getClass().getName() + "), activity(" + activityClsName + "), toString(" + theDefault + ")";
    }

    @Override
    public String toString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23445);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return buildDebugString(this);
    }

    /**
     * Returns the view for id, found once under the fragment root and then cached. Before the view
     * exists or after it is destroyed, the root is null and null is returned without caching. A
     * null findViewById result is cached but reads as a miss, so the search repeats on the next
     * call.
     */
    public View findCachedView(int id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 23442);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            Integer key = id;
            view = root.findViewById(key.intValue());
            this.viewCache.put(key, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23428).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String defaultToString() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23444);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23447).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView so that views from the old hierarchy are not returned
        // once a new view is created.
        clearViewCache();
    }
}
