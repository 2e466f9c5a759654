/*
 * Shows a short centered toast whose text comes from a string resource or a CharSequence. Both
 * public show methods go through the shared instance. An Activity context gets a ToastBuilder2
 * view that fades in and out, and any other context gets a platform Toast built from the same
 * view_toast layout. Null contexts and null or empty text show nothing.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.toast.ToastBuilder2;
import com.ss.android.ugc.sicily.common.R;

import kotlin.Metadata;

@Metadata
public final class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ToastUtils instance = new ToastUtils();

    public static final void show(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(i)}, null, changeQuickRedirect, true, 49666).isSupported) {
            return;
        }
        // A null context yields null text, which the CharSequence overload drops along with the
        // context, so no resource lookup is tried.
        show(context, context != null ? context.getString(i) : null);
    }

    private final void showInternal(Context context, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{context, charSequence}, this, changeQuickRedirect, false, 49667).isSupported) {
            return;
        }
        if (!(context instanceof Activity)) {
            showSystemToast(context, charSequence);
        } else {
            showWithAnimation(context, charSequence);
        }
    }

    private final void showWithAnimation(Context context, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{context, charSequence}, this, changeQuickRedirect, false, 49664).isSupported) {
            return;
        }
        ToastBuilder2 toastBuilder2 = new ToastBuilder2(context, R.layout.view_toast);
        View view = toastBuilder2.getView();
        // Gravity 17 is Gravity.CENTER. The text stays up for 2500 ms, with the first animator
        // fading alpha from 0 to 1 and the second from 1 to 0, each over 200 ms because mask 8
        // replaces the passed 0L.
        toastBuilder2.setGravity(17).setDisplayDuration(2500L).setAnimators(createFadeAnimator$default(this, view, 0.0f, 1.0f, 0L, 8, null), createFadeAnimator$default(this, view, 1.0f, 0.0f, 0L, 8, null));
        toastBuilder2.show(charSequence.toString());
    }

    private final void showSystemToast(Context context, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{context, charSequence}, this, changeQuickRedirect, false, 49668).isSupported) {
            return;
        }
        // Any Throwable from inflating or showing is swallowed, so a failing system toast never
        // reaches the caller.
        try {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            // If the layout has no toast_message view, the toast still shows, only without the
            // text.
            TextView textView = (TextView) inflate.findViewById(R.id.toast_message);
            if (textView != null) {
                textView.setText(charSequence);
            }
            Toast toast = new Toast(context);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(inflate);
            toast.show();
        } catch (Throwable unused) {
        }
    }

    public static final void show(Context context, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{context, charSequence}, null, changeQuickRedirect, true, 49665).isSupported) {
            return;
        }
        if (context != null) {
            // Empty text is dropped as well as null, so "" never produces a blank toast.
            if (charSequence == null || charSequence.length() == 0) {
                return;
            }
            instance.showInternal(context, charSequence);
        }
    }

    private final AnimatorSet createFadeAnimator(View view, float f, float f2, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Float.valueOf(f), Float.valueOf(f2), Long.valueOf(j)}, this, changeQuickRedirect, false, 49662);
        if (proxy.isSupported) {
            return (AnimatorSet) proxy.result;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", f, f2));
        animatorSet.setDuration(j);
        return animatorSet;
    }

    public static AnimatorSet createFadeAnimator$default(ToastUtils toastUtils, View view, float f, float f2, long j, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{toastUtils, view, Float.valueOf(f), Float.valueOf(f2), Long.valueOf(j), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 49663);
        if (proxy.isSupported) {
            return (AnimatorSet) proxy.result;
        }
        // Bit 8 of the mask marks j as omitted: a call with mask 8 and j = 0 builds a 200 ms fade,
        // while mask 0 keeps the passed duration.
        if ((i & 8) != 0) {
            j = 200L;
        }
        return toastUtils.createFadeAnimator(view, f, f2, j);
    }
}
