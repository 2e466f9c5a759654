/*
 * Hosts a chat room as a full-screen fragment inside a FragmentActivity. setupWindow saves the
 * window's soft input mode, switches it to ADJUST_NOTHING and sizes the status bar spacer to the
 * real status bar height; onDestroy restores the saved mode and clears the activity-result
 * listener. When the host is a ResultCallbackActivity, results it receives are forwarded to this
 * fragment's onActivityResult. A back press that the base fragment does not consume removes this
 * fragment, with or without a push-down animation depending on an ImAbTest flag.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.ss.android.ugc.aweme.base.activity.ResultCallbackActivity;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTest;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.HashMap;
import com.ss.android.ugc.aweme.R;

public final class FullChatRoomFragment extends BaseChatFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Emptied in onDestroyView. The clear checks for null, so the map may stay unset.
     */
    public HashMap cache;

    /**
     * Mode restored on destroy when setupWindow could not read the window's attributes: resize for
     * the keyboard and start with it hidden.
     */
    public int originalSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

    public FullChatRoomFragment() {
        ImLog.logInfo("FullChatRoomFragment", "FullChatRoomFragment()");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11365).isSupported) {
            return;
        }
        super.onResume();
    }

    /**
     * Only a ResultCallbackActivity host gets a listener; any other activity is left untouched.
     * This runs from both onCreateView and setupWindow, and each call installs a fresh listener
     * that routes results to this fragment.
     */
    private final void registerActivityResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11372).isSupported) {
            return;
        }
        if ((getActivity() instanceof ResultCallbackActivity)) {
            ResultCallbackActivity activity = (ResultCallbackActivity) getActivity();
            activity.setOnActivityResultListener(new ResultCallbackActivity.OnActivityResultListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, 11358).isSupported) {
                        return;
                    }
                    FullChatRoomFragment.this.onActivityResult(requestCode, resultCode, data);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11368).isSupported) {
            return;
        }
        // The listener is cleared so the activity stops forwarding results to this destroyed
        // fragment. The saved mode is then restored, so the host window's keyboard handling
        // returns to what it was before setupWindow.
        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (activity instanceof ResultCallbackActivity) {
            ((ResultCallbackActivity) activity).setOnActivityResultListener(null);
        }
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(originalSoftInputMode);
            }
        }
    }

    @Override
    public void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11360).isSupported) {
            return;
        }
        super.setupWindow();
        registerActivityResult();
        FragmentActivity activity = getActivity();
        Window window;
        WindowManager.LayoutParams attributes;
        // The current mode must be read before it is overwritten below. Reversing these steps
        // would save ADJUST_NOTHING and restore that on destroy.
        if (activity != null && (window = activity.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            originalSoftInputMode = attributes.softInputMode;
        } else {
            originalSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
        // The layout must contain status_bar. Its height is set to the status bar height so the
        // content below it starts under the system bar.
        View statusBarView = rootView.findViewById(R.id.status_bar);

        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        statusBarView.setLayoutParams(layoutParams);
    }

    /**
     * Always reports the press as handled: either the base fragment consumed it, or this fragment
     * dismisses itself.
     */
    @Override
    public boolean onBackPressed(boolean viaKeyback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(viaKeyback ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11361);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (super.onBackPressed(viaKeyback)) {
            return true;
        }

        dismissWithAnimation(ImAbTest.INSTANCE.isEnabled());

        return true;
    }

    /**
     * Builds a string such as "fragment(<class>), activity(<class or null>),
     * toString(<describe>)". It uses describe(), which calls super.toString(), so toString can
     * delegate here without calling itself again.
     */
    public static String describeFragment(FullChatRoomFragment fullChatRoomFragment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fullChatRoomFragment}, null, changeQuickRedirect, true, 11364);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String activityName;
        String describe = fullChatRoomFragment.describe();
        FragmentActivity activity = fullChatRoomFragment.getActivity();
        if (activity == null) {
            activityName = "null";
        } else {
            activityName = activity.getClass().getName();
        }
        return "fragment(" + fullChatRoomFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + describe + ")";
    }

    /**
     * Delegates to describeFragment, which names the fragment class, the host activity and the
     * base description.
     */
    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11367);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return describeFragment(this);
    }

    /**
     * Hides the keyboard first while the view still exists. Removal uses commitAllowingStateLoss,
     * so it does not throw after the activity has saved its state. If there is no activity,
     * nothing is removed. With animate true, the removal plays push_down_in and push_down_out.
     */
    @Override
    public void dismissWithAnimation(boolean animate) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(animate ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11370).isSupported) {
            return;
        }
        if (getView() != null) {
            KeyboardUtils.hideSoftInput(getView());
        }
        if (animate) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    if (transaction != null) {
                        FragmentTransaction like = transaction.setCustomAnimations(
                                R.anim.push_down_in,
                                R.anim.push_down_out);
                        if (like != null) {
                            FragmentTransaction remove = like.remove(this);
                            if (remove != null) {
                                remove.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }
        } else {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                if (supportFragmentManager2 != null) {
                    FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                    if (transaction2 != null) {
                        FragmentTransaction remove2 = transaction2.remove(this);
                        if (remove2 != null) {
                            remove2.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult view = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11362);
        if (view.isSupported) {
            return (View) view.result;
        }

        View view2 = super.onCreateView(inflater,container,savedInstanceState);
        // Registers the activity-result listener as soon as the view is created, in addition to
        // the registration in setupWindow.
        registerActivityResult();
        return view2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dm_full_chat_room_layout;
    }

    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11359).isSupported) {
            return;
        }
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11371).isSupported) {
            return;
        }
        super.onDestroyView();
        // Cached entries are dropped together with the view.
        clearCache();
    }

    /**
     * Returns the base class's toString, giving describeFragment a description that does not pass
     * through this class's override.
     */
    public String describe() {
        PatchProxyResult view = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11369);
        if (view.isSupported) {
            return (String) view.result;
        }

        return super.toString();
    }
}
