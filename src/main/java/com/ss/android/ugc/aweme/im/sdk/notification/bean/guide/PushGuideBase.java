/*
 * Decides whether a guide may be shown and keeps count of its shows for the signed-in user.
 * shouldShow first requires isEnabled, then yields to the guide registered for the current tab in
 * PushGuideManager if that guide was shown today. Last, it applies canShow's total-count and
 * day-interval limits, which are read fresh from ShowLimitConfigHolder on every check. recordShow
 * and revertShow read the stored record, change it and write it back as JSON, so counts survive
 * restarts. Days are compared as local start-of-day millisecond values from getTodayStartMillis.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.abtest.ShowLimitConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import java.io.Serializable;
import java.util.Calendar;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for a guide whose showing is limited per user. Each guide keeps a ShowRecord in the Keva
 * repo "open_push_guide_repo_name" under its own key, checked against limits from
 * ShowLimitConfigHolder.
 */
@Metadata
public abstract class PushGuideBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class ShowRecord implements Serializable {
        public int showTimes;
        public long lastShowTimeInDay;

        public final int getShowTimes() {
            return showTimes;
        }

        public final long getLastShowTimeInDay() {
            return lastShowTimeInDay;
        }

        public final void setShowTimes(int showTimes) {
            this.showTimes = showTimes;
        }

        public final void setLastShowTimeInDay(long lastShowTimeInDay) {
            this.lastShowTimeInDay = lastShowTimeInDay;
        }
    }

    /**
     * May return null; shouldShow turns null into an empty string before the manager lookup.
     */
    public abstract String getCurrentTab();

    public abstract String getGuideId();

    public abstract String getGuideScene();

    public abstract String getGuideTag();

    public abstract boolean isEnabled();

    /**
     * Exact equality works because both sides are start-of-day values made by getTodayStartMillis;
     * two shows at any hours of the same local day compare equal.
     */
    private final boolean isShownOn(ShowRecord showRecord, long todayStartMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{showRecord, new Long(todayStartMillis)}, this, changeQuickRedirect, false, 24268);
        if (proxy.isSupported) {
            return ((boolean) proxy.result);
        }
        return showRecord.getLastShowTimeInDay() == todayStartMillis;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final ShowRecord getShowRecord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24264);
        if (proxy.isSupported) {
            return (ShowRecord) proxy.result;
        }
        String string = Keva.getRepo("open_push_guide_repo_name").getString(getStorageKey(), "");
        Gson gson = GsonHelper.getGson();
        try {
            ShowRecord showRecord = gson.fromJson(string, ShowRecord.class);
            // Nothing stored yet parses to null
            if (showRecord != null) {
                return showRecord;
            }
        } catch (Exception unused) {
            // Unreadable data falls back to an empty record
        }
        // Empty or unreadable storage gives a fresh record with zero shows and day 0, which passes
        // both the count and interval checks.
        ShowRecord showRecord = new ShowRecord();
        showRecord.setShowTimes(0);
        showRecord.setLastShowTimeInDay(0);
        return showRecord;
    }

    private final String getStorageKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24266);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The key combines the current user id with getGuideId(), so which stored record is read
        // or written depends on the account signed in.
        return AccountServices.getUserService().getCurUserId() + '_' + getGuideId();
    }

    /**
     * Cheap checks run first: a disabled guide is refused before any storage read.
     */
    public boolean shouldShow(String source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 24267);
        boolean shownByCurrentTabGuide = false;
        if (proxy.isSupported) {
            return ((boolean) proxy.result);
        }
        if (!isEnabled()) {
            return false;
        }
        String currentTab = getCurrentTab();
        // The guide for the current tab is looked up in PushGuideManager. If it was shown today,
        // this guide stays hidden, so a tab gets at most one of these guides per day through this
        // check.
        PushGuideBase guide = PushGuideManager.instance.getGuide(currentTab == null ? "" : currentTab);
        if ((guide == null || !isShownOn(guide.getShowRecord(), getTodayStartMillis())) ? false : true) {
            shownByCurrentTabGuide = true;
        }
        if (shownByCurrentTabGuide || !canShow()) {
            return false;
        }
        return true;
    }

    public final void recordShow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24263).isSupported) {
            ShowRecord showRecord = getShowRecord();
            long todayStartMillis = getTodayStartMillis();
            showRecord.setShowTimes(showRecord.getShowTimes() + 1);
            // Math.max keeps the later day, so if the clock has moved back, the stored day does
            // not move earlier. For example, a stored day after today's start is kept as it is.
            showRecord.setLastShowTimeInDay(Math.max(showRecord.getLastShowTimeInDay(), todayStartMillis));
            Gson gson = GsonHelper.getGson();
            String json = gson.toJson(showRecord);
            Keva.getRepo("open_push_guide_repo_name").storeString(getStorageKey(), json);
        }
    }

    /**
     * Undoes a recordShow by clearing the day to 0 and lowering the count, never below 0. After a
     * revert, the same-day and interval checks no longer block, even if an earlier show happened
     * recently.
     */
    public final void revertShow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24262).isSupported) {
            ShowRecord showRecord = getShowRecord();
            showRecord.setLastShowTimeInDay(0);
            showRecord.setShowTimes(Math.max(showRecord.getShowTimes() - 1, 0));
            Keva.getRepo("open_push_guide_repo_name").storeString(getStorageKey(), GsonHelper.getGson().toJson(showRecord));
        }
    }

    private final boolean canShow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24261);
        if (proxy.isSupported) {
            return ((boolean) proxy.result);
        }
        ShowRecord showRecord = getShowRecord();
        long todayStartMillis = getTodayStartMillis();
        // The total-count limit is checked first. For example, with maxShowCount 3 and showTimes
        // 3, the guide is refused regardless of dates.
        if (showRecord.getShowTimes() >= getMaxShowTimes()) {
            return false;
        }
        if (isShownOn(showRecord, todayStartMillis)) {
            return false;
        }
        // Whole days between the last show day and today. With minDayInterval 2, a last show 3
        // days ago gives 3, which is not below 3, so the guide is allowed. A last show 2 days ago
        // gives 2, which is below 3, so it is refused. A day of 0 gives a huge value and always
        // passes.
        long lastShowTimeInDay = (todayStartMillis - showRecord.getLastShowTimeInDay()) / (long) 86400000;
        if (lastShowTimeInDay < ((long) (ShowLimitConfigHolder.INSTANCE.getShowLimit().minDayInterval + 1))) {
            String str = "shouldShowInCurrentTab dDay " + lastShowTimeInDay;
            return false;
        }
        return true;
    }

    private final int getMaxShowTimes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24265);
        if (proxy.isSupported) {
            return ((int) proxy.result);
        }
        // Read from config on each call, so a changed limit applies to the next check without
        // touching stored records.
        return ShowLimitConfigHolder.INSTANCE.getShowLimit().maxShowCount;
    }

    // Start of the current day in local time
    private final long getTodayStartMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24260);
        if (proxy.isSupported) {
            return ((long) proxy.result);
        }
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
}
