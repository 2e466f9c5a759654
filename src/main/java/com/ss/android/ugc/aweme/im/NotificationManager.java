/*
 * Decides when in-app IM notifications are shown, hidden or cleared as activities resume and
 * pause, and stores the push switches and the splash flag that callers read back. The lifecycle
 * callbacks record the current activity in a weak reference. They then run page checks, which
 * match the activity by type, by local class name or by the half chat state, before calling the IM
 * service. State set from outside steers those checks: recordHalfChatFragmentStatus stores the
 * half chat status and activity, and handleSystemCamera raises a flag that blocks showing while
 * the camera is open. mIsAggregated carries a decision made on pause into the next show. Delayed
 * shows run as bolts continuations on the UI thread.
 */
package com.ss.android.ugc.aweme.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatSettings;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity;
import com.ss.android.ugc.aweme.im.sdk.module.box.MessageBoxListActivity;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketReceiveActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.im.service.widget.WidgetContainer;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NotificationManager implements INotificationManager {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Recorded by recordHalfChatFragmentStatus and held weakly so a finished activity can be
     * collected. The half chat checks compare it to their argument by identity.
     */
    public WeakReference<Activity> halfChatActivity;
    public boolean hasInit;
    public boolean mAwesomeSplashShowing;
    /**
     * Points to the resumed activity, and is replaced by an empty reference on pause, so
     * getCurrentActivity yields null between a pause and the next resume.
     */
    public WeakReference<Activity> mCurrentActivity;
    /**
     * Last status passed to recordHalfChatFragmentStatus. isInHalfChatRoom treats any non-zero
     * value as being in the room, and isHalfChatCurrentActivity treats 2 as current whatever the
     * activity.
     */
    public int mHalfChatRoomStatus;
    public boolean mImInnerPushOpen;
    public boolean mImPublishPushOpen;
    public boolean mImPushOpen;
    /**
     * Set on pause when messages are queued and the paused page is a notice page. It is passed to
     * showIMNotification on the next show from resume or from showNotification, then cleared.
     */
    public boolean mIsAggregated;
    /**
     * While true, the next onActivityResumed only clears it and skips all notification handling.
     */
    public boolean mIsColdStart;
    public boolean mLiveInnerPushOpen;
    public boolean mNoticeInAppPushOpen;
    /**
     * True from handleSystemCamera(true) until the delayed continuation after
     * handleSystemCamera(false) runs. onActivityResumed shows nothing while it is set.
     */
    public boolean mStartSystemCamera;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads through the weak reference. The result is null when no activity was recorded, when the
     * last event was a pause, or when the activity was collected.
     */
    @Override
    public final Activity getCurrentActivity() {
        Activity activity;
        Object obj = null;
        // When the patch proxy reports the call as supported, its result is returned and the body
        // is skipped. The same guard opens many methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9401);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        if (this.mCurrentActivity != null) {
            activity = this.mCurrentActivity.get();
        } else {
            activity = null;
        }
        if (activity != null) {
            obj = activity;
        }
        return (Activity) obj;
    }

    /**
     * Returns the flag stored by setAwesomeSplashShow. The notification logic in this class never
     * reads it.
     */
    @Override
    public final boolean isAwesomeSplashShow() {
        return this.mAwesomeSplashShowing;
    }

    @Override
    public final boolean isImInnerPushOpen() {
        return this.mImInnerPushOpen;
    }

    @Override
    public final boolean isImPublishPushOpen() {
        return this.mImPublishPushOpen;
    }

    @Override
    public final boolean isImPushOpen() {
        return this.mImPushOpen;
    }

    @Override
    public final boolean isLiveInnerPushOpen() {
        return false;
    }

    @Override
    public final boolean isNoticeInAppPushOpen() {
        return this.mNoticeInAppPushOpen;
    }

    @Override
    public final boolean isSettingsHasInit() {
        return this.hasInit;
    }

    /**
     * Clears through the IM service without resetting mIsAggregated, unlike the clearing paths in
     * the lifecycle callbacks.
     */
    @Override
    public final void clearIMInnerNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9397).isSupported) {
            return;
        }
        IMServiceLocator.getService().clearIMNotification();
    }

    /**
     * Compares against a fully qualified name. getLocalClassName yields the full name only for
     * classes outside the app's package, so only such an activity can match. A null activity gives
     * a null name, and TextUtils.equals then returns false.
     */
    @Override
    public final boolean isInAvCallActivity(Activity activity) {
        String localClassName;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9402);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        return TextUtils.equals(localClassName, "com.rocket.android.rtc.ui.AVCallActivity");
    }

    @Override
    public final boolean isInAvPublishPage(Activity activity) {
        return false;
    }

    @Override
    public final boolean isInDiscoverSearch(Activity activity) {
        return false;
    }

    /**
     * True when the local class name is the half chat room activity, or when the argument is the
     * very instance recorded by recordHalfChatFragmentStatus. With nothing recorded, a null
     * argument also matches, because both sides compare as null.
     */
    @Override
    public final boolean isInHalfChatActivity(Activity activity) {
        String localClassName;
        Object obj;
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9408);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        if (!TextUtils.equals(localClassName, "im.sdk.chat.HalfChatRoomActivity")) {
            if (this.halfChatActivity != null) {
                obj = this.halfChatActivity.get();
            } else {
                obj = null;
            }
            if (!Intrinsics.areEqual(obj, activity)) {
                matched = false;
            }
        }
        return matched;
    }

    /**
     * The argument is not consulted: the answer comes from the activity CurrentActivityTracker
     * reports as current.
     */
    @Override
    public final boolean isInHalfChatRoom(Activity activity) {
        Object obj;
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9413);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        StringBuilder builder = new StringBuilder().append("isInHalfChatRoom ");
        Activity currentActivity = CurrentActivityTracker.INSTANCE.getCurrentActivity();
        Fragment fragment = null;
        // Only a FragmentActivity has a support fragment manager to search. Any other current
        // activity falls through to the status check.
        if (!(currentActivity instanceof FragmentActivity)) {
            currentActivity = null;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragment = supportFragmentManager.findFragmentByTag("half_chat_dialog_fragment");
            }
        }
        builder.append(fragment).append("  ").append(this.mHalfChatRoomStatus).toString();
        Activity currentActivity2 = CurrentActivityTracker.INSTANCE.getCurrentActivity();
        if (!(currentActivity2 instanceof FragmentActivity)) {
            currentActivity2 = null;
        }
        FragmentActivity fragmentActivity2 = (FragmentActivity) currentActivity2;
        if (fragmentActivity2 != null) {
            FragmentManager supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
            if (supportFragmentManager2 != null) {
                obj = supportFragmentManager2.findFragmentByTag("half_chat_dialog_fragment");
            } else {
                obj = null;
            }
            // A fragment tagged "half_chat_dialog_fragment" in the current activity counts as
            // being in the room whatever the recorded status is.
            if (obj != null) {
                return matched;
            }
        }
        // Without that fragment the recorded status decides: 0 means not in the room, while any
        // other value, e.g. 1 or 2, means in it.
        if (this.mHalfChatRoomStatus == 0) {
            matched = false;
        }
        return matched;
    }

    /**
     * Matches any of four live page local class names. A null activity yields a null name and so
     * matches none of them.
     */
    @Override
    public final boolean isInLive(Activity activity) {
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9407);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str = null;
        if (!TextUtils.equals(activity != null ? activity.getLocalClassName() : null, "live.LivePlayActivity")) {
            if (!TextUtils.equals(activity != null ? activity.getLocalClassName() : null, "live.LiveBroadcastActivity")) {
                if (!TextUtils.equals(activity != null ? activity.getLocalClassName() : null, "live.LiveShortVideoActivity")) {
                    if (activity != null) {
                        str = activity.getLocalClassName();
                    }
                    if (!TextUtils.equals(str, "detail.ui.LiveDetailActivity")) {
                        matched = false;
                    }
                }
            }
        }
        return matched;
    }

    /**
     * Matches the live feed page by its package-relative local class name.
     */
    @Override
    public final boolean isInLiveFeed(Activity activity) {
        String localClassName;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9404);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        return TextUtils.equals(localClassName, "live.LiveFeedActivity");
    }

    /**
     * Matches by type, so subclasses of the media choose and preview activities also count.
     */
    @Override
    public final boolean isInMediaChoose(Activity activity) {
        String localClassName;
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9394);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        StringBuilder builder = new StringBuilder().append("isInMediaChoose ");
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        builder.append(localClassName).append("  ").append(this.mHalfChatRoomStatus).toString();
        if (!(activity instanceof MediaChooseActivity)) {
            if (!(activity instanceof MediaPreviewActivity)) {
                matched = false;
            }
        }
        return matched;
    }

    @Override
    public final boolean isInMessageBox(Activity activity) {
        return activity instanceof MessageBoxListActivity;
    }

    /**
     * Matches the story record page by its package-relative local class name.
     */
    @Override
    public final boolean isInMessageShooting(Activity activity) {
        String localClassName;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9409);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        return TextUtils.equals(localClassName, "story.shootvideo.record.StoryRecordActivity");
    }

    /**
     * Besides the session list, the chat room and red packet send activities match by type,
     * subclasses included.
     */
    @Override
    public final boolean isInMessageTabOrChatRoom(Activity activity) {
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9420);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The 消息 tab's chat list is the SaaS one, which the name of the older list does not match.
        if (!TextUtils.equals(activity != null ? activity.getLocalClassName() : null, "com.ss.android.ugc.aweme.im.sdk.module.session.SessionListActivity") && !(activity instanceof SessionListActivity)) {
            if (!(activity instanceof ChatRoomActivity)) {
                if (!(activity instanceof RedPacketSendActivity)) {
                    matched = false;
                }
            }
        }
        return matched;
    }

    /**
     * Either of two mini app page local class names counts.
     */
    @Override
    public final boolean isInMiniApp(Activity activity) {
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9416);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String str = null;
        if (!TextUtils.equals(activity != null ? activity.getLocalClassName() : null, "miniapp.views.MiniAppListH5Activity")) {
            if (activity != null) {
                str = activity.getLocalClassName();
            }
            if (!TextUtils.equals(str, "miniapp.RecentlyUsedMicroAppActivity")) {
                matched = false;
            }
        }
        return matched;
    }

    /**
     * A null activity returns false before the name lookup.
     */
    @Override
    public final boolean isInMvChoosePhoto(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9421);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (activity == null) {
            return false;
        }
        return TextUtils.equals(activity.getLocalClassName(), "shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity");
    }

    @Override
    public final boolean isInNearbyTab(Activity activity) {
        return false;
    }

    /**
     * Delegates to isInAvPublishPage, which in this class returns false for every activity, so
     * without a patch this is false too.
     */
    @Override
    public final boolean isInPublishPage(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9415);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isInAvPublishPage(activity)) {
            return true;
        }
        return false;
    }

    /**
     * Matches either red packet activity by type, subclasses included.
     */
    @Override
    public final boolean isInRedPacket(Activity activity) {
        boolean matched = false;
        if (activity == null) {
            return false;
        }
        if ((activity instanceof RedPacketSendActivity) || (activity instanceof RedPacketReceiveActivity)) {
            matched = true;
        }
        return matched;
    }

    /**
     * A notice page is a live page, a publish page, or the half chat room or activity.
     * onActivityPaused keeps a queued notification aggregated only when leaving such a page.
     */
    private final boolean inNoticePage(Activity activity) {
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9414);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!isInLive(activity) && !isInPublishPage(activity) && !isInHalfChatRoom(activity) && !isInHalfChatActivity(activity)) {
            matched = false;
        }
        return matched;
    }

    /**
     * With the setting off, the result is always true. onActivityResumed shows a notification only
     * when this returns true.
     */
    private final boolean inHalfChatScene(Activity activity) {
        boolean inScene = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9418);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With the half chat setting on, media picking or shooting over the half chat room blocks notifications
        if (ImHalfChatSettings.instance.isEnabled() && (!ImHalfChatSettings.instance.isEnabled() || isInHalfChatRoom(activity)
                && (!isInHalfChatRoom(activity) || isInMediaChoose(activity) || isInMessageShooting(activity)))) {
            inScene = false;
        }
        return inScene;
    }

    /**
     * Like isHalfChatActivity, but status 2 alone also makes it true. For example, status 2 with
     * an unrelated activity returns true, while status 1 with that activity returns false.
     */
    private final boolean isHalfChatCurrentActivity(Activity activity) {
        String localClassName;
        Object obj;
        boolean matched = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9412);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String message = "isHalfChatCurrentActivity   " + this.mHalfChatRoomStatus;
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        if (!TextUtils.equals(localClassName, "im.sdk.chat.HalfChatRoomActivity") && this.mHalfChatRoomStatus != 2) {
            if (this.halfChatActivity != null) {
                obj = this.halfChatActivity.get();
            } else {
                obj = null;
            }
            if (!Intrinsics.areEqual(obj, activity)) {
                matched = false;
            }
        }
        return matched;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9406).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("onActivityPaused:").append(activity).append(" ActivityStack.getTopActivity()  ");
        Activity topActivity = ActivityStack.getTopActivity();
        String str = null;
        builder.append(topActivity != null ? topActivity.getLocalClassName() : null).toString();
        // The reference is replaced with an empty one rather than null; getCurrentActivity handles
        // both.
        this.mCurrentActivity = new WeakReference<>((Activity) null);
        if (!IMServiceLocator.getService().isNotificationMessageQueueEmpty()) {
            // Leaving a notice page while messages are queued marks them aggregated and returns
            // without hiding. The next show passes that flag on.
            if (inNoticePage(activity)) {
                this.mIsAggregated = true;
                StringBuilder builder2 = new StringBuilder().append("mIsAggregated  ");
                if (activity != null) {
                    str = activity.getLocalClassName();
                }
                builder2.append(str).toString();
                return;
            }
        }
        // Any other pause, including one with an empty queue, resets aggregation and hides the
        // notification.
        this.mIsAggregated = false;
        IMServiceLocator.getService().hideIMNotification();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9405).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("onActivityResumed  mIsColdStart: ").append(this.mIsColdStart).append(" activity: ");
        String str = null;
        if (activity != null) {
            str = activity.getLocalClassName();
        }
        builder.append(str).toString();
        // Recorded before any check, so getCurrentActivity sees the resumed page even when nothing
        // is shown.
        this.mCurrentActivity = new WeakReference<>(activity);
        // While the cold start flag is set, this resume only clears it and leaves queued messages
        // unshown.
        if (this.mIsColdStart) {
            this.mIsColdStart = false;
        } else if (!IMService.inst().isNotificationMessageQueueEmpty()) {
            // Nothing happens while the user is in the half chat room and either it is the current
            // activity or HalfChatHelper asks to suppress notifications.
            if (!isInHalfChatRoom(activity) || !(isHalfChatCurrentActivity(activity) || HalfChatHelper.INSTANCE.shouldSuppressNotification())) {
                // In a mini app, the message tab or a chat room, the queued notification is
                // cleared instead of shown and aggregation is reset.
                if (!isInMiniApp(activity) && !isInMessageTabOrChatRoom(activity)) {
                    // Showing also needs no publish or live page, no open system camera and a true
                    // inHalfChatScene. Otherwise the queue and mIsAggregated stay as they are for
                    // a later resume.
                    if (!isInPublishPage(activity) && !isInLive(activity) && !this.mStartSystemCamera && inHalfChatScene(activity)) {
                        IMServiceLocator.getService().showIMNotification(this.mIsAggregated);
                        this.mIsAggregated = false;
                    }
                } else {
                    IMServiceLocator.getService().clearIMNotification();
                    this.mIsAggregated = false;
                }
            }
        }
    }

    /**
     * Apart from the mini app and message tab check, no page checks run here. A queue that still
     * holds messages, e.g. two pending ones, passes true as the aggregation flag, and an empty one
     * passes false.
     */
    @Override
    public final void onHalfChatOnPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 9399).isSupported) {
            return;
        }
        new StringBuilder().append("onHalfChatOnPaused  ").append(CurrentActivityTracker.INSTANCE.getCurrentActivity()).toString();
        if (isInMiniApp(activity) || isInMessageTabOrChatRoom(activity)) {
            IMServiceLocator.getService().clearIMNotification();
            this.mIsAggregated = false;
            return;
        }
        IMServiceLocator.getService().showIMNotification(!IMServiceLocator.getService().isNotificationMessageQueueEmpty());
        this.mIsAggregated = false;
    }

    @Override
    public final void onHalfChatOnResumed(Activity activity) {
    }

    /**
     * Both values are stored together, and a later call overwrites both, so only the most recent
     * half chat activity is remembered.
     */
    @Override
    public final void recordHalfChatFragmentStatus(int status, Activity activity) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status), activity}, this, changeQuickRedirect, false, 9395).isSupported) {
            return;
        }
        this.mHalfChatRoomStatus = status;
        this.halfChatActivity = new WeakReference<>(activity);
    }

    @Override
    public final void setAwesomeSplashShow(boolean showing) {
        this.mAwesomeSplashShowing = showing;
    }

    /**
     * Only the value 1 turns the switch on; null, 0, 2 or any other value turns it off. The
     * setters below apply the same rule to their own flags.
     */
    @Override
    public final void setImInnerPushOpen(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 9417).isSupported) {
            boolean open = true;
            if (num == null || num.intValue() != 1) {
                open = false;
            }
            this.mImInnerPushOpen = open;
        }
    }

    @Override
    public final void setImPublishPushOpen(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 9410).isSupported) {
            boolean open = true;
            if (num == null || num.intValue() != 1) {
                open = false;
            }
            this.mImPublishPushOpen = open;
        }
    }

    @Override
    public final void setImPushOpen(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 9422).isSupported) {
            boolean open = true;
            if (num == null || num.intValue() != 1) {
                open = false;
            }
            this.mImPushOpen = open;
        }
    }

    @Override
    public final void setLiveInnerPushOpen(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 9403).isSupported) {
            boolean open = true;
            if (num == null || num.intValue() != 1) {
                open = false;
            }
            this.mLiveInnerPushOpen = open;
        }
    }

    @Override
    public final void setNoticeInAppPushOpen(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 9396).isSupported) {
            boolean open = true;
            if (num == null || num.intValue() != 1) {
                open = false;
            }
            this.mNoticeInAppPushOpen = open;
        }
    }

    /**
     * Schedules a show on the UI thread after the given milliseconds. The aggregation flag is read
     * when the continuation runs, not when it is scheduled.
     */
    @Override
    public final void showNotification(long delay) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(delay)}, this, changeQuickRedirect, false, 9411).isSupported) {
            return;
        }
        Task.delay(delay).continueWith(new ShowNotificationContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void tabChangeToNotification() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9400).isSupported) {
            IMServiceLocator.getService().tabChangeToNotification();
        }
    }

    /**
     * Picks the view a notification attaches to: a WidgetContainer's container view, else the
     * decor view of the first visible dialog fragment's window, else the activity's window decor
     * view. A null activity gives null.
     */
    @Override
    public final ViewGroup getCurrentDecorView(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        View view;
        Object obj;
        ViewGroup viewGroup;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, onDismissListener}, this, changeQuickRedirect, false, 9419);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        if (activity == null) {
            return null;
        }
        if (!(activity instanceof WidgetContainer)) {
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                Iterator<Fragment> iterator = fragmentActivity.getSupportFragmentManager().getFragments().iterator();
                // Prefer the window of the first visible dialog fragment
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    // Fragments are scanned in the manager's list order. Invisible and non-dialog
                    // fragments are skipped, and the loop ends with null if none qualifies.
                    if (obj instanceof DialogFragment && ((Fragment) obj).isVisible()) {
                        break;
                    }
                }
                Fragment fragment = (Fragment) obj;
                if (fragment != null) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null) {
                        // Setting this replaces the dialog's existing dismiss listener. The
                        // wrapper forwards to the caller's listener and then dismisses the
                        // fragment, so closing the dialog also removes its fragment.
                        dialog.setOnDismissListener(new FragmentDismissListener(fragment, onDismissListener));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            view = window.getDecorView();
                        } else {
                            view = null;
                        }
                        // A dialog without a window or decor view falls through to the activity's
                        // decor view, though the dismiss listener stays installed.
                        if (view != null) {
                            return (ViewGroup) view;
                        }
                    }
                }
                View decorView = fragmentActivity.getWindow().getDecorView();
                viewGroup = (ViewGroup) decorView;
            } else {
                View decorView2 = activity.getWindow().getDecorView();
                viewGroup = (ViewGroup) decorView2;
            }
            return viewGroup;
        }
        return ((WidgetContainer) activity).getContainerView();
    }

    /**
     * Runs after showNotification's delay and holds the manager until it runs.
     */
    public static final class ShowNotificationContinuation implements Continuation<Void, Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NotificationManager manager;

        public ShowNotificationContinuation(NotificationManager notificationManager) {
            this.manager = notificationManager;
        }

        @Override
        public final Object then(Task<Void> task) {
            showPendingNotification(task);
            return Unit.INSTANCE;
        }

        public final void showPendingNotification(Task<Void> task) {
            if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9393).isSupported) {
                // Shows with the aggregation flag current at run time, then clears it, as the
                // resume path does.
                IMServiceLocator.getService().showIMNotification(this.manager.mIsAggregated);
                this.manager.mIsAggregated = false;
            }
        }
    }

    /**
     * Runs 500 ms after the camera closes and carries the value given to handleSystemCamera. Only
     * the false path creates it.
     */
    public static final class CameraNotificationContinuation implements Continuation<Void, Object> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final boolean startCamera;
        final NotificationManager manager;

        public CameraNotificationContinuation(NotificationManager notificationManager, boolean start) {
            this.manager = notificationManager;
            this.startCamera = start;
        }

        @Override
        public final Object then(Task<Void> task) {
            showNotificationAfterCamera(task);
            return Unit.INSTANCE;
        }

        public final void showNotificationAfterCamera(Task<Void> task) {
            if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 9392).isSupported) {
                IMServiceLocator.getService().showIMNotification(true);
                // Shows aggregated without checking the queue or the current page, then stores the
                // carried value, clearing the camera flag. Until this runs, onActivityResumed
                // keeps skipping because the flag is still set.
                this.manager.mStartSystemCamera = this.startCamera;
            }
        }
    }

    /**
     * Opening the camera sets the flag at once. Closing it defers both the show and the clearing
     * of the flag by 500 ms.
     */
    @Override
    public final void handleSystemCamera(boolean start) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(start ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9398).isSupported) {
            if (!start) {
                Task.delay(500).continueWith(new CameraNotificationContinuation(this, start), Task.UI_THREAD_EXECUTOR);
            } else {
                this.mStartSystemCamera = true;
            }
        }
    }
}
