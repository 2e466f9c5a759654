/*
 * Supplies the feedback library with common app, device and user details, reading each value from
 * the app info, applog and account singletons at the moment it is asked rather than storing it.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.feedback

import com.bytedance.feedbackerlib.Feedbacker
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.ApplogDelegate

class FeedbackInfo :
    Feedbacker.IFeedbackCommonInfo {
override fun getAppId(): String = "YOUR_APP_ID"
    override fun getAid(): Int = AppInfo2.instance.type
    override fun getChannel(): String = AppInfo2.instance.channel
    override fun getUpdateVersionCode(): String {
        return AppInfo2.instance.updateVersionCode.toString()
    }

    override fun getDid(): String = ApplogDelegate.INSTANCE.getDeviceID()
    override fun getUserId(): String = AccountProxy2.shared.currentUid()
    /**
     * No click or upload-failure listeners are supplied.
     */
    override fun getOnFeedbackClickListener() = null
    override fun getOnMediasUploadFailedListener() = null
    override fun getALogFilesDir(): String = ""
}
