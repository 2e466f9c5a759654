/*
 * Shows the latest in-app push as a banner view pinned to the top of a container obtained from
 * ImConfig2, just below the status bar. show() stores the push in currentMessage and either
 * rebinds the banner already up or builds, animates in and attaches a new one, then restarts a
 * five-second hideTimer whose finish dismisses it. Gestures on the banner reach ActionListener,
 * which dismisses, extends the countdown, opens the reply fragment or enters the conversation.
 * Dismissal clears bannerShown at once but detaches the view only when the exit animation reports
 * back through DismissCallback. Each method first returns early when PatchProxy reports
 * isSupported, using its result.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.statusbar.StatusBarUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerView;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BaseBannerWindow;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.PushVibrator;
import com.ss.android.ugc.aweme.im.service.IMService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 通知栏UI. 代表一次 Push 的显示过程.
 */
public final class BannerNotificationPresenter extends BaseBannerWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Set by every accepted show(); trackers, the reply fragment and conversation entry all read
     * it when they run, so a newer push replaces what they act on.
     */
    public NotificationContent currentMessage;
    /**
     * True from the moment a banner view is created until its exit animation starts or
     * removeBannerView runs, so a push during the exit animation builds a fresh view.
     */
    public boolean bannerShown;
    /**
     * Fetched again from ImConfig2.getContainer on every show(); when it is null a new banner is
     * still built and marked shown but never attached.
     */
    public ViewGroup container;
    /**
     * The banner this presenter currently owns; DismissCallback compares its captured view against
     * this field to tell whether a newer banner has replaced it.
     */
    public NotificationBannerView2 bannerView;
    public final Activity activity;
    /**
     * Counts 5000 ms in 50 ms ticks and does nothing per tick; show() and the slide-down gesture
     * restart it, so the banner hides five seconds after the latest of these, while the reply and
     * text-click gestures cancel it.
     */
    public final CountDownTimer hideTimer;

    public BannerNotificationPresenter(Activity activity) {
        this.activity = activity;
        this.hideTimer = new CountDownTimer(5000L, 50L) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24519).isSupported) {
                    return;
                }
                // On timeout the banner is dismissed with default arguments, then the same
                // follow-up step as a slide-up runs through access$handleTimerFinish.
                BaseBannerWindow.dismiss$default(BannerNotificationPresenter.this, false, null, 3, null);
                BannerNotificationPresenter.access$handleTimerFinish(BannerNotificationPresenter.this);
            }
        };
    }

    /**
     * Detaches the banner at once, with no exit animation, and clears bannerShown and bannerView;
     * when no view is held it does nothing, so bannerShown is left as it was.
     */
    private final void removeBannerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24535).isSupported) {
            return;
        }
        if (this.bannerView != null) {
            ViewGroup container = this.container;
            if (container != null) {
                container.removeView(this.bannerView);
            }
            this.bannerShown = false;
            this.bannerView = null;
        }
    }

    private final void showBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24531).isSupported) {
            return;
        }
        NotificationContent message = currentMessage;
        if (message != null && message.getType() == 4) {
            IMService2 imService = ImSdkCore.getInstance().getService();
            if (imService != null) {
                imService.getLiveProxy();
            }
        }
    }

    @Override
    public void addView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24527).isSupported) {
            return;
        }

    }

    @Override
    public void removeView(ViewGroup group) {

    }

    /**
     * Only a current push of type 4 reports dismissible; any other type, or no push yet, gives
     * false.
     */
    @Override
    public boolean isDismissible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24526);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        NotificationContent message = currentMessage;
        if (message != null && message.getType() == 4) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isShowing() {
        return this.bannerShown;
    }

    @Override
    public void dismiss(boolean animated, Function0<Unit> callback) {
        if (PatchProxy.proxy(new Object[]{new Byte(animated ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, 24525).isSupported) {
            return;
        }
        if (!this.bannerShown) {
            return;
        }
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            // Removing the view waits for the exit animation: DismissCallback removes it, then
            // runs callback. bannerShown is cleared now so a new push builds its own view.
            bannerView.animateOut(new DismissCallback(callback));
            this.bannerShown = false;
        }
        this.hideTimer.cancel();
    }

    /**
     * Needs a FragmentActivity and a current push, otherwise nothing happens; the banner is
     * removed immediately rather than animated, and origin is handed to the reply fragment along
     * with the push.
     */
    private final void showActionDialog(Activity activity, String origin) {
        if (PatchProxy.proxy(new Object[]{activity, origin}, this, changeQuickRedirect, false, 24534).isSupported) {
            return;
        }
        if ((activity instanceof FragmentActivity) && currentMessage != null) {
            removeBannerView();
            PushReplyFragment.Companion navigator = PushReplyFragment.Companion;
            FragmentActivity activity2 = (FragmentActivity) activity;
            NotificationContent message = this.currentMessage;
            navigator.show(activity2, message, origin);
        }
    }

    /**
     * Every event name, including slide_up and the click names, is sent to reportShow with the
     * current push as its subject.
     */
    private final void trackEvent(String origin) {
        if (PatchProxy.proxy(new Object[]{origin}, this, changeQuickRedirect, false, 24532).isSupported) {
            return;
        }
        InnerPushReporter.INSTANCE.reportShow(currentMessage, origin);
    }

    /**
     * Used only by the slide-down gesture, passing the action name to reportSlideDown.
     */
    private final void trackAction(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 24522).isSupported) {
            return;
        }
        InnerPushReporter.INSTANCE.reportSlideDown(currentMessage, action);
    }

    @Override
    public void show(BannerData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 24524).isSupported) {
            return;
        }
        if (PushReplyFragment.Companion.isShowingState()) {
            return;
        }
        if (!(data instanceof NotificationContent)) {
            return;
        }
        currentMessage = (NotificationContent) data;

        ViewGroup _container = ImConfig2.getContainer(activity, null);
        container = _container;
        this.hideTimer.cancel();
        this.hideTimer.start();
        // With a banner already up, the same view is rebound to the new push without another enter
        // animation; e.g. a second push two seconds after the first swaps the content and the
        // countdown starts again from five seconds.
        if (this.bannerShown) {
            if (this.bannerView != null) {
                BannerView banner = this.bannerView;
                NotificationContent message = this.currentMessage;
                banner.bindPush(message);
            }
        } else {
            this.bannerShown = true;
            NotificationBannerView2 banner = new NotificationBannerView2(this.activity, null, 0, 6, null);
            NotificationContent message = this.currentMessage;
            banner.bindPush(message);
            banner.animateIn();
            banner.setActionListener(new ActionListener());
            this.bannerView = banner;
            // Full width (-1 is MATCH_PARENT) and content height (-2 is WRAP_CONTENT), with top
            // gravity and a top margin equal to the status bar height so the banner sits just
            // below it.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = StatusBarUtils.getStatusBarHeight(this.activity);
            // bannerShown is already true here, so without a container the unattached banner still
            // counts as showing until it is dismissed.
            if (_container != null) {
                _container.addView(this.bannerView, layoutParams);
            }
        }
        // Vibration and the show report happen for every accepted push, whether it rebound the
        // existing view or built a new one.
        PushVibrator.INSTANCE.onPushReceived(data);
        this.trackEvent("show");
    }

    /**
     * Static bridges through which the inner classes reach private members; access$hideBanner runs
     * removeBannerView and access$handleTimerFinish runs showBanner.
     */
    public static final void access$hideBanner(BannerNotificationPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 24533).isSupported) {
            return;
        }
        presenter.removeBannerView();
    }

    public static final void access$handleTimerFinish(BannerNotificationPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 24529).isSupported) {
            return;
        }
        presenter.showBanner();
    }

    public static final void access$showActionDialog(BannerNotificationPresenter presenter, Activity activity, String origin) {
        if (PatchProxy.proxy(new Object[]{presenter, activity, origin}, null, changeQuickRedirect, true, 24530).isSupported) {
            return;
        }
        presenter.showActionDialog(activity, origin);
    }

    public static final void access$trackEvent(BannerNotificationPresenter presenter, String event) {
        if (PatchProxy.proxy(new Object[]{presenter, event}, null, changeQuickRedirect, true, 24528).isSupported) {
            return;
        }
        presenter.trackEvent(event);
    }

    public static final void access$trackAction(BannerNotificationPresenter presenter, String action) {
        if (PatchProxy.proxy(new Object[]{presenter, action}, null, changeQuickRedirect, true, 24523).isSupported) {
            return;
        }
        presenter.trackAction(action);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Completion handed to animateOut; departingView is captured when dismiss constructs this
     * object, which is the banner being animated out.
     */
    final class DismissCallback extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Function0<Unit> callback;
        private final View departingView = BannerNotificationPresenter.this.bannerView;

        DismissCallback(Function0<Unit> callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            onDismissed();
            return Unit.INSTANCE;
        }

        public final void onDismissed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24518).isSupported) {
                return;
            }
            // Example: push A shows view A, dismiss starts animating A and clears bannerShown,
            // push B then builds view B as bannerView; when A finishes, departingView differs from
            // bannerView, so only A is taken off its parent and B's fields stay intact.
            if (departingView == BannerNotificationPresenter.this.bannerView) {
                BannerNotificationPresenter.access$hideBanner(BannerNotificationPresenter.this);
            } else if (departingView != null && departingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) departingView.getParent()).removeView(departingView);
            }
            // The caller's callback runs only after the departing view has been detached, so
            // EnterConversationCallback opens the conversation once the banner is gone.
            Function0 next = callback;
            if (next != null) {
                next.invoke();
            }
        }
    }

    /**
     * Receives gesture codes from the banner as a boxed Number, unboxes them to int and maps each
     * to dismissal, timer changes, the reply fragment or conversation entry.
     */
    final class ActionListener extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ActionListener() {
            super(1);
        }

        @Override
        public Object invoke(Object action) {
            invoke(((Number) action).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int action) {
            if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 24521).isSupported) {
                return;
            }
            // Codes 0 and 8 go to the dismissal path in the else branch; 3, 4, 6 and 7 are handled
            // by the switch, and any other code is ignored.
            if (action != 0 && action != 8) {
                switch (action) {
                    case 3:
                        // Slide up: dismiss with defaults, report slide_up, then run the same step
                        // as the timer finishing.
                        BaseBannerWindow.dismiss$default(BannerNotificationPresenter.this, false, null, 3, null);
                        BannerNotificationPresenter.access$trackEvent(BannerNotificationPresenter.this, "slide_up");
                        BannerNotificationPresenter.access$handleTimerFinish(BannerNotificationPresenter.this);
                        break;
                    case 4:
                        // Slide down restarts the countdown so the banner stays up for another
                        // five seconds from this gesture.
                        BannerNotificationPresenter.this.hideTimer.cancel();
                        BannerNotificationPresenter.this.hideTimer.start();
                        BannerNotificationPresenter.access$trackEvent(BannerNotificationPresenter.this, "slide_down");
                        BannerNotificationPresenter.access$trackAction(BannerNotificationPresenter.this, "show");
                        break;
                    default:
                        switch (action) {
                            case 6:
                                BannerNotificationPresenter.access$trackEvent(BannerNotificationPresenter.this, "click_text");
                                // The timer is cancelled here because showActionDialog removes the
                                // banner through removeBannerView, which, unlike dismiss, does not
                                // cancel it.
                                BannerNotificationPresenter.this.hideTimer.cancel();
                                BannerNotificationPresenter.access$showActionDialog(BannerNotificationPresenter.this, BannerNotificationPresenter.this.activity, "click_reply");
                                break;
                            case 7:
                                BannerNotificationPresenter.access$trackEvent(BannerNotificationPresenter.this, "click_text");
                                BannerNotificationPresenter.this.hideTimer.cancel();
                                // Enters the conversation at once, passing 7 as the action,
                                // without dismissing the banner; the case then falls into default
                                // and returns.
                                NotificationContent currentMessage = BannerNotificationPresenter.this.currentMessage;
                                if (currentMessage != null) {
                                    currentMessage.enterCurrentConversation(BannerNotificationPresenter.this.activity, action);
                                }
                            default:
                                return;
                        }
                }
            } else {
                // The conversation is entered by the dismissal callback rather than here, so it
                // happens after the exit animation, and only if a banner was showing when dismiss
                // ran.
                EnterConversationCallback onDismissed = new EnterConversationCallback(action);
                BaseBannerWindow bannerNotificationPresenter2 = BannerNotificationPresenter.this;
                BaseBannerWindow.dismiss$default(bannerNotificationPresenter2, false, onDismissed, 1, null);
            }
        }
    }

    /**
     * Carries the gesture code, 0 or 8, through to enterCurrentConversation.
     */
    final class EnterConversationCallback extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int action;

        EnterConversationCallback(int action) {
            super(0);
            this.action = action;
        }

        @Override
        public Object invoke() {
            enterConversation();
            return Unit.INSTANCE;
        }

        public final void enterConversation() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24520).isSupported) {
                return;
            }
            // currentMessage is read when the callback fires, so a push that arrived during the
            // exit animation is the one entered; the click report is sent even when there is no
            // push.
            NotificationContent message = BannerNotificationPresenter.this.currentMessage;
            if (message != null) {
                message.enterCurrentConversation(BannerNotificationPresenter.this.activity, action);
            }
            BannerNotificationPresenter.access$trackEvent(BannerNotificationPresenter.this, "click");
        }
    }
}
