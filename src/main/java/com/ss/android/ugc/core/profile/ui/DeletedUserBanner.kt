/*
 * Shows a banner over the profile whenever the loaded user is deleted and hides it otherwise. The
 * banner comes from a ViewStub that is inflated once, wired up, and then only shown or hidden.
 */
package com.ss.android.ugc.core.profile.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show

class DeletedUserBanner : ProfileBaseFragment() {

    /**
     * Null until the stub is first inflated; a ViewStub can be inflated only once, so later calls
     * reuse this reference.
     */
    private var bannerView: ViewGroup? = null

    override fun onLoadStateChanged(refreshType: RefreshType) {
        super.onLoadStateChanged(refreshType)
        // A null userDeleted counts as not deleted, and timed refresh mode always hides the
        // banner.
        if (!profileViewModel.timedRefresh && user.userDeleted == true) {
            // The banner is inflated the first time a deleted user is shown
            if (bannerView == null) {
                bannerView = (findView(R.id.stub_deleted_user_banner) as ViewStub)
                        .inflate() as ViewGroup

                bannerView!!.findViewById<View>(R.id.back_btn)!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        hostActivity?.onBackPressed()
                    }
                })
                // The spacer is visible only with pendingRefresh, and its height matches the real
                // status bar.
                bannerView!!.findViewById<View>(R.id.statusBar)!!.visibility =
                        if (profileViewModel.pendingRefresh) View.VISIBLE else View.GONE
                bannerView!!.findViewById<View>(R.id.statusBar)!!.layoutParams.height =
                        StatusBarUtils2.instance.getStatusBarHeight(hostContext)
            }
            bannerView?.show()
        } else {
            bannerView?.setGone()
        }
    }
}
