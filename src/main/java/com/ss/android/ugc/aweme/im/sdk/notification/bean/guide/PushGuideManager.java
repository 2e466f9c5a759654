/*
 * Decides when the push-notification guides show, opens the system notification settings from
 * them, and logs "show", "click" and "open" events. getGuide builds a fresh guide per key. canShow
 * lets a guide show only for a logged-in user with at least one friend and notifications off, and
 * then asks the guide itself. The chat banner runs through showBanner and dismissBanner, which
 * share lastShowTime so that a very short show can be reverted. A click calls showGuideAndObserve,
 * which stores activeGuide and a lifecycle observer when notifications are off. The owner's next
 * ON_START logs "open" if notifications were turned on, then clears both.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.banner.visibility.BannerVisibilityViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.view.VisibilityGate;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.NotificationHelper;

import kotlin.Metadata;

@Metadata
public final class PushGuideManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Observer registered by observeLifecycle; releaseLifecycleObserver removes it from
     * lifecycleOwner's lifecycle.
     */
    public static MyLifecycleObserver lifecycleObserver;

    /**
     * Owner the observer is attached to; set together with the observer and set back to null on
     * release.
     */
    public static LifecycleOwner lifecycleOwner;

    /**
     * Guide whose settings trip is pending; set only when notifications were off at click time,
     * and cleared by onAppForeground.
     */
    public static PushGuideBase activeGuide;

    /**
     * Wall-clock millis of the last counted banner show, or 0 when none is pending; dismissBanner
     * compares against it and then resets it.
     */
    public static long lastShowTime;

    /**
     * Shared instance; the class holds only static fields, so every caller sees the same pending
     * guide, observer and show time.
     */
    public static final PushGuideManager instance = new PushGuideManager();

    public final PushGuideBase getGuide(String str) {
        // Like each method in this class, it first asks PatchProxy; when the proxy result is
        // supported, that result is returned and the body is skipped.
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24300);
        if (patchProxyResultProxy.isSupported) {
            return (PushGuideBase) patchProxyResultProxy.result;
        }
        // Dispatches on the key's hash code and confirms each match with equals, since different
        // strings can share a hash. Any other key gives null, and a null key throws from hashCode.
        // Each call builds a new guide object.
        int iHashCode = str.hashCode();
        if (iHashCode != -1289597002) {
            if (iHashCode != -872770723) {
                if (iHashCode == 565661577 && str.equals("message_detail")) {
                    return new MessageDetailGuide();
                }
            } else if (str.equals("message_tab")) {
                return new MessageTabGuide();
            }
        } else if (str.equals("homepage_familiar")) {
            return new HomepageFamiliarGuide();
        }
        return null;
    }

    public final boolean canShow(String str) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 24311);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // The account and settings checks run first. The guide is looked up and asked through
        // shouldShow only when the user qualifies, and an unknown key gives false.
        if (!isGuideEligible()) {
            return false;
        }
        PushGuideBase guide = getGuide(str);
        return guide != null && guide.shouldShow(str);
    }

    public final boolean canShowInChat(ChatParams chatParams) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{chatParams}, this, changeQuickRedirect, false, 24294);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // Enterprise chats never get the banner, whatever other type they have; chats that are
        // neither single nor group give false before canShow runs.
        if (chatParams.isEnterpriseChat()) {
            return false;
        }
        return (chatParams.isSingleChat() || chatParams.isGroupChat()) && canShow("message_detail");
    }

    public final void dismissBanner(BannerVisibilityViewModel betterViewModel, CloseableGuideView closeableGuideView) {
        if (PatchProxy.proxy(new Object[]{betterViewModel, closeableGuideView}, this, changeQuickRedirect, false, 24304).isSupported) {
            return;
        }
        // A view that is already gone means this dismiss was handled before, so the view model and
        // lastShowTime are left alone. A null view skips this check and always goes on;
        // betterViewModel must not be null.
        if (closeableGuideView != null && closeableGuideView.getVisibility() == View.GONE) {
            return;
        }
        if (closeableGuideView != null) {
            closeableGuideView.setVisibility(View.GONE);
        }
        betterViewModel.pushGuideBannerVisibility.setValue(false);
        // Dismissed within a second of being shown: the show is not counted.
        if (System.currentTimeMillis() - lastShowTime < 1000) {
            // Example: a show at 10_000 dismissed at 10_400 gives 400, under 1000, so it is
            // reverted. With lastShowTime at 0 the difference is the whole clock value, so nothing
            // is reverted.
            PushGuideBase guide = getGuide("message_detail");
            if (guide != null && guide.isEnabled()) {
                guide.revertShow();
            }
        }
        // Reset so that a later dismiss cannot revert the same show again.
        lastShowTime = 0L;
    }

    public final CloseableGuideView createGuideView(ViewStub viewStub, LifecycleOwner lifecycleOwner, VisibilityGate visibilityGate) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{viewStub, lifecycleOwner, visibilityGate}, this, changeQuickRedirect, false, 24305);
        if (patchProxyResultProxy.isSupported) {
            return (CloseableGuideView) patchProxyResultProxy.result;
        }
        // The listener gets the lifecycle owner and this new view, so a click can both observe
        // that owner and hide this banner afterwards.
        CloseableGuideView closeableGuideView = new CloseableGuideView(viewStub, visibilityGate);
        closeableGuideView.setClickListener(new HidePushGuideListener(lifecycleOwner, closeableGuideView)::onClick);
        return closeableGuideView;
    }

    public final NoticeGuideDialogFragment showGuideDialog(Fragment fragment, String str) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{fragment, str}, this, changeQuickRedirect, false, 24298);
        if (patchProxyResultProxy.isSupported) {
            return (NoticeGuideDialogFragment) patchProxyResultProxy.result;
        }
        // An unknown key leaves guide null: no show is recorded and no event is logged, but the
        // null guide is still passed to the dialog and its listener.
        PushGuideBase guide = getGuide(str);
        if (guide != null) {
            guide.recordShow();
        }
        NoticeGuideDialogFragment noticeGuideDialogFragment = NoticeGuideDialogFragment.Companion.show(fragment.getChildFragmentManager(), guide);
        noticeGuideDialogFragment.setClickListener(new ShowPushGuideListener(guide, fragment, noticeGuideDialogFragment)::onClick);
        reportGuideEvent(guide, "show");
        return noticeGuideDialogFragment;
    }

    public final void onAppForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24306).isSupported) {
            return;
        }
        // Runs on the observed owner's ON_START. The guide is cleared and the observer released
        // whether or not notifications are on now, so "open" is logged at most once per settings
        // trip.
        if (activeGuide != null) {
            if (NotificationHelper.areNotificationsEnabled(AppContextManager.INSTANCE.getApplicationContext())) {
                instance.reportGuideEvent(activeGuide, "open");
            }
            activeGuide = null;
            instance.releaseLifecycleObserver();
        }
    }

    private final void releaseLifecycleObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24310).isSupported) {
            return;
        }
        // Without an observer nothing happens, and lifecycleOwner is not cleared either.
        MyLifecycleObserver myLifecycleObserver = lifecycleObserver;
        if (myLifecycleObserver != null) {
            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(myLifecycleObserver);
                }
            }
            lifecycleOwner = null;
        }
    }

    private final boolean isGuideEligible() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24302);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // Logged-out users, and users whose notifications are already on, never qualify.
        if (!AccountServices.getUserService().isLogin() || NotificationHelper.areNotificationsEnabled(AppContextManager.INSTANCE.getApplicationContext())) {
            return false;
        }
        // A null current user counts as zero friends and so does not qualify.
        User curUser = AccountServices.getUserService().getCurUser();
        return (curUser != null ? curUser.getFriendCount() : 0) > 0;
    }

    /**
     * Static entry called by MyLifecycleObserver on ON_DESTROY.
     */
    public static final void onAppDestroy(PushGuideManager pushGuideManager) {
        if (PatchProxy.proxy(new Object[]{pushGuideManager}, null, changeQuickRedirect, true, 24299).isSupported) {
            return;
        }
        pushGuideManager.releaseLifecycleObserver();
    }

    private final void observeLifecycle(LifecycleOwner lifecycleOwner2) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner2}, this, changeQuickRedirect, false, 24295).isSupported) {
            return;
        }
        // A null owner or lifecycle leaves both static fields unchanged.
        if (lifecycleOwner2 != null) {
            Lifecycle lifecycle = lifecycleOwner2.getLifecycle();
            if (lifecycle != null) {
                lifecycleOwner = lifecycleOwner2;
                MyLifecycleObserver myLifecycleObserver = new MyLifecycleObserver();
                lifecycle.addObserver(myLifecycleObserver);
                lifecycleObserver = myLifecycleObserver;
            }
        }
    }

    private final void openNotificationSettings(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24312).isSupported) {
            return;
        }
        // On API 26 and up it opens the app's own notification page, passing the package name and,
        // under "app_uid", the app's uid. Older versions use NotificationHelper and fall back to
        // the general settings screen if that throws.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
            return;
        }
        try {
            NotificationHelper.openNotificationSettings(context);
        } catch (Exception unused) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

    public final int dpToPx(int i) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24308);
        if (patchProxyResultProxy.isSupported) {
            return ((Integer) patchProxyResultProxy.result).intValue();
        }
        // The float from dip2Px is cast to int, which drops the fraction, so 26.25 becomes 26.
        return (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), i);
    }

    public final void showGuideIfNeeded(BannerVisibilityViewModel betterViewModel, CloseableGuideView closeableGuideView) {
        if (PatchProxy.proxy(new Object[]{betterViewModel, closeableGuideView}, this, changeQuickRedirect, false, 24297).isSupported) {
            return;
        }
        // The chat's banner shows only while the chat guide can show.
        if (canShow("message_detail")) {
            showBanner(betterViewModel, closeableGuideView);
        }
    }

    public final void showBanner(BannerVisibilityViewModel betterViewModel, CloseableGuideView closeableGuideView) {
        if (PatchProxy.proxy(new Object[]{betterViewModel, closeableGuideView}, this, changeQuickRedirect, false, 24301).isSupported) {
            return;
        }
        // A view that is already visible makes the call return, so a repeated call cannot count
        // the show twice.
        if (closeableGuideView != null && closeableGuideView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (closeableGuideView != null) {
            closeableGuideView.setVisibility(View.VISIBLE);
        }
        // The show is counted only when the view's hidden flag is set after it is made visible. A
        // null view counts nothing and leaves the view model untouched.
        if (closeableGuideView != null && closeableGuideView.hidden) {
            betterViewModel.pushGuideBannerVisibility.setValue(true);
            PushGuideBase guide = getGuide("message_detail");
            if (guide != null) {
                guide.recordShow();
                // Stamped right after recordShow, so dismissBanner can revert a show that lasted
                // under 1000 ms.
                lastShowTime = System.currentTimeMillis();
                instance.reportGuideEvent(guide, "show");
            }
        }
    }

    private final void reportGuideEvent(PushGuideBase guide, String str) {
        if (PatchProxy.proxy(new Object[]{guide, str}, this, changeQuickRedirect, false, 24303).isSupported) {
            return;
        }
        // A null guide logs nothing. Events are logged with the guide's tag and scene, for example
        // tag "message", event "click", scene "banner".
        if (guide != null) {
            ChatLogUtils.INSTANCE.logOutAppNotifyGuide(guide.getGuideTag(), str, guide.getGuideScene());
        }
    }

    /**
     * Static entry that takes the manager explicitly; the click listeners use it to reach the
     * private reportGuideEvent.
     */
    public static final void reportGuideEventFor(PushGuideManager pushGuideManager, PushGuideBase guide, String str) {
        if (PatchProxy.proxy(new Object[]{pushGuideManager, guide, str}, null, changeQuickRedirect, true, 24296).isSupported) {
            return;
        }
        pushGuideManager.reportGuideEvent(guide, str);
    }

    /**
     * Static entry used by the click listeners to reach the private showGuideAndObserve.
     */
    public static final void showGuideAndObserveFor(PushGuideManager pushGuideManager, PushGuideBase guide, Context context, LifecycleOwner lifecycleOwner2) {
        if (PatchProxy.proxy(new Object[]{pushGuideManager, guide, context, lifecycleOwner2}, null, changeQuickRedirect, true, 24307).isSupported) {
            return;
        }
        pushGuideManager.showGuideAndObserve(guide, context, lifecycleOwner2);
    }

    private final void showGuideAndObserve(PushGuideBase guide, Context context, LifecycleOwner lifecycleOwner2) {
        if (PatchProxy.proxy(new Object[]{guide, context, lifecycleOwner2}, this, changeQuickRedirect, false, 24309).isSupported) {
            return;
        }
        // With notifications already on there is nothing to wait for, so no observer or active
        // guide is set; settings open either way.
        if (!NotificationHelper.areNotificationsEnabled(AppContextManager.INSTANCE.getApplicationContext())) {
            // Registration comes before activeGuide is set. Adding an observer to an owner that is
            // already started replays ON_START to it at once, and if activeGuide were set first,
            // that replay would run the notification check straight away.
            observeLifecycle(lifecycleOwner2);
            activeGuide = guide;
        }
        openNotificationSettings(context);
    }

    @Metadata
    public static final class MyLifecycleObserver implements LifecycleObserver {
        public static ChangeQuickRedirect patchRedirect;

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        public final void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24289).isSupported) {
                return;
            }
            PushGuideManager.onAppDestroy(PushGuideManager.instance);
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        public final void onStart() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24288).isSupported) {
                return;
            }
            PushGuideManager.instance.onAppForeground();
        }
    }
}
