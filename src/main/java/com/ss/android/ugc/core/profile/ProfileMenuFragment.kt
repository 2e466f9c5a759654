/*
 * Shows a profile menu: it inflates the menu layout, opens the settings route from the settings
 * icon, and starts login from the info-edit entry when no user is logged in. Child views are
 * looked up by id through a cache that fills on demand and empties when the view is destroyed.
 */
package com.ss.android.ugc.core.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct

class ProfileMenuFragment : ViewCacheBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingIcon: View? = view.findViewById(R.id.profile_setting)
        setDebouncedClickListener(settingIcon, null, object : View.OnClickListener {
            override fun onClick(v: View) {
                SmartRouter.buildRoute(context, "//setting/main").open()
            }
        })
        val userInfoEdit: View? = view.findViewById(R.id.profile_person_info_modify)
        setDebouncedClickListener(userInfoEdit, null, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Login starts only when no user is logged in. For a logged-in user the click has
                // no effect. The hosting context is used as a FragmentActivity.
                if (!AccountProxy2.shared.isLogin) {
                    AccountProxy2.shared.login(context as FragmentActivity, null, object : AccountListenerAdapter() {
                        override fun onUserChanged(user: UserStruct) {
                        }
                    })
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_menu_layout, container, false)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A found view is stored under its id. A null result is also stored, but it reads back as a
     * miss, so ids that are not found are searched again on each call. With no current view the
     * method returns null and stores nothing.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            if (view == null) return null
            v = getView()!!.findViewById<View>(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * Returns the superclass's toString, so describeFragment can use it without calling the
     * overridden toString below, which would recurse.
     */
    fun describe(): String {
        return super.toString()
    }


    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy. Clearing them keeps a recreated view
        // from being given stale children.
        clearViewCache()
    }

    override fun toString(): String {
        return describeFragment(this)
    }

    companion object {
        fun describeFragment(fragment: ProfileMenuFragment): String {
            val description = fragment.describe()
            val activity = fragment.activity
            // For a detached fragment this reads
            // fragment(com.ss.android.ugc.core.profile.ProfileMenuFragment), activity(null),
            // toString(…), with the superclass text inside the last parentheses.
            return "fragment(" + fragment.javaClass.name + "), activity(" + (activity?.javaClass?.name ?: "null") + "), " +
                    "toString(" + description + ")"
        }
    }
}
