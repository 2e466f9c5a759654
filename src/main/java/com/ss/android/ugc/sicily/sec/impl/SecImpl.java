/*
 * ISec implementation that configures the metasec library, owns the EventReporter and wires up
 * reporting. initSec must run first: it builds a config from AppInfo2 and the account token,
 * passes it to c_2.a with the app context, creates the reporter, starts SecReportHelper and
 * registers a privacy-agreement hook that later activates the reporter. report and
 * updateCollectMode read the reporter field; report drops events while it is null, and
 * updateCollectMode passes it to reportModeChange, which skips the report when it is null but
 * still counts the change.
 */
package com.ss.android.ugc.sicily.sec.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mobsec.metasec.ml.a_2;
import com.bytedance.mobsec.metasec.ml.b_2;
import com.bytedance.mobsec.metasec.ml.c_2;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;
import com.ss.android.ugc.sicily.common.utils.RxUtilsKt;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.sec.api.CollectMode;
import com.ss.android.ugc.sicily.sec.api.ISec;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SecImpl implements ISec {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initSec runs; set there and read by report, updateCollectMode and the delayed
     * privacy task.
     */
    public EventReporter reporter;
    public final String license;

    public SecImpl() {
        license = "YOUR_METASEC_LICENSE";
    }

    private final b_2 getMSManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66311);
        if (proxy.isSupported) {
            return (b_2) proxy.result;
        }
        // Looked up through c_2.a with the app type as a string on every call rather than kept in
        // a field; initSec calls this three times.
        return c_2.a(String.valueOf(AppInfo2.instance.getType()));
    }

    @Override
    public void initSec() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66310).isSupported) {
            return;
        }
        // Built the same way as the string getMSManager passes to c_2.a.
        String valueOf = String.valueOf(AppInfo2.instance.getType());
        String license = this.license;
        a_2.a_3 configBuilder = new a_2.a_3(valueOf, license);
        configBuilder.a(0);
        configBuilder.b(AccountProxy2.shared.getTTToken());
        configBuilder.a(AppInfo2.instance.getChannel());
        // The configuration goes in before any getMSManager call in this method.
        c_2.a(AppInfo2.instance.getContext(), configBuilder.a());
        // Starts on 99999, the same code updateCollectMode uses for NORMAL.
        getMSManager().a(99999);
        b_2 mSManager = getMSManager();
        // The new reporter is not ready, so events from SecReportHelper.start stay buffered until
        // reportIdentityIfChanged activates it, either from the privacy task below or from a
        // device-ID change.
        this.reporter = new EventReporter(mSManager);
        SecReportHelper.instance.start(getMSManager(), this.reporter);

        // Once the privacy policy is accepted, report the device identity after a short delay
        @Metadata
        final class PrivacyAgreedAction extends Lambda<Unit> implements Function0<Unit> {
            public static ChangeQuickRedirect changeQuickRedirect;

            PrivacyAgreedAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66309).isSupported) {
                    return;
                }
                // Two thousand units after agreement, reportIdentityIfChanged activates the
                // reporter, which flushes buffered events, and reports a did-iid-update if the
                // stored IDs differ.
                MainThreadUtils.postDelayed(2000L, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66308).isSupported) {
                            return;
                        }
                        SecReportHelper.instance.reportIdentityIfChanged(SecImpl.this.reporter);
                    }
                });
            }
        }
        io.reactivex.disposables.Disposable doWhenUserAgreePrivacyPolicy = PrivacyPolicyAgreementProxy.instance.doWhenUserAgreePrivacyPolicy(true, new PrivacyAgreedAction());
        // A null Disposable is tolerated; otherwise it is passed to RxUtilsKt.release.
        if (doWhenUserAgreePrivacyPolicy != null) {
            RxUtilsKt.release(doWhenUserAgreePrivacyPolicy);
        }
    }

    @Override
    public void report(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66312).isSupported) {
            return;
        }
        EventReporter eventReporter = this.reporter;
        // Before initSec the reporter is null and the event is dropped rather than buffered.
        if (eventReporter != null) {
            eventReporter.report(str);
        }
    }

    /**
     * A service found by ServiceLookup takes priority; otherwise one SecImpl is created lazily
     * under double-checked locking on ISec.class and kept in ServiceLookup.secImpl for later
     * calls.
     */
    public static ISec createISecbyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.getService(ISec.class, z);
        if (service != null) {
            return (ISec) service;
        }
        if (ServiceLookup.secImpl == null) {
            synchronized (ISec.class) {
                if (ServiceLookup.secImpl == null) {
                    ServiceLookup.secImpl = new SecImpl();
                }
            }
        }
        return (SecImpl) ServiceLookup.secImpl;
    }

    @Override
    public void updateCollectMode(CollectMode collectMode) {
        if (PatchProxy.proxy(new Object[]{collectMode}, this, changeQuickRedirect, false, 66313).isSupported) {
            return;
        }
        // Collect mode code handed to the security SDK
        int i = 99999;
        // Example: TEEN gives 280, MINI gives 290, and NORMAL keeps 99999; a null collectMode
        // makes the switch throw NullPointerException.
        switch (collectMode) {
            case TEEN:
                i = 280;
                break;
            case MINI:
                i = 290;
                break;
            default:
                break;
        }
        getMSManager().a(i);
        // The change is counted even when reporter is null, so a later reported suffix includes
        // changes made before initSec.
        SecReportHelper.instance.reportModeChange(this.reporter);
    }
}
