/*
 * Decides, on each reported crash, whether to start the level-one safe-mode screen, the level-two
 * updater screen, or neither. onCrash drops background crashes. When level two is enabled, it also
 * compares the crash with the type and stack kept in the "safe_mode" Keva repository. processCrash
 * then runs checkLv1Protect and checkLv2Protect, which update the per-level counters on
 * SafeModeManager and the forbid flags and timestamps in Keva, and settles the case where both
 * levels qualify. Most methods first ask PatchProxy and return its supported result instead of
 * running their body.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.app.AppInfo2;

/**
 * desc: 感知异常事件。这是{@link SafeModeManager}的逻辑助手，内部判定是否执行启动保护策略。
 */
public class CrashProtector {
    /**
     * Passed to each PatchProxy.proxy call in this class together with a per-method integer; being
     * static, one value serves every instance.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Set by init; onCrash falls back to AppInfo2's context when it is still null, and the rest of
     * crash handling uses it to start activities and reports.
     */
    public Context context;
    /**
     * Assigned only in init, and checkLv2Protect calls it once the level-two count nears its
     * limit, so init has to run before such a crash.
     */
    public SafeModeUpdaterHelper updaterHelper;

    /**
     * Shared instance built in the static block at the end of the class.
     */
    public static final CrashProtector instance;


    public CrashProtector() {

    }

