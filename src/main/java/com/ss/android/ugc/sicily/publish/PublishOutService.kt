/*
 * Starts the content-creation flow from outside the publish module. startCreation first requires a
 * logged-in account and runs again once login reports a user change. It then refuses while
 * PublishScheduler reports a publish in progress, and only after that calls enterEdit. enterEdit
 * gets the publish service through AVExternalServiceImpl's factory and shows its confirm dialog.
 * EnterEditCallback then chooses between restoring a saved checkpoint and opening the media
 * chooser. The companion factory uses the same lookup-or-shared-instance pattern as the external
 * service.
 */
package com.ss.android.ugc.sicily.publish

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.ServiceLookup
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.account.impl.AccountImpl
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl
import com.ss.android.ugc.sicily.publish.edit.ve.VeLibraryManager
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler
import com.ss.android.ugc.sicily.publish.utils.CustomToast
import com.ss.android.ugc.sicily.publishapi.IPublishOutService
import com.ss.android.ugc.sicily.publishapi.ShootPageParams

class PublishOutService : IPublishOutService {
    /**
     * The result is always null; only the side effects of invoke matter.
     */
    class EnterEditCallback(private val activity: FragmentActivity, private val params: ShootPageParams) : (Boolean) -> Void? {
        override fun invoke(restore: Boolean): Void? {
            // When restore is true, the VE libraries are initialized before the checkpoint time
            // dialog is shown. When it is false, the media chooser opens with the shoot
            // parameters.
            if (restore) {
                DebugChecker.INSTANCE.logEvent("enter restore")
                VeLibraryManager.getInstance(PublishHolder.getApplication()).initLibraries()
                PublishHolder.getPublishService().getCheckpointManager().showTimeDialog(activity, 0)
            } else {
                DebugChecker.INSTANCE.logEvent("enter IAlbumOutService")
                val service = AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false)
                // The shoot parameters are passed in the intent under the extra_creation_arguments
                // key.
                service.startMediaChooseActivity(activity, Intent().apply {
                    putExtra("extra_creation_arguments", params)
                })
            }
            return null
        }
    }

    companion object {
        // Prefers a registered service, otherwise lazily creates one shared instance.
        @JvmStatic
        fun createIPublishOutServicebyMonsterPlugin(lookupFlag: Boolean): IPublishOutService {
            val service = ServiceLookup.getService(IPublishOutService::class.java, lookupFlag)
            if (service != null) {
                return service as IPublishOutService
            }
            // Same double-checked locking as the external service factory, this time locked on the
            // IPublishOutService class object.
            if (ServiceLookup.publishOutServiceInstance == null) {
                synchronized(IPublishOutService::class.java) {
                    if (ServiceLookup.publishOutServiceInstance == null) {
                        ServiceLookup.publishOutServiceInstance = PublishOutService()
                    }
                }
            }
            return ServiceLookup.publishOutServiceInstance as PublishOutService
        }
    }

    private fun enterEdit(activity: FragmentActivity, params: ShootPageParams) {
        val publishService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService()

        publishService.showConfirm(activity, false, EnterEditCallback(activity, params))
    }

    override fun startCreation(activity: FragmentActivity, params: ShootPageParams) {
        DebugChecker.INSTANCE.logEvent("enter PublishOutService")
        if (!AccountImpl.createIAccountbyMonsterPlugin(false).isLogin) {
            DebugChecker.INSTANCE.logEvent("enter login")
            // Only onUserChanged is overridden. When it fires, startCreation runs again from the
            // top, so the login and publishing checks are repeated for the new user.
            AccountProxy2.shared.login(activity, null, object : AccountListenerAdapter() {
                override fun onUserChanged(user: UserStruct) {
                    startCreation(activity, params)
                }
            })
            return
        }
        // A new creation is blocked while a publish is running, and the user sees a long toast
        // instead.
        if (PublishScheduler.isPublishing()) {
            CustomToast.makeLongTextFromRes(activity, R.string.edit_publish_toast_publishing).show()
            return
        }
        DebugChecker.INSTANCE.logEvent("enter enterEdit")
        enterEdit(activity, params)
    }


}
