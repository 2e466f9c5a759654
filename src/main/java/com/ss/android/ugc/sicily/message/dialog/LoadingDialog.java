/*
 * A title-less loading dialog fragment that shows a rounded, shadowed layout in a transparent,
 * content-sized window and is not dismissed by touches outside it. The static companion helper is
 * the entry point: show and dismiss both locate the dialog in a FragmentManager by the tag
 * "LoadingDialog", so a shown instance is reused rather than stacked. Setup is split across
 * lifecycle callbacks: onCreate picks the style, onCreateView and onViewCreated build and decorate
 * the content, and onStart configures the window once the dialog exists. Each method lets the
 * patch proxy answer first when it reports isSupported.
 */
package com.ss.android.ugc.sicily.message.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.BaseDialogFragment;
import com.ss.android.ugc.sicily.common.ui.shadow.ShadowLayout;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.message.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LoadingDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View cache emptied by clearCachedViews when the view is destroyed; it may be null, in which
     * case there is nothing to clear.
     */
    public HashMap cachedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[]{savedInstanceState},
                        this, changeQuickRedirect, false, 53766);
        if (redirectResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title area; it must be
        // set here, before the dialog is created, to take effect.
        setStyle(1, R.style.MessageLoadingDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[]{inflater, container, savedInstanceState},
                        this, changeQuickRedirect, false, 53774);
        if (redirectResult.isSupported) {
            return (View) redirectResult.result;
        }
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by this call.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_message_loading, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[]{view, savedInstanceState},
                        this, changeQuickRedirect, false, 53772);
        if (redirectResult.isSupported) {
            return;
        }
        // After super, the shadow layout is told to draw itself (setWillNotDraw(false) lets it run
        // its own onDraw, which views with that flag set skip) and its shadow is configured with
        // size 5 and corner radius 16, applied by the final commit.
        super.onViewCreated(view, savedInstanceState);
        ((ShadowLayout) view.findViewById(R.id.shadow_layout))
                .setWillNotDraw(false);
        ((ShadowLayout) view.findViewById(R.id.shadow_layout)).getShadowConfig()
                .setShadowSize(5)
                .setCornerRadius(16.0F)
                .setShadowColor(ViewUtilsKt.argb(0.0f, 0.0f, 0.0f, 0.12f))
                .commit();
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53773);
        if (redirectResult.isSupported) {
            return;
        }
        // super runs first, then the view cache is cleared so no views from the destroyed
        // hierarchy stay referenced.
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onStart() {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53767);
        if (redirectResult.isSupported) {
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout and its
                // own shadow are visible instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                StatusBarUtils2.instance.setupTransparentStatusBar(window);
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // WRAP_CONTENT in both directions sizes the window to the layout rather than
                    // to the default dialog width.
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                } else {
                    attributes = null;
                }
                // Attributes are written back with setAttributes so the new size takes effect on
                // the window.
                window.setAttributes(attributes);
            }
        }
    }

    public void clearCachedViews() {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53765);
        if (redirectResult.isSupported) {
            return;
        }
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }


    public static final LoadingDialog.LoadingDialogHelper companion = new LoadingDialog.LoadingDialogHelper(null);

    @Metadata
    public static final class LoadingDialogHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadingDialogHelper() {
        }

        public LoadingDialogHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fragmentManager) {
            PatchProxyResult redirectResult =
                    PatchProxy.proxy(
                            new Object[]{fragmentManager},
                            this, changeQuickRedirect, false, 53764);
            if (redirectResult.isSupported) {
                return;
            }
            // Only a fragment under this tag that is actually a LoadingDialog is reused; anything
            // else under the tag is ignored and a new dialog is made.
            Fragment fragment = fragmentManager.findFragmentByTag("LoadingDialog");

            BaseDialogFragment dialogFragment =
                    (BaseDialogFragment) (fragment instanceof LoadingDialog ? fragment : null);
            if (dialogFragment == null) {
                dialogFragment = new LoadingDialog();
            }

            // Skipping show when isDialogShowing is true keeps repeated show calls from adding a
            // second dialog under the same tag.
            if (!dialogFragment.isDialogShowing()) {
                dialogFragment.show(fragmentManager, "LoadingDialog");
            }
        }

        public final void dismiss(FragmentManager fragmentManager) {
            PatchProxyResult redirectResult =
                    PatchProxy.proxy(
                            new Object[]{fragmentManager},
                            this, changeQuickRedirect, false, 53763);
            if (redirectResult.isSupported) {
                return;
            }
            // Uses the same tag as show, so both must keep the literal "LoadingDialog" in step.
            Fragment fragment = fragmentManager.findFragmentByTag("LoadingDialog");

            DialogFragment dialogFragment =
                    (DialogFragment) (fragment instanceof LoadingDialog ? fragment : null);
            if (dialogFragment == null) {
                dialogFragment = new LoadingDialog();
            }


            dialogFragment.dismiss();
        }
    }

    @Override
    public String toString() {

        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53771);
        if (redirectResult.isSupported) {
            return (String) redirectResult.result;
        }
        // Gives log-friendly text of the form fragment(<class name>), activity(<class name or
        // null>), toString(<inherited text>).
        return describeFragment(this);
    }

    public static String describeFragment(LoadingDialog fragment) {

        // Static method, so the patch proxy gets no receiver and the static flag set to true.
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[]{fragment},
                        null, changeQuickRedirect, true, 53770);
        if (redirectResult.isSupported) {
            return (String) redirectResult.result;
        }
        // Goes through defaultToString rather than toString, since toString calls back here and
        // would recurse without end.
        final String defToString = fragment.defaultToString();
        final FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, which is rendered as the word null.
        final String activityName = activity != null ? activity.getClass()
                .getName() : "null";

        return "fragment(" + fragment.getClass()
                .getName() + "), activity(" + activityName + "), toString(" + defToString + ")";
    }

    public String defaultToString() {
        PatchProxyResult redirectResult =
                PatchProxy.proxy(
                        new Object[0],
                        this, changeQuickRedirect, false, 53769);
        if (redirectResult.isSupported) {
            return (String) redirectResult.result;
        }
        // Returns the inherited toString text, bypassing the override in this class.
        return super.toString();
    }
}
