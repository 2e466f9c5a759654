/*
 * Decides whether a tab switch must be stopped before it happens; returning true from matches
 * consumes the switch. Every switch is consumed until the privacy policy is agreed, and a switch
 * to the "message" tab by a logged-out user is replaced by a login flow. When that login reports a
 * changed user, the same tab switch is requested again through the homepage service.
 */
package com.ss.android.ugc.sicily.homepage.navigation

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.IAccount
import com.ss.android.ugc.sicily.common.model.SwitchTabData
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy

class LoginTabInterceptor(private val account: IAccount) : RouteMatcher {

    override fun matches(context: Context?, currentTabTag: String?, switchData: SwitchTabData): Boolean {
        if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
            return true
        }
        val tab = switchData.targetTab
        if (TextUtils.equals(tab, "message") && !account.isLogin) {
            // Requires the context to be a FragmentActivity, since the login flow is started on
            // it.
            account.login(context as FragmentActivity, null, LoginCallback(tab))
            return true
        }
        return false
    }

    private class LoginCallback(private val targetTab: String?) : AccountListenerAdapter() {

        /**
         * The target tab captured at interception time is reused here, so the user lands on the
         * tab they originally picked.
         */
        override fun onUserChanged(user: UserStruct?) {
            HomepageServiceProxy.instance.switchTab(targetTab)
        }
    }
}
