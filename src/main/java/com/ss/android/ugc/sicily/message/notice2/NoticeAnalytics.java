/*
 * Sends analytics events for the homepage message screen: official business message clicks,
 * entering and leaving the screen, and show or click actions on single notices. Time on screen is
 * kept in the static lastEnterTime, where zero means no stay is being timed. Entering or becoming
 * visible starts the clock, and leaving or resetting reports the duration and stops it. Show
 * events are sent once per notice id, tracked in shownNoticeIds until resetHomepageSession clears
 * it. All state is static, so every caller shares one timer and one seen set.
 */
package com.ss.android.ugc.sicily.message.notice2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class NoticeAnalytics {
    /**
     * Hotfix hook handed to PatchProxy in each method; when the proxy reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;
    public static final NoticeAnalytics INSTANCE = new NoticeAnalytics();
    /**
     * Start of the current stay in epoch milliseconds, or 0 when no stay is being timed.
     */
    public static long lastEnterTime;
    /**
     * Ids whose show event was already sent in the current session.
     */
    public static final Set<Long> shownNoticeIds = new LinkedHashSet<>();

    /**
     * 官方商务消息点击上报
     */
    public final void trackOfficialBusinessClick() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53981).isSupported) {
            return;
        }
        EventLogger.helper.newEvent().send("click_official_business_message");
    }

    /**
     * 进入首页消息
     */
    public final void trackEnterHomepage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53982).isSupported) {
            return;
        }
        // Overwrites any running start, so a second enter without a leave restarts the measured
        // stay.
        lastEnterTime = System.currentTimeMillis();
        EventLogger.helper.newEvent().send("enter_homepage_message");
    }

    /**
     * 离开首页消息，上报停留时长
     */
    public final void trackLeaveHomepage() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53983).isSupported) {
            return;
        }
        // A leave without a recorded start has no duration to report and sends nothing.
        if (lastEnterTime != 0) {
            // Example: entered at 1000 ms and left at 4500 ms, so stay_time carries a duration of
            // 3500.
            EventLogger.helper.newEvent().enterFrom("homepage_message").duration(System.currentTimeMillis() - lastEnterTime).send("stay_time");
            // Clearing the start keeps a second leave from reporting the same stay twice.
            lastEnterTime = 0;
        }
    }

    /**
     * 结束首页消息会话：上报停留时长并清空已展示记录
     */
    public final void resetHomepageSession() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53984).isSupported) {
            return;
        }
        if (lastEnterTime != 0) {
            trackLeaveHomepage();
        }
        shownNoticeIds.clear();
    }

    /**
     * 消息 Tab 可见时开始统计停留时间
     */
    public final void onVisibilityChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 53985).isSupported) {
            return;
        }
        // Becoming hidden reports nothing, and a stay already being timed keeps its earlier start.
        if (lastEnterTime == 0 && z) {
            lastEnterTime = System.currentTimeMillis();
        }
    }

    /**
     * 通知展示（show）和点击（click）上报，同一 nid 只上报一次 show
     */
    public final void trackNoticeAction(BaseNoticeStructV2 noticeStructV2, boolean z) {
        if (PatchProxy.proxy(new Object[]{noticeStructV2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 53986).isSupported) {
            return;
        }
        String str = z ? "click" : "show";
        // Clicks are never deduplicated; only show events read and update the seen set.
        if (!z) {
            if (shownNoticeIds.contains(noticeStructV2.getNid())) {
                return;
            }
            // The id is recorded before the type is classified, so a notice of unmatched type is
            // still marked as shown.
            shownNoticeIds.add(noticeStructV2.getNid());
        }
        // Each check needs a different type value, so at most one branch matches; a notice
        // matching none sends no event.
        String str2 = "follow";
        if (NoticeTypeChecker.INSTANCE.isFollowNotice(noticeStructV2)) {
            str2 = "follow";
        } else if (NoticeTypeChecker.INSTANCE.isCommentNotice(noticeStructV2)) {
            str2 = "comment";
        } else if (NoticeTypeChecker.INSTANCE.isDiggNotice(noticeStructV2)) {
            str2 = "like";
        } else if (NoticeTypeChecker.INSTANCE.isInteractiveNotice(noticeStructV2)) {
            str2 = "collection";
        } else if (NoticeTypeChecker.INSTANCE.isMentionNotice(noticeStructV2)) {
            str2 = "mention";
        } else {
            return;
        }
        EventLogger.helper.newEvent().put("message_type", str2).put("action_type", str).send("notification_message_inner_message");
    }
}
