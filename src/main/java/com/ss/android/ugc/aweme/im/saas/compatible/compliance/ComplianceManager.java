/*
 * Singleton entry point for fetching and caching the compliance setting. reGetComplianceSetting
 * clears the setting in the ComplianceSettingKeva store, then asks CompliancePresenter for a fresh
 * one. On success the setting is handed to the teen-mode service from ComplianceServiceProvider,
 * then cached, then the caller's callback runs, and finally a Toggle(true) event is posted if teen
 * mode is now on. On error only the callback runs, so nothing is written to the store. Presenter
 * and store are static, so this state is shared process-wide.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.keva.ComplianceSettingKeva;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.presenter.CompliancePresenter;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.presenter.ComplianceSettingListener;
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.service.ComplianceFinishedCallback;
import com.ss.android.ugc.aweme.im.service.model.Toggle;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import imsaas.com.ss.android.ugc.common.RequestContext;

import kotlin.Metadata;

@Metadata
public final class ComplianceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ComplianceManager INSTANCE = new ComplianceManager();
    /**
     * One presenter is shared by every fetch; no per-request presenter is created.
     */
    public static final CompliancePresenter mPresenter = new CompliancePresenter();
    public static final ComplianceSettingKeva mKeva = ComplianceSettingKeva.INSTANCE;
    public static int complianceSettingRetryCounter = 3;

    public final int getComplianceSettingRetryCounter() {
        return complianceSettingRetryCounter;
    }

    public final void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9874).isSupported) {
            return;
        }
        mKeva.clearCache();
    }

    public final ComplianceSetting getCacheComplianceSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9875);
        // Reads straight from the store, so it returns whatever reGetComplianceSetting or
        // cacheComplianceSetting last wrote there.
        return proxy.isSupported ? (ComplianceSetting) proxy.result : mKeva.getComplianceSetting();
    }

    public final void setComplianceSettingRetryCounter(int counter) {
        complianceSettingRetryCounter = counter;
    }

    public final void cacheComplianceSetting(ComplianceSetting complianceSetting) {
        if (PatchProxy.proxy(new Object[]{complianceSetting}, this, changeQuickRedirect, false, 9877).isSupported) {
            return;
        }
        mKeva.setComplianceSetting(complianceSetting);
    }

    public final void reGetComplianceSetting(RequestContext requestContext, ComplianceFinishedCallback complianceFinishedCallback) {
        if (PatchProxy.proxy(new Object[]{requestContext, complianceFinishedCallback}, this, changeQuickRedirect, false, 9876).isSupported) {
            return;
        }
        // Clearing first means that if the request fails, the earlier setting is not put back,
        // since onError never writes to the store.
        mKeva.setComplianceSetting(null);
        getComplianceSettingWithCallback(requestContext, complianceFinishedCallback);
    }

    private final void getComplianceSettingWithCallback(RequestContext requestContext, final ComplianceFinishedCallback complianceFinishedCallback) {
        if (PatchProxy.proxy(new Object[]{requestContext, complianceFinishedCallback}, this, changeQuickRedirect, false, 9873).isSupported) {
            return;
        }
        // The listener captures the caller's callback; a null callback is allowed and is simply
        // skipped in both branches.
        mPresenter.getComplianceSetting(requestContext, new ComplianceSettingListener() {
            @Override
            public void onError() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9872).isSupported) {
                    return;
                }
                ComplianceFinishedCallback callback = complianceFinishedCallback;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onSuccess(ComplianceSetting complianceSetting) {
                if (PatchProxy.proxy(new Object[]{complianceSetting}, this, changeQuickRedirect, false, 9871).isSupported) {
                    return;
                }
                // Order matters: teen-mode state is updated before caching and before the
                // callback, so code run from onFinished already sees the new mode.
                ComplianceServiceProvider.teenModeService().processComplianceSettings(complianceSetting);
                ComplianceManager.INSTANCE.cacheComplianceSetting(complianceSetting);
                ComplianceFinishedCallback callback = complianceFinishedCallback;
                if (callback != null) {
                    callback.onFinished();
                }
                // Only the on state is announced; when teen mode is off, no Toggle event is posted
                // here.
                if (ComplianceServiceProvider.teenModeService().isTeenModeON()) {
                    ImLog.logError("ComplianceManager", "TeenageModeChangeEvent");
                    EventBusUtils.postEvent(new Toggle(true));
                }
            }
        });
    }
}
