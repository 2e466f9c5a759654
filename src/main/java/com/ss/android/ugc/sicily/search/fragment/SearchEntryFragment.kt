/*
 * Listens for searchTextClick bridge events and, while the host fragment is at least STARTED,
 * opens the //search/main route on its result stage with the clicked text and type. The page is
 * opened with a shared-element animation from the on-screen search view. shouldHide looks up that
 * view and only then registers the listener, and onDetach unregisters it, so events are handled
 * only between those two calls. The companion extension functions reach the host fragment,
 * context, activity and stored view through PatchProxy checks, and the listener reads them through
 * these functions.
 */
package com.ss.android.ugc.sicily.search.fragment

import android.content.Context
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.xbridge.event.BridgeEvent
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher
import com.bytedance.ies.xbridge.event.BridgeEventSubscriber
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.search.R
import com.ss.android.ugc.sicily.search.model.SearchStage

internal class SearchEntryFragment : SicilyBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun SearchEntryFragment.getHostFragment(): Fragment {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65956)
            if (result.isSupported) {
                return result.result as Fragment
            }
            return hostFragment
        }

        private fun SearchEntryFragment.getHostContext(): Context {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65954)
            if (result.isSupported) {
                return result.result as Context
            }
            return hostContext
        }

        private fun SearchEntryFragment.getHostFragmentManager(): FragmentActivity {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65955)
            if (result.isSupported) {
                return result.result as FragmentActivity
            }
            return hostActivity
        }

        private fun SearchEntryFragment.getSearchView(): View {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65952)
            if (result.isSupported) {
                return result.result as View
            }
            return view
        }
    }

    /**
     * Source view for the shared-element transition. It is assigned in shouldHide before the
     * listener is registered, because reading a lateinit property before assignment throws.
     */
    private lateinit var view: View
    private val searchTextListener = object : BridgeEventSubscriber() {
        override fun onEvent(event: BridgeEvent) {
            if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 65950).isSupported) {
                return
            }

            // Events that arrive while the host is only CREATED, or is already stopped, are
            // dropped rather than queued.
            if (getHostFragment().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val text = event.params?.optString("searchText")
                // A missing params object and a blank text both end here, so no search page opens
                // for an empty query.
                if (text.isNullOrBlank()) return

                val route = SmartRouter.buildRoute(getHostContext(), "//search/main")

                // The transition name comes from a string resource, and the destination view must
                // carry the same name for the shared-element animation to pair them.
                val builder = ActivityOptionsCompat.makeSceneTransitionAnimation(getHostFragmentManager(),
                        getSearchView(),
                        DisplayUtils.getString(R.string.search_word_transition))

                route.withParam("search_enter_page_type", SearchStage.RESULT)

                // A missing type is sent as an empty string, not null.
                val type = event.params?.optString("searchType") ?: ""
                route.withParam("searchType", type)

                route.withParam("searchText", text)
                route.withBundleAnimation(builder.toBundle())
                route.open()
            }
        }
    }

    override fun shouldHide(countable: Countable) {
        if (PatchProxy.proxy(arrayOf(countable), this, changeQuickRedirect, false, 65951).isSupported) {
            return
        }

        super.shouldHide(countable)
        view = query.find(R.id.search_view)!!.getView()
        // Registered only after view is set, because the listener reads it through getSearchView.
        BridgeEventDispatcher.register("searchTextClick", searchTextListener)
    }

    override fun onDetach() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 65953).isSupported) {
            return
        }

        // Removed before super.onDetach; without this the listener would stay registered after
        // detach and keep reaching this fragment's host.
        BridgeEventDispatcher.unregister("searchTextClick", searchTextListener)
        super.onDetach()
    }
}
