/*
 * Singleton that schedules reporter lifecycle events and reports them only once per change. start
 * posts a cold_start task, subscribes to device-ID and account-status streams, and reports
 * "install" when the app's outer version code differs from the stored one. reportIdentityIfChanged
 * activates the reporter and reports a did-iid-update only when the device or install ID differs
 * from the last stored pair, then stores the current pair. ReportStorage holds those last-reported
 * values in the Keva repo "sec_report".
 */
package com.ss.android.ugc.sicily.sec.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.bytedance.mobsec.metasec.ml.b_2;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;
import com.ss.android.ugc.sicily.common.utils.RxUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SecReportHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide counter that is never reset, so suffixes keep rising: the first change reports
     * mode_change_1, the second mode_change_2.
     */
    public static int modeChangeCount;
    public static final SecReportHelper instance = new SecReportHelper();

    private final void observeDeviceId(b_2 metaSecEncryptor, EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{metaSecEncryptor, eventReporter}, this, changeQuickRedirect, false, 66307).isSupported) {
            return;
        }
        // Each device-ID emission goes to one DeviceIdObserver sharing this encryptor and
        // reporter.
        RxUtilsKt.release(RxUtilsKt.subscribeIgnoreError(ApplogDelegate.INSTANCE.onDeviceIDChanged(), new DeviceIdObserver<>(metaSecEncryptor, eventReporter)));
    }

    private final void observeUserStatus(b_2 metaSecEncryptor, EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{metaSecEncryptor, eventReporter}, this, changeQuickRedirect, false, 66303).isSupported) {
            return;
        }
        RxUtilsKt.release(RxUtilsKt.subscribeIgnoreError(AccountProxy2.shared.userStatusChange(), new LoginObserver<>(metaSecEncryptor, eventReporter)));
    }

    private final void reportInstallIfChanged(EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{eventReporter}, this, changeQuickRedirect, false, 66304).isSupported) {
            return;
        }
        // Example: with the stored default of 0 and version code 120, install is reported and 120
        // stored; a later start on 120 reports nothing.
        long outerVersionCode = AppInfo2.instance.getOuterVersionCode();
        ReportStorage reportStorage = ReportStorage.instance;
        if (outerVersionCode != reportStorage.getLastReportCode()) {
            // Reported before storing; the event is buffered if the reporter is not active yet.
            eventReporter.report("install");
            ReportStorage.instance.setLastReportCode(outerVersionCode);
        }
    }

    public final void reportIdentityIfChanged(EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{eventReporter}, this, changeQuickRedirect, false, 66305).isSupported) {
            return;
        }
        // Activation is requested before the comparison, so when called on the main thread the
        // did-iid-update below reaches a reporter that is already active.
        eventReporter.activate();
        // Either ID differing from its stored value triggers one report; when both match, nothing
        // is reported or stored.
        if (!Intrinsics.areEqual(ApplogDelegate.INSTANCE.getDeviceID(), ReportStorage.instance.getLastReportDid()) || !Intrinsics.areEqual(ApplogDelegate.INSTANCE.getInstallID(), ReportStorage.instance.getLastReportIid())) {
            eventReporter.report("did-iid-update");
            // The IDs are read again from ApplogDelegate for storage rather than reused from the
            // comparison.
            ReportStorage.instance.setLastReportDid(ApplogDelegate.INSTANCE.getDeviceID());
            ReportStorage.instance.setLastReportIid(ApplogDelegate.INSTANCE.getInstallID());
        }
    }

    public final void reportModeChange(EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{eventReporter}, this, changeQuickRedirect, false, 66302).isSupported) {
            return;
        }
        // Incremented before the null check, so a dropped report still uses up a number.
        modeChangeCount++;
        if (eventReporter != null) {
            eventReporter.report("mode_change_" + modeChangeCount);
        }
    }

    public final void start(b_2 metaSecEncryptor, EventReporter eventReporter) {
        if (PatchProxy.proxy(new Object[]{metaSecEncryptor, eventReporter}, this, changeQuickRedirect, false, 66306).isSupported) {
            return;
        }
        // cold_start is posted with a delay of 1000, while the two subscriptions and the install
        // check run at once.
        MainThreadUtils.postDelayed(1000, new ColdStartTask(eventReporter));
        observeDeviceId(metaSecEncryptor, eventReporter);
        observeUserStatus(metaSecEncryptor, eventReporter);
        reportInstallIfChanged(eventReporter);
    }

    @Metadata
    public static final class ReportStorage {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ReportStorage instance = new ReportStorage();
        public static final Keva repo = Keva.getRepo("sec_report");

        public final long getLastReportCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66297);
            if (proxy.isSupported) {
                return (Long) proxy.result;
            }
            // Defaults to 0 when never stored, so any nonzero version code counts as changed on
            // the first run.
            return repo.getLong("report_last_code", 0);
        }

        public final String getLastReportDid() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66295);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            Keva keva = repo;
            String string = keva.getString("last_report_did", "");
            return string;
        }

        public final String getLastReportIid() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66298);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            Keva keva = repo;
            String string = keva.getString("last_report_iid", "");
            return string;
        }

        public final void setLastReportCode(long j) {
            if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 66293).isSupported) {
                return;
            }
            repo.storeLong("report_last_code", j);
        }

        public final void setLastReportDid(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66296).isSupported) {
                return;
            }
            repo.storeString("last_report_did", str);
        }

        public final void setLastReportIid(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66294).isSupported) {
                return;
            }
            repo.storeString("last_report_iid", str);
        }
    }
}
