/*
 * Shows a supplied view as the content of a dialog window laid over the current activity.
 * Factory.show builds the fragment with the view and its FrameLayout placement and adds it to the
 * activity's support fragment manager. The framework then calls onCreate, which checks that the
 * placement is present. Next, onCreateDialog shapes the window from that placement, and
 * onCreateView hands back the stored view. Callers close it with dismissAllowingStateLoss;
 * onDestroyView then empties viewCache.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hosts a banner view in its own dialog window above the current activity. The view and its
 * placement come only through the constructor; one recreated without them removes itself.
 */
public final class BannerDialogFragment extends DialogFragment {
    /**
     * Every method first offers its call to PatchProxy with this redirect; when the returned
     * result is supported, the patched result (or nothing) is returned and the normal body is
     * skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    public static final Factory factory = new Factory(null);
    public View bannerView;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Only ever cleared here, so clearViewCache tolerates it being null.
     */
    public HashMap viewCache;

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24654);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return describe(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeRedirect, false, 24652).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the window look comes from the ImBannerDialog
        // theme alone.
        setStyle(0, R.style.ImBannerDialog);
        // Recreated by the fragment manager (rotation, process restore): the view and its placement
        // are gone, so no dialog is built and the fragment is removed.
        if (this.layoutParams == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Static, so it cannot call super.toString() on the instance; superToString exposes that
     * value. A detached fragment, with no activity, reports "null" for the activity part.
     */
    public static String describe(BannerDialogFragment bannerDialogFragment) {
        String activityName;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bannerDialogFragment}, null, changeRedirect, true, 24651);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String superToString = bannerDialogFragment.superToString();
        FragmentActivity activity = bannerDialogFragment.getActivity();
        if (activity == null || (activityName = activity.getClass().getName()) == null) {
            activityName = "null";
        }
        return "fragment(" + bannerDialogFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + superToString + ")";
    }

    /**
     * Builds a non-dimming, non-focusable and non-cancelable dialog placed like the banner.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, this, changeRedirect, false, 24655);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        // This.layoutParams is dereferenced below without a check; onCreate switches dialog mode
        // off when it is null, so this is reached only with a placement.
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            // 32 is WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL: touches outside the banner's
            // bounds go to the activity underneath instead of being consumed by the dialog.
            window.addFlags(32);
            window.setGravity(this.layoutParams.gravity);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The attributes object is changed in place; the setLayout call that follows pushes it
            // to the window. With gravity TOP and a topMargin equal to the status bar height (say
            // 72 px), the window sits 72 px down, just under the status bar.
            attributes.y = this.layoutParams.topMargin;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height of the banner
            // view.
            window.setLayout(-1, -2);
            window.setFlags(8, 8);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Together with setCancelable(false), this keeps the back key from closing the banner.
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        return dialog;
    }

    public String superToString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24658);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return super.toString();
    }

    /**
     * Consumes the back key so the banner dialog cannot be closed with it.
     */
    public static final class BackKeyListener implements DialogInterface.OnKeyListener {
        public static final BackKeyListener INSTANCE = new BackKeyListener();

        @Override
        public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            // Returns true for both the down and the up event of the back key, consuming it; any
            // other key is left to the dialog's normal handling.
            return KeyEvent.KEYCODE_BACK == keyCode;
        }
    }

    /**
     * Static entry point that creates and shows the fragment; the marker constructor only
     * delegates to the plain one.
     */
    public static final class Factory {
        public static ChangeQuickRedirect changeRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BannerDialogFragment show(Activity activity, View view, FrameLayout.LayoutParams layoutParams) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, view, layoutParams}, this, changeRedirect, false, 24649);
            if (proxyResult.isSupported) {
                return (BannerDialogFragment) proxyResult.result;
            }
            // The fragment is created before the activity type is checked. A non-FragmentActivity
            // therefore gets an unshown fragment back. A null activity fails at getClass in the
            // else branch.
            BannerDialogFragment bannerDialogFragment = new BannerDialogFragment(view, layoutParams);
            if (activity instanceof FragmentActivity) {
                bannerDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "DialogBannerFragment");
            } else {
                new StringBuilder("showDialogBanner fail,because of activity is not FragmentActivity,Activity name is ").append(activity.getClass().getSimpleName());
            }
            return bannerDialogFragment;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeRedirect, false, 24657);
        if (proxyResult.isSupported) {
            return (android.view.View) proxyResult.result;
        }
        // The dialog uses this returned view as its content, so the same bannerView object is
        // displayed inside the dialog window.
        return this.bannerView;
    }

    /**
     * Used when the fragment manager recreates the fragment; both fields stay null, and onCreate
     * detects that.
     */
    public BannerDialogFragment() {
    }

    public BannerDialogFragment(View view, FrameLayout.LayoutParams layoutParams) {
        this.bannerView = view;
        this.layoutParams = layoutParams;
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24650).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24656).isSupported) {
            super.onDestroyView();
            // Runs after super.onDestroyView so the cache is emptied only once the view is torn
            // down.
            clearViewCache();
        }
    }
}
