/*
 * Shows the profile collection tab as a scrollable page of login and registration tips, and logs
 * an "enter_profile_tab" event for the "collection" tab when it becomes visible. onCreateView
 * wraps the inflated layout in a NestedScrollView. onViewCreated then reads user_id from the
 * arguments, fills in the tip texts, sets the content's minimum height from the shared
 * UserProfileViewModel, and reports at once if the tab is already visible. setUserVisibleHint
 * reports later visibility changes, but only once a view exists. The view model is resolved lazily
 * through the parent fragment, which must implement ViewModelFactoryOwner.
 */
package com.ss.android.ugc.core.profile.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.core.profile.UserProfileViewModel
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.applog.api.EventLogger
import com.ss.android.ugc.sicily.common.ui.base.TabFragmentPagerAdapter
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.common.utils.obtainViewModel

internal class ProfileCollectionFragment2 : ViewCacheBaseFragment(), TabFragmentPagerAdapter.RetainableFragment {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun describeFragment(fragment: ProfileCollectionFragment2): String {
            val isSupported = PatchProxy.proxy(arrayOf(fragment), null, patchRedirect, true, 42933)
            if (isSupported.isSupported) {
                return isSupported.result as String
            }
            val fType = fragment.defaultToString()
            val fActivity = fragment.activity
            val aType = if (fActivity == null) "null" else fActivity.javaClass.name
            val fCls = fragment.javaClass.name
            return "fragment($fCls), activity($aType), toString($fType)"
        }
    }

    /**
     * Null until onViewCreated reads the arguments; reportEnterTab treats null as "".
     */
    private var userId: String? = null
    private var reported = false

    /**
     * Created on first getViewModel call. requireParentFragment throws when there is no parent,
     * and the cast throws ClassCastException when the parent is not a ViewModelFactoryOwner. The
     * parent is passed as the owner along with its factory.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        val isSupported = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 42927)
        if (isSupported.isSupported) {
            return@lazy isSupported.result as UserProfileViewModel
        }
        val fParentFragment = requireParentFragment()
        val pParentFragment = parentFragment as ViewModelFactoryOwner
        obtainViewModel(
            UserProfileViewModel::class.java,
            fParentFragment, pParentFragment.viewModelFactory
        )
    }

    fun defaultToString(): String {
        val isSupported = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 42939)
        if (isSupported.isSupported) return isSupported.result as String
        // Exposes the superclass toString so describeFragment can reach it past this class's
        // override.
        return super.toString()
    }

    fun getViewModel(): UserProfileViewModel {
        val isSupported = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 42930)
        if (isSupported.isSupported) {
            return isSupported.result as UserProfileViewModel
        }
        return viewModelLazy.value
    }

    override fun toString(): String {
        val isSupported = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 42932)
        if (isSupported.isSupported) {
            return isSupported.result as String
        }
        return describeFragment(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The Boolean is handed to the proxy boxed as a Byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(
                arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                42934
            ).isSupported
        ) {
            super.setUserVisibleHint(isVisibleToUser)
            // Without a view the report is left to onViewCreated, which sends it if
            // userVisibleHint is still true.
            if (isVisibleToUser && view != null) {
                reportEnterTab()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                patchRedirect,
                false,
                42935
            ).isSupported
        ) {
            super.onViewCreated(view, savedInstanceState)
            userId = arguments?.getString("user_id")
            // The !! throws if the inflated layout lacks this id.
            val loginTipsView = view.findViewById<SimpleTextView>(R.id.tv_collect_login_tips)!!
            loginTipsView.text = DisplayUtils.getString(R.string.scrollable_collect_login_tip)
            val registerTipsView = view.findViewById<SimpleTextView>(R.id.tv_collect_register_tips)!!
            registerTipsView.text = DisplayUtils.getString(R.string.scrollable_register_not_ready)
            // Runs here because requireView and the inflated child exist only from this point on.
            applyMinHeight()
            if (userVisibleHint) reportEnterTab()
        }
    }

    override fun onDestroyView() {
        if (!PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                42936
            ).isSupported
        ) {
            super.onDestroyView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val isSupported = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            patchRedirect,
            false,
            42937
        )
        if (isSupported.isSupported) {
            return isSupported.result as View
        }
        // The scroll view fills its parent and receives the inflated layout as its first child,
        // which applyMinHeight later finds with getChildAt(0).
        val nsView = NestedScrollView(requireContext())
        nsView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        inflater.inflate(R.layout.fragment_profile_collection, nsView, true)
        return nsView
    }

    private fun applyMinHeight() {
        if (!PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                42929
            ).isSupported
        ) {
            // A null count becomes 0. The value is applied directly as the child's minimumHeight
            // in pixels, so a value of 800 keeps the content at least 800 px tall.
            val newHeight = getViewModel().countLiveData.getValue() ?: 0
            (requireView() as ViewGroup).getChildAt(0).minimumHeight = newHeight
        }
    }

    private fun reportEnterTab() {
        if (!PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                42938
            ).isSupported
        ) {
            // is_self is "1" when userId is the signed-in user and "0" otherwise, including when
            // userId is null and "" is checked. The event can be sent again on each later
            // visibility change.
            EventLogger.helper.newEvent()
                .tabName("collection")
                .put(
                    "is_self", if (AccountProxy2.shared.isMe(
                            userId ?: ""
                        )
                    ) "1" else "0"
                )
                .send("enter_profile_tab")
            reported = true
        }
    }
}
