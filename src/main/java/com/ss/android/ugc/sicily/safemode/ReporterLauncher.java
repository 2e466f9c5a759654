/*
 * Starts SafeModeReporterService with a report type in the reporter_type extra, after first
 * recording that type under last_report_type in the safe_mode Keva repository. Each reportTypeN
 * method runs the same three steps with its own constant, 3 through 8. The stored value outlives
 * the process, and getLastReportType reads it back.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

public class ReporterLauncher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReporterLauncher() {
    }

    public static void reportType3(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65604).isSupported) {
            return;
        }
        // The type is saved before the service starts, so it is recorded even if startService then
        // throws.
        saveReportType(3);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 3);
        // startService is subject to the platform's background-service limits; any exception it
        // throws propagates to the caller after the type has been saved.
        context.startService(intent);
    }

    public static void reportType4(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65605).isSupported) {
            return;
        }
        saveReportType(4);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 4);
        context.startService(intent);
    }

    public static void reportType6(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65607).isSupported) {
            return;
        }
        saveReportType(6);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 6);
        context.startService(intent);
    }

    public static void reportType7(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65606).isSupported) {
            return;
        }
        saveReportType(7);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 7);
        context.startService(intent);
    }

    public static void reportType8(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65608).isSupported) {
            return;
        }
        saveReportType(8);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 8);
        context.startService(intent);
    }

    public static void reportType5(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 65610).isSupported) {
            return;
        }
        saveReportType(5);
        Intent intent = new Intent(context, SafeModeReporterService.class);
        intent.putExtra("reporter_type", 5);
        context.startService(intent);
    }

    public static int getLastReportType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65609);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -1 comes back when no report type has ever been saved; both this method and
        // saveReportType open the repository with the same name and mode.
        return Keva.getRepo("safe_mode", 1).getInt("last_report_type", -1);
    }

    public static void saveReportType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 65611).isSupported) {
            return;
        }
        Keva.getRepo("safe_mode", 1).storeInt("last_report_type", type);
    }
}
