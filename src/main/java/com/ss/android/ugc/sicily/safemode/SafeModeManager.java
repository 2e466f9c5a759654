/*
 * Holds the central state for safe-mode crash detection. One process-wide instance keeps the
 * settings, per-level crash counters and timestamps persisted through KevaValue, optional
 * callbacks, and the timing used to judge whether a crash came during startup. startDetect marks
 * detection as running, records the start time, initialises CrashProtector and may start a drill.
 * recordCrash then cancels the pending check message and passes the crash to CrashProtector under
 * a lock, and isInDetectWindow compares elapsed time against startTime and firstFrameTimeStamp.
 * Fluent setters let configuration be chained before startDetect, and the forbid setters consult a
 * persisted mock switch.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;
import android.os.Handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.app.AppInfo2;

public class SafeModeManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public static int firstLevel = 1;
    public static int secondLevel = 2;

    /**
     * Counters and timestamps are persisted, so they survive process restarts; the reset methods
     * write zero and the current time.
     */
    public ValueStore<Integer> crashTimesLv1 = new KevaValue<>("crash_times_lv1");
    public ValueStore<Integer> crashTimesLv2 = new KevaValue<>("crash_times_lv2");
    public ValueStore<Long> lastCrashLv1 = new KevaValue<>("last_crash_lv1");
    public ValueStore<Long> lastCrashLv2 = new KevaValue<>("last_crash_lv2");

    public int crashLimitLv1 = 3;
    public int crashLimitLv2 = 5;

    public long detectTimeoutMillis = 30000;
    public long firstFrameExtraMillis = 18000;
    /**
     * 86400000 ms is 24 hours.
     */
    public long resetIntervalMillis = 86400000;
    public String checkVersionUrl = "http://api.service.example/check_version/v6/";
    public static long checkIntervalMillis = 5000;
    public boolean enabled = true;
    public boolean enableLv2 = true;
    public boolean forbidLv1 = false;
    public boolean forbidLv2 = false;
    /**
     * -1 means no drill, and tryStartDrill does nothing while it stays -1.
     */
    public int drillType = -1;

    public Runnable onFirstCrash = null;
    public Runnable onSecondCrash = null;
    public Runnable onThirdCrash = null;
    /**
     * Runs when the level-2 updater screen opens.
     */
    public Runnable updaterTask = () -> SafeModeLog.log("SafeModeManager updater screen opened");

    public boolean detecting = false;
    public long startTime = 0L;
    /**
     * Stays -1 until a first-frame time is set, and while it is -1 isInDetectWindow uses the plain
     * timeout.
     */
    public long firstFrameTimeStamp = -1L;

    public Handler checkHandler = null;

    public final Object lock = new Object();

    /**
     * Not volatile; peekInstance and getInstance both read and write it while holding the class
     * lock.
     */
    public static SafeModeManager instance = null;

    public SafeModeManager(Context context) {
        this.context = context;
    }

    /**
     * Never creates an instance, so it returns null before the first getInstance call.
     */
    public static synchronized SafeModeManager peekInstance() {
        if (instance != null) {
            return instance;
        }
        return null;
    }

    /**
     * The first caller's context is kept for the life of the process, and later contexts, null or
     * not, are ignored; a null first context falls back to the context from AppInfo2.
     */
    public static synchronized SafeModeManager getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65526);
        if (result.isSupported) {
            return (SafeModeManager) result.result;
        }
        if (instance == null) {
            if (context == null) {
                Context appContext = AppInfo2.instance.getContext();
                instance = new SafeModeManager(appContext);
            } else {
                instance = new SafeModeManager(context);
            }
        }
        return instance;
    }

    public void tryStartDrill() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65522).isSupported) {
            return;
        }
        SafeModeLog.log("tryStartDrill type:" + drillType);
        if (drillType != -1) {
            DrillManager manager = DrillManager.getInstance();
            // A drill is requested only while DrillManager has none accepted; if startDrillDetect
            // rejects the request, its drillType stays -1 and a later call tries again.
            if (manager.drillType == -1) {
                manager.startDrillDetect(context, drillType);
            }
        }
    }

    public void resetCrashTimes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65523).isSupported) {
            return;
        }
        crashTimesLv1.write(0);
        crashTimesLv2.write(0);
        // The timestamp is refreshed together with the zeroed count, so the moment of the reset is
        // stored.
        lastCrashLv1.write(System.currentTimeMillis());
        lastCrashLv2.write(System.currentTimeMillis());
    }

    public void resetLv1CrashTimes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65525).isSupported) {
            return;
        }
        crashTimesLv1.write(0);
        lastCrashLv1.write(System.currentTimeMillis());
    }

    public void resetLv2CrashTimes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65538).isSupported) {
            return;
        }
        crashTimesLv2.write(0);
        lastCrashLv2.write(System.currentTimeMillis());
    }

    public boolean isMockEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65537);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The mock switch is read from storage on every call, not cached.
        return Keva.getRepo("safe_mode", 1).getBoolean("mock_lv1_lv2", false);
    }

    public SafeModeManager setOnFirstCrash(Runnable r) {
        this.onFirstCrash = r;
        return this;
    }

    public SafeModeManager setOnSecondCrash(Runnable r) {
        this.onSecondCrash = r;
        return this;
    }

    public SafeModeManager setOnThirdCrash(Runnable r) {
        this.onThirdCrash = r;
        return this;
    }

    public SafeModeManager setEnabled(boolean b) {
        this.enabled = b;
        return this;
    }

    /**
     * While the mock switch is on, the argument is ignored: setForbidLv1(false) still leaves
     * forbidLv1 true.
     */
    public SafeModeManager setForbidLv1(boolean b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 65521);
        if (result.isSupported) {
            return (SafeModeManager) result.result;
        }
        // The mock switch forces level 1 to be forbidden.
        if (isMockEnabled()) {
            this.forbidLv1 = true;
        } else {
            this.forbidLv1 = b;
        }
        return this;
    }

    public SafeModeManager setForbidLv2(boolean b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 65531);
        if (result.isSupported) {
            return (SafeModeManager) result.result;
        }
        // The mock switch forces level 2 to be forbidden.
        if (isMockEnabled()) {
            this.forbidLv2 = true;
        } else {
            this.forbidLv2 = b;
        }
        return this;
    }

    public void recordCrash(int level, String reason) {
        if (PatchProxy.proxy(new Object[]{new Integer(level), reason}, this, changeQuickRedirect, false, 65524).isSupported) {
            return;
        }
        if (checkHandler != null) {
            // firstLevel is 1, so every pending message with what 1 on checkHandler is removed.
            checkHandler.removeMessages(firstLevel);
        } else {
            SafeModeLog.log("increaseCrashTimes startCheckHandle null!");
        }
        // The lock keeps crash reports from different threads, for example a drill task and a real
        // crash, from calling CrashProtector.onCrash at the same time through this manager.
        synchronized (lock) {
            CrashProtector.instance.onCrash(level, reason);
        }
    }

    public void forbidLv1ByUser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65529).isSupported) {
            return;
        }
        Keva keva = Keva.getRepo("safe_mode", 1);
        // The opt-out flag and its time are stored together, and nothing in this class clears
        // them.
        keva.storeBoolean("user_forbid_lv1", true);
        keva.storeLong("user_forbid_lv1_time", System.currentTimeMillis());
    }

    public void startDetect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65535).isSupported) {
            return;
        }
        // When disabled nothing changes: detecting stays false, so isInDetectWindow returns false
        // for every level.
        if (enabled) {
            detecting = true;
            startTime = System.currentTimeMillis();
            CrashProtector.instance.init(context);
            tryStartDrill();
        }
    }

    public boolean isInDetectWindow(long nowTime, int level) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(nowTime), new Integer(level)}, this,
                changeQuickRedirect, false, 65528);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SafeModeLog.log("isDetecting:" + detecting + " firstFrameTimeStamp:" + firstFrameTimeStamp + " startTime:" + startTime + " currentTime:" + nowTime);
        if (!detecting) {
            return false;
        }

        // Type 3 always counts as inside the detection window.
        if (level == 3) {
            return true;
        }

        // Once the first frame is known, the window ends a fixed time after it, capped by the timeout.
        long window = firstFrameTimeStamp == -1 ? detectTimeoutMillis : Math.min(detectTimeoutMillis, (firstFrameTimeStamp - startTime) + firstFrameExtraMillis);
        return nowTime - startTime <= window;
    }

}
