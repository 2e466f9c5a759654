/*
 * Drives a time-limited bottom tab from server tab settings. It picks the tab whose window
 * contains the current time, or else the one that starts next, and shows it once its icon has
 * loaded. It arms main-looper handler messages to refresh again one second past the tab's start or
 * end. init() refreshes on setup and on time-diff events. The settings path refreshes only when
 * the tab list changed or carries lottie or tips. After a refresh triggered by settings, an icon
 * load also schedules the rain lottie and tips messages. Returning from the background re-arms
 * these timers for the showing or pending tab.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.news.common.settings.f;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.activity.callback.ActivityCallbackAdapter;
import com.bytedance.ug.sdk.luckydog.api.tab.TabDataManager;
import com.bytedance.ug.sdk.luckydog.api.resource.ResourceCallback;
import com.bytedance.ug.sdk.luckydog.base.callback.EventBus;
import com.bytedance.ug.sdk.luckydog.base.callback.EventCallback;
import com.bytedance.ug.sdk.luckydog.base.depend.EventReporter;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.FileUtils;
import com.bytedance.ug.sdk.luckydog.base.log2.ImagePreloadManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.log2.ResourceLoader;
import com.bytedance.ug.sdk.luckydog.base.settings.ActivityTabSettings;
import com.bytedance.ug.sdk.luckydog.base.settings.ActivityTabSettings.TabInfo;
import com.bytedance.ug.sdk.luckydog.base.settings.ActivityTabSettings.TabInfo.RainConfig;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.LuckyDogSettingsManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.time.TimeDiffEvent;
import com.bytedance.ug.sdk.luckydog.base.time.TimeManager;
import com.google.gson.Gson;

import java.util.List;

/**
 * One instance serves the whole app: it receives handler messages, activity start and stop
 * callbacks, and calls to a(), which refresh the tab from settings.
 */
public class TabViewManager extends ActivityCallbackAdapter implements WeakHandler.IHandler, f {
    /**
     * Created on the first icon load that succeeds, then reused. It is set to null whenever the
     * tab is removed.
     */
    public LuckyDogTabViewLayout tabView;

    /**
     * Gson JSON of the tab list last seen on the settings path. checkChange() compares each new
     * list against it.
     */
    public String lastTabJson;

    // Set once a tab update was triggered by a settings update; the rain/tips schedule then follows the tab display
    public boolean settingsUpdated;
    /**
     * Set by init() unless sandbox mode is on. While false, doUpdateTabView() does nothing.
     */
    public volatile boolean initialized;
    /**
     * Id of the tab currently inside its window, or 0 when none. The icon callback and the
     * foreground check both read it.
     */
    public volatile long showingTabId;
    /**
     * Id of the tab that is waiting for its start time, or 0 when none.
     */
    public volatile long pendingTabId;
    /**
     * Message codes: 0 refreshes the tab, 1 shows lottie and tips for the TabInfo in obj, and 2
     * dismisses both.
     */
    public final Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    // True while the app is in the background
    public boolean inBackground;

    private TabViewManager() {
    }

