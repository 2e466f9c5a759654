/*
 * Shows the one registered view that matches the current status inside rootView, and hides
 * rootView when a status has no view. onScrollStateChanged is the only input, and currentStatus
 * remembers which view to hide next.
 */
package com.bytedance.ies.fluent.item

import android.view.View

open class StatusViewController(
        private val rootView: View
) : ScrollStateListener {

    private val statusViews = mutableMapOf<Int, View>()

    open fun addStatusView(status: Int, view: View) {
        // Registering the same status twice fails with IllegalStateException. Views start hidden
        // so that only the current status ever shows.
        check(!statusViews.containsKey(status)) {
            "status: $status, view: $view"
        }
        statusViews[status] = view
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }

    private var currentStatus: Int? = null

    open fun hideView() {
        rootView.visibility = View.GONE
    }

    override fun onScrollStateChanged(status: Int) {
        // An unknown status keeps currentStatus. For example, with status 1 showing, status 9
        // hides the root; a later status 2 shows the root, hides view 1 and shows view 2.
        val nextView = statusViews[status] ?: return hideView()

        /**
         * If the same status is set again, only refresh the visibility.
         *
         * */
        if (currentStatus != null && status == currentStatus) {
            rootView.visibility = View.VISIBLE
            nextView.visibility = View.VISIBLE
            return
        }

        rootView.visibility = View.VISIBLE

        /**
         * Only hide whatever old view, when currentStatus is not null.
         *
         * */
        currentStatus
                ?.takeIf { statusViews.containsKey(it) }
                ?.let { statusViews[it]!!.visibility = View.GONE }

        currentStatus = status
        nextView.visibility = View.VISIBLE
    }
}
