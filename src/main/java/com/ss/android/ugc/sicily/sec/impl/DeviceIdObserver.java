/*
 * Rx consumer subscribed to device-ID changes. On each emission it runs
 * SecReportHelper.reportIdentityIfChanged with its reporter, which activates the reporter and
 * reports a did-iid-update when the stored IDs differ.
 */
package com.ss.android.ugc.sicily.sec.impl;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mobsec.metasec.ml.b_2;

import kotlin.Metadata;

@Metadata
public final class DeviceIdObserver<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final b_2 encryptor;
    public final EventReporter reporter;

    @Override
    public void accept(Object obj) {
        reportDeviceId((String) obj);
    }

    public DeviceIdObserver(b_2 metaSecEncryptor, EventReporter eventReporter) {
        this.encryptor = metaSecEncryptor;
        this.reporter = eventReporter;
    }

    public final void reportDeviceId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66300).isSupported) {
            return;
        }
        // The IDs are read again from ApplogDelegate inside this call; the emitted string itself
        // is not passed on.
        SecReportHelper.instance.reportIdentityIfChanged(this.reporter);
    }
}
