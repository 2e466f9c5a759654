/*
 * Forwards searchTextClick bridge events to the SearchViewModel shared through the host fragment.
 * While the host is at least STARTED, it calls submitQuery with the host activity, the text and
 * the type. The listener is registered in shouldHide and removed in onDetach. The view model is
 * created on first use by the lazy viewModel property and is reached through lazySearchViewModel
 * and the getRootView extension, each of which may return a PatchProxy result instead.
 */
package com.ss.android.ugc.sicily.search.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.xbridge.event.BridgeEvent
import com.bytedance.ies.xbridge.event.BridgeEventDispatcher
import com.bytedance.ies.xbridge.event.BridgeEventSubscriber
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.search.viewmodel.SearchViewModel

internal class SearchHostFragment : SicilyBaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun SearchHostFragment.getHelper(): Fragment {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65906)
            if (result.isSupported) {
                return result.result as Fragment
            }
            return hostFragment
        }

        private fun SearchHostFragment.getHostFragmentManager(): FragmentActivity {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65907)
            if (result.isSupported) {
                return result.result as FragmentActivity
            }
            return hostActivity
        }

        private fun SearchHostFragment.getRootView(): SearchViewModel {
            val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 65908)
            if (result.isSupported) {
                return result.result as SearchViewModel
            }
            return lazySearchViewModel()
        }
    }

    private val searchTextListener = object : BridgeEventSubscriber() {
        override fun onEvent(event: BridgeEvent) {
            if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 65902).isSupported) {
                return
            }

            if (hostFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val text = event.params?.optString("searchText")
                // A missing type becomes an empty string, but the text is passed on unchecked, so
                // null or blank text reaches submitQuery.
                val type = event.params?.optString("searchType") ?: ""
                getRootView().submitQuery(getHostFragmentManager(), text, type)
            }
        }
    }

    /**
     * Returns the patched result when PatchProxy supports the call; otherwise it forces the lazy
     * viewModel.
     */
    private fun lazySearchViewModel(): SearchViewModel {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 65904)
        return (if (result.isSupported) result.result else viewModel) as SearchViewModel
    }

    /**
     * Scoped to hostFragment rather than to this fragment, so every lookup of SearchViewModel
     * through ViewModelProviders on the same host gets this one instance.
     * LazyThreadSafetyMode.NONE skips locking. A PatchProxy result, if present, is cached as the
     * value in the same way as the normal one.
     */
    private val viewModel: SearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 65901)
        if (result.isSupported) {
            return@lazy result.result as SearchViewModel
        } else {
            val viewModel =
                    ViewModelProviders.of(hostFragment).get(SearchViewModel::class.java)
            return@lazy viewModel
        }

    }

    override fun shouldHide(countable: Countable) {
        if (PatchProxy.proxy(arrayOf(countable), this, changeQuickRedirect, false, 65903).isSupported) {
            return
        }

        super.shouldHide(countable)
        BridgeEventDispatcher.register("searchTextClick", searchTextListener)
    }

    override fun onDetach() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 65905).isSupported) {
            return
        }

        // Removed before super.onDetach so that no query is forwarded once this fragment leaves
        // its host.
        BridgeEventDispatcher.unregister("searchTextClick", searchTextListener)
        super.onDetach()
    }
}