    /**
     * Stores the context and a fresh SafeModeUpdaterHelper; a second call replaces both.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 65511).isSupported) {
            return;
        }
        this.context = context;
        this.updaterHelper = new SafeModeUpdaterHelper();
        SafeModeLog.log("Register handler success");
    }

    /**
     * With level two enabled there are three outcomes. A repeat of the stored crash is processed.
     * The first recorded crash is stored, counters are reset, and it is then processed. A
     * different crash is stored, forbid flags are cleared and counters reset, but it is not
     * processed. With level two off, every crash goes straight to processCrash. Example: stored
     * type 1 with stack S, then new type 3 with stack S, counts as a repeat.
     */
    public void onCrash(int type, String crashReason) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), crashReason}, this, redirect, false, 65516).isSupported) {
            return;
        }
        SafeModeLog.log(" addException type:" + type + " crashReason:" + crashReason);
        if (context == null) {
            context = AppInfo2.instance.getContext();
            SafeModeLog.log(" Context missed, retry get context:" + context);
        }
        // Crashes while the app is not in the foreground are dropped before any counter or Keva
        // key is touched.
        if (!AppRestarter.isForeground(context)) {
            SafeModeLog.log(" addException main process not foreground, skip!");
            return;
        }

        SafeModeManager manager = SafeModeManager.getInstance(context);
        // A disabled manager ends handling here; nothing is stored.
        if (!manager.enabled) {
            return;
        }

        if (manager.enableLv2) {
            Keva keva = Keva.getRepo("safe_mode", 1);
            // -1 marks that no crash is stored yet, which selects the first-crash branch below.
            int lastErrorType = keva.getInt("last_crash_type", -1);
            String lastCrashReason = keva.getString("last_crash_stack", "");
            SafeModeLog.log(" addException lastErrorType:" + lastErrorType + " same CrashReason:" + lastCrashReason.equals(crashReason));
            if (isRepeatedCrash(type, crashReason, lastErrorType, lastCrashReason)) {
                //异常类型&栈帧一样，疑似是多次异常，走异常处理
                processCrash(type);

            } else if (lastErrorType == -1) {//first crash
                keva.storeInt("last_crash_type", type);
                keva.storeString("last_crash_stack", crashReason);

                SafeModeLog.log("addException first time resetAllCount");
                manager.resetCrashTimes();
                //暂不返回，继续走异常处理
                processCrash(type);

            } else {
                // 与上次异常不一致：记录本次异常，并重置启动保护的所有状态
                keva.storeInt("last_crash_type", type);
                keva.storeString("last_crash_stack", crashReason);
                // Clearing both forbid flags lifts any 12-hour suspension set for the previous
                // crash, and no protection is started for this one.
                keva.storeBoolean("forbid_lv1", false);
                keva.storeBoolean("forbid_lv2", false);
                SafeModeLog.log("addException not same crash and resetAllCount");
                manager.resetCrashTimes();
            }
        } else {
            processCrash(type);
        }

    }

    /**
     * Returns the stack stored by onCrash, or an empty string when none has been stored.
     */
    public String getLastCrashStack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 65517);
        if (result.isSupported) {
            return (String) result.result;
        }
        Keva keva = Keva.getRepo("safe_mode", 1);
        return keva.getString("last_crash_stack", "");
    }

    /**
     * 本次信息，是否判定为多次闪退。
     *
     * @param type        本次闪退类型
     * @param crashReason 本次闪退堆栈；若没有堆栈，传null或""
     * @param lastType    最后一次闪退类型
     * @param lastStack   最后一次闪退堆栈
     */
    private boolean isRepeatedCrash(int type, String crashReason, int lastType, String lastStack) {
        // A null stack never counts as a repeat; otherwise the stack text must match exactly and
        // the types must pass isCompatibleType.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), crashReason, new Integer(lastType), lastStack}, this, redirect, false, 65512);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean stackSame = crashReason != null &&
                crashReason.equals(lastStack);
        return isCompatibleType(type, lastType) && stackSame;
    }

    /**
     * 两个异常类型是否兼容：类型相同，或者类型 1 与类型 3 互相兼容。
     */
    private boolean isCompatibleType(int type, int lastType) {
        // Types 1 and 3 match each other in either direction; any other type matches only itself.
        // Example: type 3 against last type 1 takes the false branch of type == 1, then checks
        // lastType == 1, giving true.
        return lastType == type ||
                (type == 1
                        ? lastType == 3
                        : type == 3 && lastType == 1);
    }

    /**
     * 根据一级、二级启动保护的判定结果，上报并拉起对应的保护页面。
     */
    private void processCrash(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, redirect, false, 65514).isSupported) {
            return;
        }
        SafeModeManager manager = SafeModeManager.getInstance(context);
        // read is given 0; the counts are the values before this crash, which is why the log and
        // the limit checks below add 1.
        final int resetCount = 0;
        int previewCrashTimesLv1 = manager.crashTimesLv1.read(resetCount);
        int previewCrashTimesLv2 = manager.crashTimesLv2.read(resetCount);
        int crashLimitLv1 = manager.crashLimitLv1;
        int crashLimitLv2 = manager.crashLimitLv2;
        SafeModeLog.log("processCrash current Lv1:" + (previewCrashTimesLv1 + 1) + " Lv2:" + (previewCrashTimesLv2 + 1));

        // enableLv1/enableLv2 are the negation of the manager's forbidLv1/forbidLv2 values.
        boolean enableLv1 = !manager.forbidLv1;
        boolean enableLv2 = !manager.forbidLv2;

        Keva keva = Keva.getRepo("safe_mode", 1);

        // Both checks always run, so both counters and both sets of Keva flags are updated even
        // when only one level is finally started.
        boolean startLv1 = checkLv1Protect(manager, keva, previewCrashTimesLv1, crashLimitLv1, type);
        boolean startLv2 = checkLv2Protect(manager, keva, previewCrashTimesLv2, crashLimitLv2, enableLv2);

        // When both qualify, level two wins if it is enabled; otherwise level one is kept only if
        // it is enabled, and level two is dropped. checkLv2Protect can return true with level two
        // disabled, so that case does reach here.
        if (startLv1 && startLv2) {
            // two level both can be start
            if (enableLv2) {
                startLv1 = false;
            } else {
                startLv1 = enableLv1;
                startLv2 = false;
            }
        }
        SafeModeLog.log("startLv1=" + startLv1 + ",startLv2=" + startLv2);

        if (startLv1) {// lv1
            SafeModeLog.log("processCrash start lv1");
            // True exactly when this crash brought the count to the limit, e.g. limit 3 and a
            // prior count of 2. Later crashes over the limit start level one again without this
            // report.
            if (previewCrashTimesLv1 + 1 == crashLimitLv1) {
                ReporterLauncher.reportType3(context);
            }
            SafeModeLog.log("enableLv1=" + enableLv1 + ",enableLv2=" + enableLv2);
            if (enableLv1) {
                ////show dialog Activity
                SafeModeLog.log("invoke lv1");
                // The manager's callback, if any, runs before the activity is started.
                Runnable onSecondCrash = manager.onSecondCrash;
                if (onSecondCrash != null) {
                    onSecondCrash.run();
                }
                context.startActivity(SafeModeActivity.Companion.createIntent(context));
            }
        }
        // With level two disabled, this branch can still send the limit report but starts no
        // activity.
        if (startLv2) {//lv2
            SafeModeLog.log("processCrash start lv2");
            if (previewCrashTimesLv2 + 1 == crashLimitLv2) {
                ReporterLauncher.reportType6(context);
            }
            if (enableLv2) {
                context.startActivity(SafeModeUpdaterActivity.getLaunchIntent(context));
            }
        }
    }

    /**
     * True only when the count before this crash already equals the limit, meaning the previous
     * crash reached it, and ReporterLauncher's last report type is 4.
     */
    private boolean isLv1Match(int curCount, int crashLimitLv1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(curCount), new Integer(crashLimitLv1)}, this, redirect, false, 65515);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ReporterLauncher.getLastReportType() == 4 && (curCount == crashLimitLv1);
    }

    private boolean isLv2Match(int curCount, int crashLimitLv2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(curCount), new Integer(crashLimitLv2)}, this, redirect, false, 65519);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ReporterLauncher.getLastReportType() == 7 && (curCount == crashLimitLv2);
    }

    /**
     * Elapsed time since the manager's last level-two crash time is compared with its reset
     * interval; an exactly equal gap counts as overdue.
     */
    private boolean isLv2Overdue(SafeModeManager manager, long curTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, new Long(curTime)}, this, redirect, false, 65518);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (curTime - manager.lastCrashLv2.read(0L)) >= manager.resetIntervalMillis;
    }

    private boolean isLv1Overdue(SafeModeManager manager, long curTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, new Long(curTime)}, this, redirect, false, 65509);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (curTime - manager.lastCrashLv1.read(0L)) >= manager.resetIntervalMillis;
    }

    /**
     * 一级启动保护判定：更新一级闪退计数，返回是否需要启动一级保护。
     */
    private boolean checkLv1Protect(SafeModeManager manager, Keva keva, int curCount, int crashLimitLv1, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, keva, new Integer(curCount), new Integer(crashLimitLv1), new Integer(type)}, this, redirect, false, 65510);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The stored count and returned flag use curCount + 1, while lv1Match is judged on
        // curCount.
        int newCount = curCount + 1;
        long currentTime = System.currentTimeMillis();

        boolean lv1Match = isLv1Match(curCount, crashLimitLv1);

        final boolean bootOverdue = isLv1Overdue(manager, currentTime);
        // An expired window resets level-one counts and ends the check before any forbid handling,
        // so it takes precedence over both 12-hour suspensions.
        if (bootOverdue) {
            manager.resetLv1CrashTimes();
            SafeModeLog.log("processCrash overdue and resetAllCount");
            return false;
        }

        // 用户禁止一级保护后，12 小时内不再启动保护
        final boolean userForbidLv1 = keva.getBoolean("user_forbid_lv1", false);
        if (userForbidLv1) {
            long userForbidLv1Time = keva.getLong("user_forbid_lv1_time", 0);
            // 12 hours is 43,200,000 ms, which fits in an int.
            long duration = 1000 * 60 * 60 * 12;
            if ((System.currentTimeMillis() - userForbidLv1Time) < duration) {
                return false;
            } else {
                // Once 12 hours have passed, the user's choice is cleared and the check goes on.
                keva.storeBoolean("user_forbid_lv1", false);
            }
        }

        final boolean lv1GuardEnable = !keva.getBoolean("forbid_lv1", false);
        // The failure report is sent only if level one was not already forbidden, so repeated
        // matches during a suspension do not report again.
        if (lv1GuardEnable && lv1Match) {
            SafeModeLog.log(" reportFailEventToReporter reportLevel1Fail");
            ReporterLauncher.reportType5(context);
        }
        if (lv1Match) {
            keva.storeBoolean("forbid_lv1", true);
            // The timestamp is taken now, so the forbid test just below always returns false on
            // the crash that set it.
            keva.storeLong("forbid_lv1_time", System.currentTimeMillis());
            SafeModeLog.log("checkBootProtect protectFailLv1");
        }

        final boolean lv1IsForbid = keva.getBoolean("forbid_lv1", false);
        if (lv1IsForbid) {
            SafeModeLog.log("checkBootProtect lv1 has been forbid!");
            // A missing timestamp reads as -1, which makes the gap larger than 12 hours, so the
            // flag is cancelled.
            final long forbidLv1Time = keva.getLong("forbid_lv1_time", -1);
            if ((currentTime - forbidLv1Time) < 1000 * 60 * 60 * 12) {
                return false;
            }
            keva.storeBoolean("forbid_lv1", false);
            SafeModeLog.log("checkBootProtect lv1 forbid canceled!");
        }

        // Outside the manager's detection window for this crash type, the count is zeroed rather
        // than incremented.
        if (!manager.isInDetectWindow(currentTime, type)) {
            SafeModeLog.log("checkBootProtect not detecting, clear crash count");
            manager.crashTimesLv1.write(0);
            return false;
        }

        manager.crashTimesLv1.write(newCount);
        // Example: limit 3 and previous count 2 store 3 and return true; the stored count keeps
        // growing on later crashes inside the window.
        return newCount >= crashLimitLv1;
    }

    /**
     * 二级启动保护判定：更新二级闪退计数，必要时检查是否有修复包，返回是否需要启动二级保护。
     */
    private boolean checkLv2Protect(SafeModeManager manager, Keva keva, int curCount, int crashLimitLv2, boolean enableLv2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, keva, new Integer(curCount), new Integer(crashLimitLv2), new Byte(enableLv2 ? (byte) 1 : (byte) 0)}, this, redirect, false, 65513);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the same overdue-then-forbid order as checkLv1Protect, without the user-forbid step
        // or detection window, then uses the new count to decide whether to look for a fix
        // package.
        int newCount = curCount + 1;
        long currentTime = System.currentTimeMillis();

        final boolean match = isLv2Match(curCount, crashLimitLv2);
        boolean lv2Overdue = isLv2Overdue(manager, currentTime);
        if (lv2Overdue) {
            manager.resetLv2CrashTimes();
            SafeModeLog.log("processCrash overdue and resetAllCount");
            return false;
        }

        if (!keva.getBoolean("forbid_lv2", false) && match) {
            SafeModeLog.log(" reportFailEventToReporter reportLevel2Fail");
            ReporterLauncher.reportType8(context);
        }

        if (match) {//lv2
            keva.storeBoolean("forbid_lv2", true);
            keva.storeLong("forbid_lv2_time", System.currentTimeMillis());
            SafeModeLog.log("checkCompatibilityProtect protectFailLv2");
        }

        final boolean lv2IsForbid = keva.getBoolean("forbid_lv2", false);
        if (lv2IsForbid) {
            SafeModeLog.log("checkCompatibilityProtect lv2 has been forbid!");
            final long forbidLv2Time = keva.getLong("forbid_lv2_time", -1);
            if ((currentTime - forbidLv2Time) < 1000 * 60 * 60 * 12) {
                return false;
            }
            keva.storeBoolean("forbid_lv2", false);
            SafeModeLog.log("checkCompatibilityProtect lv2 forbid canceled!");
        }

        if (newCount >= crashLimitLv2) {
            if (enableLv2) {
                // checkHasFixPackageAsync answers true only from a cached positive result no older
                // than 24 hours. Otherwise it starts the check service and returns false, and the
                // count is zeroed so counting restarts.
                boolean hasPackage = updaterHelper.checkHasFixPackageAsync(context);
                if (hasPackage) {
                    manager.crashTimesLv2.write(newCount);
                    return true;
                }
                SafeModeLog.log("checkCompatibilityProtect has no package, clear crash count");
                manager.crashTimesLv2.write(0);
                return false;
            }

            manager.crashTimesLv2.write(0);//没有处理逻辑时，本地计数器会清零
            // Returning true with level two disabled lets processCrash weigh it against level one
            // and send the limit report.
            return true;
        } else if ((newCount == crashLimitLv2 - 1) || (newCount == crashLimitLv2 - 2)) {
            if (enableLv2) {
                SafeModeLog.log("checkCompatibilityProtect start pre-check package");
                manager.crashTimesLv2.write(newCount);
                // 提前异步检查是否有修复包
                updaterHelper.checkHasFixPackageAsync(context);
            } else {
                manager.crashTimesLv2.write(newCount);
            }
        } else {
            manager.crashTimesLv2.write(newCount);
        }
        return false;
    }

    static {
        // Built at class load; the constructor sets nothing, so context and updaterHelper stay
        // null until init.
        instance = new CrashProtector();
    }
}
