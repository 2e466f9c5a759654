/*
 * Builds and shows in-app banners for IM notifications on top of the current activity. The
 * Companion's create methods fill a BannerManager with data, a banner view and, for some kinds, a
 * duration and label text; they return null when no activity is on the stack. To show a banner,
 * BannerWindowFactory picks one of three window types from two settings checks, the window is
 * bound to the manager, and then it is shown with the banner data. Every method first asks
 * PatchProxy and, when the proxy reports isSupported, returns its result without running the body.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.im.sdk.abtest.SettingValueChecker;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BaseBannerWindow;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.DecorBannerWindow;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.DialogBanner;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeTask;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushNotificationModel;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InnerImPushManager {
    /**
     * The single shared instance through which callers reach the entry points, since they live on
     * Companion rather than on InnerImPushManager.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Not final, so it can be reassigned; getTag reads it on each call, and every log line in this
     * class uses it.
     */
    public static String TAG = "InnerImPushManager";

    @Metadata
    public static final class BannerWindowFactory {

        /**
         * The only instance; Companion calls the factory through it.
         */
        public static final BannerWindowFactory INSTANCE = new BannerWindowFactory();

        public static ChangeQuickRedirect changeQuickRedirect;

        public final BannerManager createInnerPushBannerManager(Activity activity) {
            // A hotfix patch may supply the result instead of the body below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24322);
            if (result.isSupported) {
                return (BannerManager) result.result;
            }
            BannerManager bannerManager = new BannerManager();
            bannerManager.data = new BannerData();
            // The same duration is used by createNoticeBannerManager, while
            // createPushBannerManager leaves the manager's own default.
            bannerManager.duration = 5000;
            bannerManager.setBannerView(new InnerPushNotificationView(activity, null, 0, 6, null));
            return bannerManager;
        }

        public final BaseBannerWindow getBannerWindow(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24321);
            if (result.isSupported) {
                return (BaseBannerWindow) result.result;
            }
            BaseBannerWindow baseBannerWindow;
            // The checks run in order, so when both settings are enabled DecorBannerWindow wins.
            // When neither is enabled, BannerNotificationPresenter is the fallback, and it is the
            // only choice that receives the activity.
            if (SettingValueChecker.INSTANCE.isEnabledType1()) {
                ImLog.logInfo(Companion.getTag(), "hit activity banner window");
                baseBannerWindow = new DecorBannerWindow();
            } else if (SettingValueChecker.INSTANCE.isEnabledType2()) {
                ImLog.logInfo(Companion.getTag(), "hit dialog banner window");
                baseBannerWindow = new DialogBanner();
            } else {
                ImLog.logInfo(Companion.getTag(), "hit notification banner window");
                baseBannerWindow = new BannerNotificationPresenter(activity);
            }
            return baseBannerWindow;
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Returns whatever ActivityStack reports as the top activity, which may be null; each
         * caller then returns null instead of building a banner.
         */
        private final Activity getCurrentActivity() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24326);
            if (result.isSupported) {
                return (Activity) result.result;
            }
            return ActivityStack.INSTANCE.getTopActivity();
        }

        public final String getTag() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24329);
            if (result.isSupported) {
                return (String) result.result;
            }
            return InnerImPushManager.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final BaseBannerWindow showBanner(Activity activity, BannerManager bannerManager, BannerData bannerData) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, bannerManager, bannerData}, this, changeQuickRedirect, false, 24323);
            if (result.isSupported) {
                return (BaseBannerWindow) result.result;
            }
            // The window must be bound to the manager before show so that it displays with that
            // manager's view and settings.
            BaseBannerWindow bannerWindow = BannerWindowFactory.INSTANCE.getBannerWindow(activity);
            bannerWindow.bind(bannerManager);
            bannerWindow.show(bannerData);
            return bannerWindow;
        }

        /**
         * Uses the task's dataSource as the manager and shows its data only when that data is
         * non-null. The listener is set and the window is returned even when nothing was shown. It
         * returns null only when there is no current activity, and each step that passes is
         * logged.
         */
        public final BaseBannerWindow showNewBanner(NoticeTask noticeTask, BaseBannerWindow.BannerListener listener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask, listener}, this, changeQuickRedirect, false, 24327);
            if (result.isSupported) {
                return (BaseBannerWindow) result.result;
            }
            ImLog.logInfo(getTag(), "showNewBanner start");
            Activity activity = getCurrentActivity();
            if (activity == null) {
                return null;
            }
            ImLog.logInfo(getTag(), "showNewBanner activity true");
            BannerManager bannerManager = noticeTask.dataSource;
            ImLog.logInfo(getTag(), "showNewBanner innerPushWindowConfig true");
            // The window type is chosen for the activity found on the stack, not for one passed in
            // by the caller.
            BaseBannerWindow bannerWindow = BannerWindowFactory.INSTANCE.getBannerWindow(activity);
            ImLog.logInfo(getTag(), "showNewBanner getBannerWindow true");
            bannerWindow.bind(bannerManager);
            BannerData bannerContent = bannerManager.data;
            if (bannerContent != null) {
                ImLog.logInfo(getTag(), "showNewBanner bannerContent true");
                bannerWindow.show(bannerContent);
            }
            // The listener is attached after show, so it is not yet set while show runs.
            bannerWindow.setWindow(listener);
            return bannerWindow;
        }

        /**
         * Gives notice banners a fixed duration of 5000, the NotificationBannerView2 view and the
         * constant label "notice_banner_tag". bannerData is stored as given without any check.
         */
        public final BannerManager createNoticeBannerManager(BannerData bannerData) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bannerData}, this, changeQuickRedirect, false, 24331);
            if (result.isSupported) {
                return (BannerManager) result.result;
            }
            Activity activity = getCurrentActivity();
            if (activity == null) {
                return null;
            }
            BannerManager bannerManager = new BannerManager();
            bannerManager.data = bannerData;
            bannerManager.duration = 5000;
            bannerManager.setBannerView(new NotificationBannerView2(activity, null, 0, 6, null));
            bannerManager.setBannerText("notice_banner_tag");
            return bannerManager;
        }

        /**
         * Unlike the notice variant, this leaves duration unset and takes its label text from the
         * caller's tag.
         */
        public final BannerManager createPushBannerManager(BannerData bannerData, String tag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bannerData, tag}, this, changeQuickRedirect, false, 24328);
            if (result.isSupported) {
                return (BannerManager) result.result;
            }
            Activity activity = getCurrentActivity();
            if (activity == null) {
                return null;
            }
            BannerManager bannerManager = new BannerManager();
            bannerManager.data = bannerData;
            bannerManager.setBannerView(new PushBannerView(activity, null, 0, 6, null));
            bannerManager.setBannerText(tag);
            return bannerManager;
        }

        /**
         * Uses the caller's activity instead of looking one up, so it never returns null for want
         * of an activity. The manager made by the factory keeps its empty BannerData, and the
         * NotificationContent built here is what gets shown.
         */
        public final BaseBannerWindow showInnerPushBanner(Activity activity, int i, InnerPushNotificationModel model) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Integer(i), model}, this, changeQuickRedirect, false, 24330);
            if (result.isSupported) {
                return (BaseBannerWindow) result.result;
            }
            BannerManager bannerManager = BannerWindowFactory.INSTANCE.createInnerPushBannerManager(activity);
            // Only i and the model's title, content, iconUrl and openUrl are copied from the inputs
            // (the banner's content holds no log extra). Every other field keeps its default.
            NotificationContent bannerData = new NotificationContent(i, null, null, null, null, null, null, model.iconUrl, null, model.title, null, model.content, null, model.openUrl, null, null, false, null, 0, null, "", null, "", "", 0, null, null, null, false, false, null, false, null);
            ImLog.logInfo(getTag(), "show inner push banner");
            return showBanner(activity, bannerManager, bannerData);
        }
    }
}
