/*
 * Hosts a chat room as a half-screen window on top of ChatRoomActivity. It forces the half-chat
 * theme, makes the status bar translucent, sets a window background, drops the open transition
 * and, when the session loads by half screen, shows a HalfChatRoomFragment. Back and close go
 * through the chat fragment, which may consume back or finish with an animation. Each lifecycle
 * callback reports to ActivityLifecycleTracker before its superclass call. onCreate and
 * setRequestedOrientation go through static wrappers that handle orientation on API level 26, and
 * onStop reaches super.onStop through refreshDecorView and stopMonitoring.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModeAbFlag;
import com.ss.android.ugc.aweme.im.sdk.half.HalfChatRoomFragment;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;

public final class HalfChatRoomActivity extends ChatRoomActivity {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created lazily by findCachedViewById; maps view ids to the views found for them.
     */
    public HashMap viewCache;

    @Override
    public void closeChatRoom() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11525).isSupported) {
            // Closing does not finish the activity here; the fragment is asked to finish with its
            // animation.
            this.chatFragment.finishWithAnimation(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11526).isSupported) {
            return;
        }
        // The fragment gets the first chance at back; the room is closed only when there is no
        // fragment or the fragment does not handle it.
        if (this.chatFragment != null && this.chatFragment.handleBackPressed(false)) {
            return;
        }
        closeChatRoom();
    }

    @Override
    public boolean onSwipePreCancelConfirm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11531);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Defaults to shown, so for any fragment that is not a HalfChatRoomFragment the answer is
        // false.
        boolean panelShown = true;
        BaseChatFragment baseChatFragment = this.chatFragment;
        if (!(baseChatFragment instanceof HalfChatRoomFragment)) {
            baseChatFragment = null;
        }
        HalfChatRoomFragment halfChatRoomFragment = (HalfChatRoomFragment) baseChatFragment;
        if (halfChatRoomFragment != null) {
            panelShown = halfChatRoomFragment.isChatPanelShown();
        }
        // True only when the half-screen fragment reports its chat panel as hidden.
        return !panelShown;
    }

    @Override
    public void setTheme(int theme) {
        if (!PatchProxy.proxy(new Object[]{new Integer(theme)}, this, quickRedirect, false, 11512).isSupported) {
            // The requested theme is ignored; every call applies im_half_chat_room_theme.
            super.setTheme(R.style.im_half_chat_room_theme);
        }
    }

    public static void refreshDecorView(HalfChatRoomActivity halfChatRoomActivity) {
        if (!PatchProxy.proxy(new Object[]{halfChatRoomActivity}, null, quickRedirect, true, 11516).isSupported) {
            // onStop runs through here: stopMonitoring reports the stop and calls super.onStop
            // before anything else.
            halfChatRoomActivity.stopMonitoring();
            // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on
            // the decor view by hand, and any throwable from it is swallowed so stopping still
            // completes.
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                try {
                    halfChatRoomActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }

    public void performCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 11519).isSupported) {
            // Reached from onCreate through performCreateSafely, so this work runs inside that
            // wrapper's IllegalArgumentException guard.
            ActivityLifecycleTracker.onActivityCreated(this, bundle);
            super.onCreate(bundle);
            StatusBarUtils.setTranslucent(this);
            getWindow().getDecorView().setBackgroundResource(R.drawable.im_half_chat_room_bg);
            // Passing 0 for both animations removes the transition for this window's opening.
            overridePendingTransition(0, 0);
            // Under the flag, the decor view's first child is checked for at least two children
            // and its second child is painted with page_background; a missing level anywhere on
            // that path skips the change.
            if (ImModeAbFlag.instance.isLevelMatched()) {
                View decorView = getWindow().getDecorView();
                if (!(decorView instanceof ViewGroup) || ((ViewGroup) decorView).getChildCount() <= 0) {
                    decorView = null;
                }
                ViewGroup viewGroup = (ViewGroup) decorView;
                View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                if (!(childAt instanceof ViewGroup) || ((ViewGroup) childAt).getChildCount() < 2) {
                    childAt = null;
                }
                ViewGroup viewGroup2 = (ViewGroup) childAt;
                if (viewGroup2 != null) {
                    View childAt2 = viewGroup2.getChildAt(1);
                    if (childAt2 != null) {
                        childAt2.setBackgroundColor(getResources().getColor(R.color.page_background));
                    }
                }
            }
        }
    }

    @Override
    public void loadChatFragment(boolean forceRecreate) {
        if (!PatchProxy.proxy(new Object[]{new Byte(forceRecreate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11521).isSupported) {
            // Half-screen sessions reuse the fragment tagged half_chat_room_fragment unless
            // forceRecreate is set; other sessions go to ChatRoomActivity's loader.
            if (sessionInfo.getLoadingByHalfScreen()) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Fragment fragment = supportFragmentManager.findFragmentByTag("half_chat_room_fragment");
                if (fragment == null || forceRecreate) {
                    fragment = new HalfChatRoomFragment();
                    Bundle bundle = new Bundle();
                    // A new fragment receives the session info under key_session_info, and a
                    // reused fragment keeps its existing arguments.
                    bundle.putSerializable("key_session_info", sessionInfo);
                    fragment.setArguments(bundle);
                }
                this.chatFragment = (HalfChatRoomFragment) fragment;
                // commitAllowingStateLoss lets the replace go ahead even after the activity state
                // has been saved, where commit would throw.
                supportFragmentManager.beginTransaction().replace(R.id.fragment_holder, fragment, "half_chat_room_fragment").commitAllowingStateLoss();
                return;
            }
            super.loadChatFragment(forceRecreate);
        }
    }

    public static void setOrientationSafely(HalfChatRoomActivity halfChatRoomActivity, int orientation) {
        if (!PatchProxy.proxy(new Object[]{halfChatRoomActivity, new Integer(orientation)}, null, quickRedirect, true, 11529).isSupported) {
            try {
                // On API level 26 a translucent or floating activity skips the orientation
                // request; in every other case the request passes through
                // applyRequestedOrientation.
                if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(halfChatRoomActivity)) {
                    halfChatRoomActivity.applyRequestedOrientation(orientation);
                }
            } catch (IllegalArgumentException unused) {
                if (!halfChatRoomActivity.isFinishing()) {
                    halfChatRoomActivity.finish();
                }
            }
        }
    }

    public static void performCreateSafely(HalfChatRoomActivity halfChatRoomActivity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{halfChatRoomActivity, bundle}, null, quickRedirect, true, 11522).isSupported) {
            try {
                // The same API 26 translucent-or-floating case is handed to
                // ActivityOrientationHelper.fixOrientation before the real create runs.
                if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(halfChatRoomActivity)) {
                    ActivityOrientationHelper.fixOrientation(halfChatRoomActivity);
                }
                halfChatRoomActivity.performCreate(bundle);
            } catch (IllegalArgumentException unused) {
                if (!halfChatRoomActivity.isFinishing()) {
                    halfChatRoomActivity.finish();
                }
            }
        }
    }

    @Override
    public View findCachedViewById(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, quickRedirect, false, 11524);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A stored null counts as a miss, so an id with no view is looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void applyRequestedOrientation(int orientation) {
        if (!PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, quickRedirect, false, 11530).isSupported) {
            // Goes straight to the superclass, bypassing this class's setRequestedOrientation
            // override and its guard.
            super.setRequestedOrientation(orientation);
        }
    }

    public void stopMonitoring() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11520).isSupported) {
            ActivityLifecycleTracker.onActivityStopped(this);
            super.onStop();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 11517).isSupported) {
            performCreateSafely(this, bundle);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11527).isSupported) {
            ActivityLifecycleTracker.onActivityDestroyed(this);
            super.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11528).isSupported) {
            ActivityLifecycleTracker.onActivityPaused(this);
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11523).isSupported) {
            ActivityLifecycleTracker.onActivityResumed(this);
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11518).isSupported) {
            ActivityLifecycleTracker.onActivityStarted(this);
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11513).isSupported) {
            // Does not call super.onStop itself; refreshDecorView does so through stopMonitoring.
            refreshDecorView(this);
        }
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (!PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, quickRedirect, false, 11514).isSupported) {
            setOrientationSafely(this, orientation);
        }
    }

    /**
     * Empty override, so ChatRoomActivity's version does not run for this activity and the
     * translucent status bar from performCreate is left as it is.
     */
    @Override
    public void setStatusBarColor() {
    }
}
