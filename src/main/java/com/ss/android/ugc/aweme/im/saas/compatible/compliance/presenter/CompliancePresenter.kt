/*
 * Requests the compliance setting for the current user and reports the result to an optional
 * listener on the main thread. Each request carries a trigger tag, the teen-mode status and the
 * user mode, and runs on the io scheduler. A zero status_code passes the response through and
 * resets the shared retry budget in ComplianceManager to 3. A non-zero code, or an error once the
 * budget is used up, yields a fallback setting with teenModeType 1.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.presenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import com.ss.android.ugc.aweme.account.AccountServices
import com.ss.android.ugc.aweme.framework.log.AppLogger
import com.ss.android.ugc.aweme.im.saas.DouyinIm
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.ComplianceManager
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.ComplianceServiceProvider
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.api.ComplianceApi
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.MinorStatus
import com.ss.android.ugc.trigger.TriggerTask
import imsaas.com.ss.android.ugc.common.RequestContext
import imsaas.com.ss.android.ugc.trigger.TriggerManager

/**
 * 合规 presenter
 */
class CompliancePresenter {

    /**
     * Built once per presenter, so every request from this instance reuses one client.
     */
    private val mApi = ComplianceApi.create()

    val TAG = "CompliancePresenter"

    private fun getUserMode(): Int {
        val curUser = AccountServices.getUserService().curUser
        // With no logged-in user the mode falls back to 0.
        return curUser?.userMode ?: 0
    }

    /**
     * With no listener, a call only logs, syncs auth on failure and updates the retry budget.
     */
    fun getComplianceSetting(provider: RequestContext) {
        getComplianceSetting(provider, null)
    }

    fun getComplianceSetting(provider: RequestContext,
                             listener: ComplianceSettingListener?) {
        AppLogger.log(TAG, "getComplianceSetting")
        // The request tag registered for the context's trigger type; "" when none is registered.
        val token = TriggerManager.getInstance().trigger(provider as? TriggerTask)?.second ?: ""
        // The user mode is sent as the ftc_child_mode query value, after the teen-mode status.
        mApi.getComplianceSetting(token,
                ComplianceServiceProvider.teenModeService().getTeenageModeStatus(),
                getUserMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ComplianceSetting> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ComplianceSetting) {
                        if (t.status_code == 0) {
                            AppLogger.log(TAG, "getComplianceSetting success" + Gson().toJson(t))
                            listener?.onSuccess(t)
                            // Only a success refills the budget; a non-zero status_code neither
                            // retries nor spends it.
                            ComplianceManager.complianceSettingRetryCounter = 3
                        } else {
                            // A server-side failure asks for an auth sync but makes no new
                            // request.
                            DouyinIm.proxy?.syncAuthIfTokenExpired()
                            AppLogger.log(TAG, "getComplianceSetting fail" + Gson().toJson(t))
                            // The listener gets this fallback through onSuccess, as it would a
                            // real response.
                            val compliance = ComplianceSetting(minorStatus = MinorStatus(teenModeType = 1))
                            listener?.onSuccess(compliance)
                        }
                    }

                    override fun onError(e: Throwable) {
                        AppLogger.log(TAG, "getComplianceSetting error " + e.message)
                        DouyinIm.proxy?.syncAuthIfTokenExpired()
                        // The budget lives in ComplianceManager, so all calls draw from it. A
                        // retried attempt reports nothing to the listener; only a failure with no
                        // budget left calls onError and then onSuccess with the fallback.
                        if (ComplianceManager.complianceSettingRetryCounter > 0) {
                            // Starting from 3, a run of errors makes up to three more requests
                            // (four in all) before the counter hits 0.
                            ComplianceManager.complianceSettingRetryCounter--
                            getComplianceSetting(provider, listener)
                            return
                        }
                        // onError comes first, so listeners see the failure before the fallback
                        // setting.
                        listener?.onError()
                        val compliance = ComplianceSetting(minorStatus = MinorStatus(teenModeType = 1))
                        listener?.onSuccess(compliance)
                    }
                })
    }
}
