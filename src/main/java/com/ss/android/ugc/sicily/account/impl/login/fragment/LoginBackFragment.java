/*
 * Wires the login_back view so that a debounced click dismisses the soft keyboard when it is
 * showing, and goes back only when it is not. The listener is attached in shouldHide, right after
 * the base implementation runs. Every activity access goes through access$getPriority, which
 * returns getHostActivity() unless PatchProxy supplies a result. The activity is fetched afresh on
 * each use rather than stored.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.KeyboardUtils2;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;

import kotlin.Metadata;

@Metadata
public final class LoginBackFragment extends SicilyBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static bridge that lets the anonymous listener reach the host activity.
     */
    public static final FragmentActivity access$getPriority(LoginBackFragment loginBackFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loginBackFragment}, null, changeQuickRedirect, true, 45848);
        return proxy.isSupported ? (FragmentActivity) proxy.result : loginBackFragment.getHostActivity();
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public final void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 45847).isSupported) {
            return;
        }
        super.shouldHide(countable);
        ViewClickKt.setDebouncedClickListener$default(getViewFinder().find(R.id.login_back).getView(), null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Hides the keyboard if it is shown, otherwise goes back.
            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45846).isSupported) {
                    return;
                }
                if (KeyboardUtils2.isKeyboardVisible(LoginBackFragment.access$getPriority(LoginBackFragment.this))) {
                    View currentFocus = LoginBackFragment.access$getPriority(LoginBackFragment.this).getCurrentFocus();
                    // With nothing focused, a new View is created from the activity. That view is
                    // not attached to a window, so its token is null and the check below ends the
                    // click with neither hiding nor going back.
                    if (currentFocus == null) {
                        FragmentActivity activity = LoginBackFragment.access$getPriority(LoginBackFragment.this);
                        currentFocus = new View(activity);
                    }
                    IBinder windowToken = currentFocus.getWindowToken();
                    if (windowToken == null) {
                        return;
                    }
                    KeyboardUtils2.hideKeyboardByToken(windowToken);
                    // Focus is cleared after hiding, so the field does not keep focus once the
                    // keyboard is gone.
                    currentFocus.clearFocus();
                } else {
                    // Hands off to the activity's back handling, which may pop a fragment or
                    // finish the activity.
                    LoginBackFragment.access$getPriority(LoginBackFragment.this).onBackPressed();
                }
            }
        }, 1, null);
    }
}
