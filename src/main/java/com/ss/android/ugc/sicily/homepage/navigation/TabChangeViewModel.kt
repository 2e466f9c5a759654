/*
 * Routes tab selections for a TabPage host. Each selection first passes through an ordered
 * interceptor list, and the first one that matches ends the selection. Otherwise the switch is
 * posted to the main thread, and any earlier pending switch is cancelled so only the latest
 * selection runs. After the host switches, the old fragment gets onHide, the new one onShow, and
 * the host refreshes the tab. A null host turns every step into a no-op.
 */
package com.ss.android.ugc.sicily.homepage.navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.sicily.account.impl.AccountImpl
import com.ss.android.ugc.sicily.common.model.SwitchTabData
import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener
import com.ss.android.ugc.sicily.homepage.api.IHomePageFragment

class TabChangeViewModel(private val host: TabPage? = null) : ViewModel() {

    /**
     * Order matters: the login check runs before the main-tab matcher, so a blocked login never
     * reaches it.
     */
    private val interceptors = mutableListOf<RouteMatcher>()

    private val handler = Handler(Looper.getMainLooper())

    init {
        interceptors.add(LoginTabInterceptor(AccountImpl.createIAccountbyMonsterPlugin(false)))
        // The main-tab matcher is given canSwitchFeed as its check.
        interceptors.add(MainTabRouteMatcher { subTabId, subTabExtra ->
            canSwitchFeed(subTabId, subTabExtra)
        })
    }

    /**
     * True only for a non-empty sub tab id while the host sits on the "main" tab and shows an
     * IHomePageFragment; e.g. subTabId "x" on tab "message" gives false.
     */
    private fun canSwitchFeed(subTabId: String?, subTabExtra: String?): Boolean {
        if (!TextUtils.isEmpty(subTabId) && "main" == host?.tabId) {
            if (host?.tabFragment is IHomePageFragment) {
                val cur = "TabChangeViewModel switchFeed subTabId$subTabId" +
                        ", getCurrentTabTag ${host?.tabId} getCurrentFragment ${host?.tabFragment}"
                host?.tabFragment as IHomePageFragment
                return true
            }
        }
        return false
    }

    fun handleTabSelected(context: Context?, switchData: SwitchTabData) {
        val currentTabTag = host?.tabId
        if (interceptors.isNotEmpty()) {
            interceptors.forEach {
                if (it.matches(context, currentTabTag, switchData)) {
                    return@handleTabSelected
                }
            }
        }
        val currentFragment = host?.tabFragment
        // Wait for the tab fragment to be created when none is attached yet
        val delayTime = if (currentFragment != null) 0L else 300L

        // Clears every pending switch, so two taps within 300 ms run only the second.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {

            override fun run() {
                host?.switchTab(switchData.targetTab)
                // Read after switchTab so it reflects the fragment the switch produced.
                val newFragment = host?.tabFragment
                // Visibility callbacks fire only when the switch actually changed the fragment.
                if (currentFragment != newFragment) {
                    switchFragment(currentFragment, newFragment, switchData.targetTab)
                }
                canSwitchFeed(switchData.subTabId, switchData.subTabExtra)
            }
        }, delayTime)
    }

    private fun switchFragment(
            previous: Fragment?,
            current: Fragment?,
            targetTab: String?) {

        // Hide runs before show, so the outgoing page stops before the incoming one starts.
        if (previous is ViewStateListener) {
            (previous as ViewStateListener).onHide()
        }

        if (current is ViewStateListener) {
            (current as ViewStateListener).onShow()
        }

        host?.refreshTab(targetTab)
    }
}
