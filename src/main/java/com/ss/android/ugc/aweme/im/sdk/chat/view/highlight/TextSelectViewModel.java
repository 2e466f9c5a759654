/*
 * Carries a selection visibility signal shared by everything hosted in one FragmentActivity. The
 * companion resolves the activity-scoped instance from either a view or an activity. scheduleShow
 * posts a short delayed update that sets the LiveData to true. CopyPopupDismissListener calls it
 * after the copy popup closes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextSelectViewModel extends ViewModel {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set to false each time scheduleShow runs.
     */
    public boolean hidden;
    /**
     * Bound to the main looper, so the posted update calls setValue on the main thread, as
     * MutableLiveData requires.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds no value until the first scheduleShow, then receives true 10 ms after each call.
     */
    public final MutableLiveData<Boolean> visibility = new MutableLiveData<>();

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        /**
         * Takes a marker parameter and only delegates to the no-arg constructor; the static
         * Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when the view's activity cannot be resolved or is not a FragmentActivity.
         */
        public final TextSelectViewModel fromView(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 15021);
            if (proxy.isSupported) {
                return (TextSelectViewModel) proxy.result;
            }
            Activity activity = ActivityUtils.getActivity(view);
            FragmentActivity fragmentActivity = null;
            if (activity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) activity;
            }
            if (fragmentActivity != null) {
                return fromActivity(fragmentActivity);
            }
            return null;
        }

        public final TextSelectViewModel fromActivity(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, quickRedirect, false, 15022);
            if (proxy.isSupported) {
                return (TextSelectViewModel) proxy.result;
            }
            // ViewModelProviders scopes the instance to the activity, so repeated calls for the
            // same activity share one object and its visibility state.
            return ViewModelProviders.of(fragmentActivity).get(TextSelectViewModel.class);
        }
    }

    public final void scheduleShow() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15025).isSupported) {
            this.hidden = false;
            // Each call posts its own update with a 10 ms delay; calls in quick succession each
            // set true once more.
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15023).isSupported) {
                        return;
                    }
                    TextSelectViewModel.this.visibility.setValue(Boolean.valueOf(true));
                }
            }, 10L);
        }
    }

    /**
     * Static shortcut to Companion.fromView, so it also returns null for views outside a
     * FragmentActivity.
     */
    public static final TextSelectViewModel from(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 15024);
        if (proxy.isSupported) {
            return (TextSelectViewModel) proxy.result;
        }
        return Companion.fromView(view);
    }
}