    /**
     * The instance is created once, when getInstance() first loads the holder class.
     */
    public static TabViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized with the initialized flag, so repeated calls register each listener only once.
     */
    public synchronized void init() {
        // In sandbox mode nothing is registered and initialized stays false, so no tab view is
        // ever shown.
        if (SdkConfigManager.getInstance().isSandboxModeOn()) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "init(); 宿主设置禁用底tab");
        } else {
            if (this.initialized) {
                return;
            }
            this.initialized = true;
            LuckyDogLogger.debug("LuckyDogTabViewManager", "init() is called");
            // Each time-diff event triggers a fresh tab evaluation.
            EventBus.subscribe(new EventCallback() {
                @Override
                public void onCall(Object event) {
                    onTimeJump((TimeDiffEvent) event);
                }

                public void onTimeJump(TimeDiffEvent timeJumpEvent) {
                    LuckyDogLogger.debug("LuckyDogTabViewManager", "TimeJumpEvent() event.intervalDiff = " + timeJumpEvent.duration);
                    TabViewManager.this.refreshTab(false);
                }
            });
            // The first evaluation runs before the settings and app-lifecycle registrations.
            refreshTab(false);
            LuckyDogSettingsManager.subscribeSettings(this, false);
            LifecycleUtils.addAppListener(this);
        }
    }

    /**
     * Runs its work through runAfterInit, so settings are read only once the SDK config has
     * initialized.
     */
    public void refreshTab(final boolean isFromUpdateSettings) {
        SdkConfigManager.getInstance().runAfterInit(() -> {
            ActivityTabSettings tabInfoModel = ServerSettingsHelper.getTabInfoModelOrDefault();
            // A refresh that did not come from settings always updates. A refresh from settings
            // updates only if the list changed or any tab has lottie or tips. Because of
            // short-circuiting, checkChange() and its update of lastTabJson run only on the
            // settings path.
            if (!isFromUpdateSettings || checkChange(tabInfoModel) || hasTips(tabInfoModel) || hasLottie(tabInfoModel)) {
                LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData(), isFromUpdateSettings: " + isFromUpdateSettings);
                tryUpdateTabData(tabInfoModel, isFromUpdateSettings);
            }
        });
    }


    /**
     * Returns whether the tab list differs from lastTabJson and stores the new JSON when it does.
     * A serialization failure leaves json null, which counts as empty. For example, if the last
     * JSON held tabs and the new list is "[]", it returns true and stores "[]", so a second empty
     * list returns false.
     */
    public boolean checkChange(ActivityTabSettings activityTabSettings) {
        String json = null;
        try {
            json = new Gson().toJson(activityTabSettings.tabInfos);
        } catch (Exception e) {
            LuckyDogLogger.error("LuckyDogTabViewManager", "checkChange(), " + e.getMessage());
        }
        if (TextUtils.isEmpty(json) || "[]".equals(json)) {
            // An empty list counts as a change only if the previous list was non-empty.
            boolean changed = !TextUtils.isEmpty(this.lastTabJson) && !"[]".equals(this.lastTabJson);
            if (changed) {
                this.lastTabJson = json;
            }
            LuckyDogLogger.debug("LuckyDogTabViewManager", "checkChange() 新数据为空，res = " + changed);
            return changed;
        } else if (json.equals(this.lastTabJson)) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "checkChange() 相等返回false");
            return false;
        } else {
            this.lastTabJson = json;
            LuckyDogLogger.debug("LuckyDogTabViewManager", "checkChange() 有新数据更新，返回true");
            return true;
        }
    }

    /**
     * Both ids are cleared first, so only the branch taken below marks a tab as pending or
     * showing.
     */
    public synchronized void tryUpdateTabData(ActivityTabSettings activityTabSettings, boolean isFromUpdateSettings) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData() is called;");
        this.pendingTabId = 0L;
        this.showingTabId = 0L;
        // Once set, settingsUpdated stays true, because nothing in this class clears it.
        if (isFromUpdateSettings) {
            this.settingsUpdated = true;
        }
        TabInfo findCurrentTab = findCurrentTab(activityTabSettings);
        if (findCurrentTab == null) {
            doUpdateTabView((TabInfo) null);
            LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData(); tabInfo == null");
            return;
        }
        long currentTimeStamp = TimeManager.getInstance().getCurrentTimeStamp();
        // The tab has not started yet: it is marked pending, any current tab is removed, and a
        // refresh is armed just past its start. Example: a start of 10,000 with now at 4,000 gives
        // 7,000 ms.
        if (currentTimeStamp < findCurrentTab.startTimeMs) {
            // The extra second puts the refresh past the boundary, so findCurrentTab() then sees
            // the tab as started instead of landing exactly on its start.
            long showDelay = (findCurrentTab.startTimeMs - currentTimeStamp) + 1000;
            LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData(); 延时" + showDelay + "ms展示");
            this.pendingTabId = findCurrentTab.tabId;
            updateTabDelayed(showDelay);
            doUpdateTabView((TabInfo) null);
        } else if (findCurrentTab.startTimeMs <= currentTimeStamp && currentTimeStamp < findCurrentTab.endTimeMs) {
            this.showingTabId = findCurrentTab.tabId;
            doUpdateTabView(findCurrentTab);
            long endDelay = (findCurrentTab.endTimeMs - currentTimeStamp) + 1000;
            LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData(); 在展示时间，延时" + endDelay + "ms结束");
            updateTabDelayed(endDelay);
        } else {
            // Reached only when findCurrentTab() returned a tab whose window has passed. The tab
            // is then removed.
            LuckyDogLogger.debug("LuckyDogTabViewManager", "tryUpdateTabData(); 过了时间了，回调空");
            doUpdateTabView((TabInfo) null);
        }
    }

    /**
     * A null tab, a missing config or an empty icon URL all mean no tab. Otherwise the icon loads
     * asynchronously, and the view is created or updated in the callback.
     */
    private synchronized void doUpdateTabView(TabInfo tabInfo) {
        if (!this.initialized) {
            return;
        }
        LuckyDogLogger.debug("LuckyDogTabViewManager", "doUpdateTabView() is called");
        if (tabInfo == null || tabInfo.tabConf == null || TextUtils.isEmpty(tabInfo.tabConf.iconUrl)) {
            // Removal and the dismiss report happen only when there is a view or stored tab data,
            // so repeated empty refreshes do not report again. The dismiss report carries id 0
            // when tabInfo itself is null.
            if (this.tabView != null || TabDataManager.getInstance().hasTabData()) {
                this.tabView = null;
                LuckyDogLogger.debug("LuckyDogTabViewManager", "doUpdateTabView() 移出底tab");
                TabStatusManager.getInstance().handle((ResourceCallback) null);
                EventReporter.reportTabDismiss(tabInfo == null ? 0L : tabInfo.tabId, TimeManager.getInstance().getCurrentTimeStamp());
            }
            // The stored tab data is cleared on every no-tab path.
            TabDataManager.getInstance().updateTabData("", "", 0L, "");
            return;
        }
        EventReporter.reportTabPrepareShow(tabInfo.tabId);
        // The icon arrives later; by then tryUpdateTabData() may have run again and changed
        // showingTabId.
        ImagePreloadManager.getInstance().loadImageAsync(tabInfo.tabConf.iconUrl, true, new ImagePreloadManager.Callback() {
            @Override
            public void onFailure() {
                EventReporter.reportTabFail(tabInfo.tabId, "fetch icon failed: " + tabInfo.tabConf.iconUrl);
                LuckyDogLogger.error("LuckyDogTabViewManager", "doUpdateTabView() 图片加载失败，url = " + tabInfo.tabConf.iconUrl);
            }

            @Override
            public void onSuccess(String path) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // The icon is dropped if no tab is marked showing, for example when the tab is
                    // only pending or was reset.
                    if (TabViewManager.this.showingTabId == 0) {
                        return;
                    }
                    LuckyDogLogger.debug("LuckyDogTabViewManager", "doUpdateTabView() 设置底tab图片");
                    try {
                        String tabName = tabInfo.tabConf.getDisplayContent();
                        // The layout is handed to TabStatusManager when it is first created and
                        // again when the tab name changes, but not on a plain icon change.
                        if (TabViewManager.this.tabView == null) {
                            TabViewManager.this.tabView = new LuckyDogTabViewLayout(SdkConfigManager.getInstance().getContext());
                            TabViewManager.this.tabView.setTabName(tabName);
                            TabStatusManager.getInstance().handle(TabViewManager.this.tabView);
                            LuckyDogLogger.debug("LuckyDogTabViewManager", "doUpdateTabView() 添加底tab");
                        } else if (!TabViewManager.this.tabView.getTabName().equals(tabName)) {
                            TabViewManager.this.tabView.setTabName(tabName);
                            TabStatusManager.getInstance().handle(TabViewManager.this.tabView);
                            LuckyDogLogger.debug("LuckyDogTabViewManager", "doUpdateTabView() tabName change");
                        }
                        // After the view shows the icon, TabDataManager records the local path,
                        // name, end time and schema, and a show event is reported.
                        if (TabViewManager.this.tabView != null) {
                            TabViewManager.this.tabView.showImage(path, bitmap, tabInfo.tabConf.schema);
                            TabDataManager.getInstance().updateTabData(path, tabName, tabInfo.endTimeMs, tabInfo.tabConf.schema);
                            EventReporter.reportTabShow(tabInfo.tabId);
                            // Rain and tips are scheduled here only once some refresh has come
                            // from settings. Refreshes from timers and the foreground check leave
                            // that schedule alone.
                            if (TabViewManager.this.settingsUpdated) {
                                TabViewManager.this.scheduleTab(tabInfo);
                            }
                        }
                    } catch (Exception e) {
                        LuckyDogLogger.error("LuckyDogTabViewManager", "update tabview crash: " + e.toString());
                    }
                } else {
                    // The icon loaded but could not be decoded into a bitmap.
                    EventReporter.reportTabFail(tabInfo.tabId, "bitmap decode failed: " + path);
                }
            }
        });
    }

    /**
     * A tab with a rain id goes through the rain timing in checkRainTab(). Any other tab gets its
     * lottie and tips message posted right away.
     */
    public void scheduleTab(TabInfo tabInfo) {
        if (tabInfo == null) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "tabInfo is null");
            return;
        }
        if (isTimeValid(tabInfo.rainConf)) {
            checkRainTab(tabInfo);
        } else {
            sendRainMessage(tabInfo, 0L);
        }
    }

    /**
     * Checks only that a rain config exists with a positive rainId. Its start and end times are
     * not checked here.
     */
    public boolean isTimeValid(RainConfig rainConfig) {
        return (rainConfig == null || rainConfig.rainId <= 0) ? false : true;
    }

    /**
     * Posts message 1 carrying the tab. This method does not clear earlier message 1 posts, but
     * checkRainTab() clears them before posting.
     */
    private void sendRainMessage(TabInfo tabInfo, long delayMs) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = tabInfo;
        this.handler.sendMessageDelayed(message, delayMs);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "onEnterBackground() is called");
        this.inBackground = true;
    }

    /**
     * Acts only on the first start after a stop has marked the app as in the background, and only
     * if some tab is showing or pending.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "onEnterForeground()，检测底tab更新");
        if (this.inBackground) {
            this.inBackground = false;
            // When neither id is set, nothing is re-armed, and the next refresh comes from
            // settings or time events.
            if (this.showingTabId > 0 || this.pendingTabId > 0) {
                SdkConfigManager.getInstance().runAfterInit(() -> {
                    List<TabInfo> list = ServerSettingsHelper.getTabInfoModelOrDefault().tabInfos;
                    if (list != null) {
                        long currentTimeStamp = TimeManager.getInstance().getCurrentTimeStamp();
                        // Stops at the first tab matching either id. Within each tab, the showing
                        // id is checked before the pending one.
                        for (TabInfo tabInfo : list) {
                            // The showing tab is still running: the end refresh is re-armed with
                            // the one-second margin, and its rain schedule is recomputed. If it
                            // has already ended, the refresh runs at once.
                            if (this.showingTabId == tabInfo.tabId) {
                                if (currentTimeStamp < tabInfo.endTimeMs) {
                                    updateTabDelayed(tabInfo.endTimeMs - currentTimeStamp + 1000L);
                                    if (isTimeValid(tabInfo.rainConf)) {
                                        checkRainTab(tabInfo);
                                    }
                                } else {
                                    updateTabDelayed(0L);
                                }
                                return;
                            }
                            // The pending tab is re-armed for one second past its start, or
                            // refreshed at once if the start has passed.
                            if (this.pendingTabId == tabInfo.tabId) {
                                if (currentTimeStamp < tabInfo.startTimeMs) {
                                    updateTabDelayed(tabInfo.startTimeMs - currentTimeStamp + 1000L);
                                } else {
                                    updateTabDelayed(0L);
                                }
                                return;
                            }
                        }
                    }
                    // If the list is null or neither id is found in it, the tab is refreshed
                    // immediately.
                    updateTabDelayed(0L);
                });
            }
        }
    }

    /**
     * Clears any queued refresh first, so only one tab refresh is ever pending and the latest
     * delay wins.
     */
    public void updateTabDelayed(long delayMs) {
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageDelayed(0, delayMs);
    }

    /**
     * Runs on the main looper, because the handler is bound to Looper.getMainLooper().
     */
    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.what == 0) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "handleMsg MSG_UPDATE_TAB");
            refreshTab(false);
        } else if (msg.what == 1) {
            // Lottie and tips are driven by the same TabInfo carried in obj.
            LuckyDogLogger.debug("LuckyDogTabViewManager", "handleMsg MSG_TAB_RAIN");
            showLottieView((TabInfo) msg.obj);
            showTips((TabInfo) msg.obj);
        } else if (msg.what == 2) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "handleMsg MSG_DISMISS_LOTTIE_TIPS");
            LuckyDogTabViewLayout luckyDogTabViewLayout = this.tabView;
            if (luckyDogTabViewLayout != null) {
                luckyDogTabViewLayout.dismissAll();
            }
        }
    }

    /**
     * Expects rainConf to be non-null; the callers check isTimeValid() first.
     */
    public void checkRainTab(TabInfo tabInfo) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "checkRainTab() called, rainId = " + tabInfo.rainConf.rainId);
        // Drops any rain message that is already queued before dismissing.
        if (tabInfo.rainConf.needTimeCorrection) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "rain need time correction or has compete");
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessage(2);
            return;
        }
        // Clears the queued rain message, so the rescheduling below replaces any earlier one.
        this.handler.removeMessages(1);
        long currentTimeStamp = TimeManager.getInstance().getCurrentTimeStamp();
        // The rain display starts preheatDuration seconds before the rain start. Example: a rain
        // start of 600,000 with a 60-second preheat gives 540,000. With now at 500,000, the delay
        // is 40,000 ms.
        long delay = (tabInfo.rainConf.rainStartTimeMs - (tabInfo.rainConf.preheatDuration * 1000L)) - currentTimeStamp;
        // Before the preheat, current lottie and tips are dismissed at once, and the rain message
        // is posted for the preheat start.
        if (delay > 0) {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "delay to show rain tab, time interval = " + delay);
            this.handler.sendEmptyMessage(2);
            sendRainMessage(tabInfo, delay);
        } else if (currentTimeStamp < tabInfo.rainConf.rainEndTimeMs) {
            // Between the preheat start and the rain end, the message is posted at once. After the
            // rain end, everything is dismissed.
            LuckyDogLogger.debug("LuckyDogTabViewManager", "ready to show rain lottie and tips");
            sendRainMessage(tabInfo, 0L);
        } else {
            LuckyDogLogger.debug("LuckyDogTabViewManager", "rain is over");
            this.handler.sendEmptyMessage(2);
        }
    }

    /**
     * Passes true, so refreshTab() takes the settings path with its change check.
     */
    @Override
    public void a(e settingsData) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "onSettingsUpdate()，检查更新底Tab");
        refreshTab(true);
    }

    /**
     * Returns the first tab in list order whose window contains now. Failing that, it returns the
     * tab with the nearest future start, or null when every tab has ended. Example: with now at
     * 100 and starts of 300, 150 and 150, it returns index 1. On equal starts the earlier index is
     * kept, because the comparison is strict.
     */
    private synchronized TabInfo findCurrentTab(ActivityTabSettings activityTabSettings) {
        if (activityTabSettings == null || activityTabSettings.tabInfos == null || activityTabSettings.tabInfos.size() <= 0) {
            return null;
        }
        List<TabInfo> list = activityTabSettings.tabInfos;
        if (list == null || list.size() <= 0) {
            return null;
        }
        long minDelay = Long.MAX_VALUE;
        int nearestIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            TabInfo tabInfo = list.get(i);
            if (tabInfo != null) {
                // The current time is read again for each tab, so a long list is judged against a
                // moving clock.
                long currentTimeStamp = TimeManager.getInstance().getCurrentTimeStamp();
                if (tabInfo.startTimeMs <= currentTimeStamp && currentTimeStamp < tabInfo.endTimeMs) {
                    return tabInfo;
                }
                // Otherwise remember the tab that starts soonest
                if (currentTimeStamp < tabInfo.startTimeMs && minDelay > tabInfo.startTimeMs - currentTimeStamp) {
                    minDelay = tabInfo.startTimeMs - currentTimeStamp;
                    nearestIndex = i;
                }
            }
        }
        if (nearestIndex >= 0) {
            return list.get(nearestIndex);
        }
        return null;
    }

    /**
     * True if any tab has a lottie URL. An unchanged list with lottie still forces a refresh from
     * settings.
     */
    public boolean hasLottie(ActivityTabSettings activityTabSettings) {
        List<TabInfo> list = activityTabSettings.tabInfos;
        if (list != null) {
            for (TabInfo tabInfo : list) {
                if (tabInfo != null && tabInfo.lottieConf != null && !TextUtils.isEmpty(tabInfo.lottieConf.lottieUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any tab has non-empty tip content, with the same effect on refreshTab() as
     * hasLottie().
     */
    public boolean hasTips(ActivityTabSettings activityTabSettings) {
        List<TabInfo> list = activityTabSettings.tabInfos;
        if (list != null) {
            for (TabInfo tabInfo : list) {
                if (tabInfo != null && tabInfo.tipConf != null && !TextUtils.isEmpty(tabInfo.tipConf.content)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Has three outcomes. Without a lottie URL, the lottie is dismissed. A rain tab plays the rain
     * lottie with its preheat animation. Any other tab plays its lottie only if its id is not yet
     * recorded as shown.
     */
    private void showLottieView(final TabInfo tabInfo) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "showLottieView() called");
        if (tabInfo != null && tabInfo.lottieConf != null && !TextUtils.isEmpty(tabInfo.lottieConf.lottieUrl)) {
            // A rain tab skips the shown-id check, so it plays each time its message arrives.
            if (isTimeValid(tabInfo.rainConf)) {
                // Either local path may be null when the resource is not available locally.
                String lottieLocalPath = getLottieLocalPath(tabInfo.lottieConf.lottieUrl);
                String preheatLottieLocalPath = getLottieLocalPath(tabInfo.rainConf.preheatLottieUrl);
                LuckyDogLogger.debug("LuckyDogTabViewManager", "rainLottieLocalPath : " + lottieLocalPath + ", preheatLottieLocalPath : " + preheatLottieLocalPath);
                LuckyDogTabViewLayout luckyDogTabViewLayout = this.tabView;
                if (luckyDogTabViewLayout != null) {
                    luckyDogTabViewLayout.showRainLottie2(createRainInfo(tabInfo, lottieLocalPath, preheatLottieLocalPath));
                    return;
                }
                return;
            }
            if (LocalSettingsHelper.containsShownLottieId(tabInfo.tabId)) {
                LuckyDogLogger.debug("LuckyDogTabViewManager", "lottie tabId has shown");
                return;
            }
            String lottieLocalPath = getLottieLocalPath(tabInfo.lottieConf.lottieUrl);
            LuckyDogLogger.debug("LuckyDogTabViewManager", "lottieLocalPath : " + lottieLocalPath);
            LuckyDogTabViewLayout luckyDogTabViewLayout2 = this.tabView;
            if (luckyDogTabViewLayout2 != null) {
                luckyDogTabViewLayout2.playLottie2(createLottieInfo(tabInfo, lottieLocalPath));
                return;
            }
            return;
        }
        // With no lottie URL, any playing lottie is dismissed.
        LuckyDogLogger.debug("LuckyDogTabViewManager", "tabInfo lottie is null");
        LuckyDogTabViewLayout luckyDogTabViewLayout3 = this.tabView;
        if (luckyDogTabViewLayout3 != null) {
            luckyDogTabViewLayout3.dismissLottie(false);
        }
    }

    /**
     * Tips need a background URL, plus either a rain config or non-empty content. A rain tab may
     * have empty content.
     */
    private void showTips(final TabInfo tabInfo) {
        LuckyDogLogger.debug("LuckyDogTabViewManager", "showTips() called");
        if (tabInfo != null && tabInfo.tipConf != null && !TextUtils.isEmpty(tabInfo.tipConf.backgroundUrl) && (isTimeValid(tabInfo.rainConf) || !TextUtils.isEmpty(tabInfo.tipConf.content))) {
            ImagePreloadManager.getInstance().loadImageAsync(tabInfo.tipConf.backgroundUrl, true, new ImagePreloadManager.Callback() {
                @Override
                public void onFailure() {
                    LuckyDogLogger.debug("LuckyDogTabViewManager", "download tip background error");
                    EventReporter.reportTipShow(tabInfo.tabId, "fail");
                }

                @Override
                public void onSuccess(String path) {
                    LuckyDogLogger.debug("LuckyDogTabViewManager", "download tip background success");
                    // The decoded bitmap can be null if the file does not decode; it is passed on
                    // as is.
                    if (TabViewManager.this.tabView != null) {
                        // A rain tab gets the countdown bean, and any other tab gets the plain
                        // tips info.
                        if (TabViewManager.this.isTimeValid(tabInfo.rainConf)) {
                            TabViewManager.this.tabView.showRainTips2(TabViewManager.this.createRainTipsInfo(tabInfo, BitmapFactory.decodeFile(path)));
                        } else {
                            TabViewManager.this.tabView.showTips2(TabViewManager.this.createTipsInfo(tabInfo, BitmapFactory.decodeFile(path)));
                        }
                    }
                }
            });
            return;
        }
        // Without the required background or content, any shown tips are dismissed.
        LuckyDogLogger.debug("LuckyDogTabViewManager", "tips background or content is null");
        LuckyDogTabViewLayout luckyDogTabViewLayout = this.tabView;
        if (luckyDogTabViewLayout != null) {
            luckyDogTabViewLayout.dismissTips2();
        }
    }

    /**
     * Returns null when the URL is empty, when ResourceLoader has no local path, or when the
     * images folder next to the JSON file is missing.
     */
    private String getLottieLocalPath(String lottieRemotePath) {
        if (TextUtils.isEmpty(lottieRemotePath)) {
            return null;
        }
        String localPath = ResourceLoader.loadResourcePath(lottieRemotePath);
        LuckyDogLogger.debug("LuckyDogTabViewManager", "lottieLocalPath is " + localPath);
        if (!TextUtils.isEmpty(localPath)) {
            // The lottie is only usable when its images folder is present too
            String imagesDir = getImagesDir(localPath);
            if (FileUtils.INSTANCE.fileExists(imagesDir)) {
                return localPath;
            }
            return null;
        }
        return null;
    }

    /**
     * Maps a lottie JSON path to its sibling images folder. Example: "/a/anim/data.json" becomes
     * "/a/anim/images/". It returns null for a non-.json path or one whose last slash is at index
     * 0 or absent.
     */
    public String getImagesDir(String jsonPath) {
        int lastSlashIndex;
        if (!TextUtils.isEmpty(jsonPath) && jsonPath.endsWith(".json") && (lastSlashIndex = jsonPath.lastIndexOf("/")) > 0) {
            return jsonPath.substring(0, lastSlashIndex) + "/images/";
        }
        return null;
    }

    /**
     * The repeat and tap-to-dismiss flags come from the tab's lottie config.
     */
    private LottieInfo createLottieInfo(TabInfo tabInfo, String lottieLocalPath) {
        if (tabInfo != null && tabInfo.lottieConf != null) {
            LottieInfo lottieInfo = new LottieInfo();
            lottieInfo.tabId = tabInfo.tabId;
            lottieInfo.lottieLocalPath = lottieLocalPath;
            lottieInfo.repeatable = tabInfo.lottieConf.repeat;
            lottieInfo.dismissible = tabInfo.lottieConf.clickDisappear;
            return lottieInfo;
        }
        return null;
    }

    public TipsInfo createTipsInfo(TabInfo tabInfo, Bitmap bitmap) {
        if (tabInfo != null && tabInfo.tipConf != null) {
            TipsInfo tipsInfo = new TipsInfo();
            tipsInfo.tabId = tabInfo.tabId;
            tipsInfo.tipsText = tabInfo.tipConf.content;
            tipsInfo.tipsSubText = tabInfo.tipConf.contentColor;
            tipsInfo.tipsTextColor = tabInfo.tipConf.contentSize;
            tipsInfo.tipsBitmap = bitmap;
            tipsInfo.tipsStartTime = tabInfo.tipConf.showDurationMs;
            tipsInfo.tipsClosable = tabInfo.tipConf.disappearTapped;
            tipsInfo.tipsLink = tabInfo.tipConf.frame;
            return tipsInfo;
        }
        return null;
    }

    /**
     * Rain tips never auto-start late and cannot be closed. Each countdown time is derived only
     * when its setting is positive; otherwise it keeps the field's default. Example: a rain end of
     * 1,000,000 with endCountdownMin 2 gives 880,000, and with endCountdownSecond 10 gives
     * 990,000.
     */
    public RainTipsBean createRainTipsInfo(TabInfo tabInfo, Bitmap bitmap) {
        if (tabInfo != null && tabInfo.tipConf != null) {
            RainTipsBean rainTipsBean = new RainTipsBean();
            rainTipsBean.tabId = tabInfo.tabId;
            rainTipsBean.tipsText = tabInfo.tipConf.content;
            rainTipsBean.tipsSubText = tabInfo.tipConf.contentColor;
            rainTipsBean.tipsTextColor = tabInfo.tipConf.contentSize;
            rainTipsBean.tipsBitmap = bitmap;
            rainTipsBean.tipsStartTime = 0L;
            rainTipsBean.tipsClosable = false;
            rainTipsBean.tipsLink = tabInfo.tipConf.frame;
            // rainConf is non-null here, because the only caller checks isTimeValid() first.
            rainTipsBean.rainStartTime = tabInfo.rainConf.rainStartTimeMs;
            rainTipsBean.rainEndTime = tabInfo.rainConf.rainEndTimeMs;
            if (tabInfo.rainConf.startCountdownSecond > 0) {
                rainTipsBean.startCountdownTime = rainTipsBean.rainStartTime - (tabInfo.rainConf.startCountdownSecond * 1000L);
            }
            if (tabInfo.rainConf.endCountdownMin > 0) {
                rainTipsBean.endCountdownMinTime = rainTipsBean.rainEndTime - (tabInfo.rainConf.endCountdownMin * 60 * 1000L);
            }
            if (tabInfo.rainConf.endCountdownSecond > 0) {
                rainTipsBean.endCountdownSecondTime = rainTipsBean.rainEndTime - (tabInfo.rainConf.endCountdownSecond * 1000L);
            }
            rainTipsBean.preheatTipContent = tabInfo.rainConf.preheatTipContent;
            rainTipsBean.startCountdownTip = tabInfo.rainConf.startCountdownTip;
            rainTipsBean.endCountdownMinTip = tabInfo.rainConf.endCountdownMinTip;
            rainTipsBean.endCountdownSecondTip = tabInfo.rainConf.endCountdownSecondTip;
            return rainTipsBean;
        }
        return null;
    }

    /**
     * Unlike a plain lottie, the rain lottie is always repeatable and never dismissed on tap.
     */
    private RainInfo createRainInfo(TabInfo tabInfo, String lottieLocalPath, String preheatLottiePath) {
        if (tabInfo != null && tabInfo.rainConf != null) {
            RainInfo rainInfo = new RainInfo();
            rainInfo.rainStartTime = tabInfo.rainConf.rainStartTimeMs;
            rainInfo.rainEndTime = tabInfo.rainConf.rainEndTimeMs;
            rainInfo.preheatLottiePath = preheatLottiePath;
            rainInfo.tabId = tabInfo.tabId;
            rainInfo.lottieLocalPath = lottieLocalPath;
            rainInfo.repeatable = true;
            rainInfo.dismissible = false;
            return rainInfo;
        }
        return null;
    }

    public static class SingletonHolder {
        public static final TabViewManager INSTANCE = new TabViewManager();
    }
}
