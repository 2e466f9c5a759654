/*
 * Shows a backflow dialog for the current share id and reports the user's answer to a callback.
 * dispatch only records the share id. showBackflowDialog then uses that id both to store the
 * dialog data in the data source and to tag the dialog fragment, so until dispatch runs both
 * receive a null id.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.base.DisposableViewModel
import com.ss.android.ugc.sicily.common.utils.ClipboardUtils
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy
import com.ss.android.ugc.sicily.share.api.backflow.BackflowCallback
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData
import com.ss.android.ugc.sicily.share.impl.backflow.BackFlowDialogFragment

open class BackflowPresenter(val backflowManager: BackflowDataSource) : DisposableViewModel(),
    BackflowHandler {

    var shareId: String? = null

    fun showBackflowDialog(data: BackFlowDialogData) {
        // Nothing is stored or shown while teen mode is on.
        if (ComplianceProxy.instance.isCurrentTeenMode()) {
            return
        }
        backflowManager.putDialogData(shareId, data)
        val bottomActivity = ActivityTracker.getInstance().getBottomActivity()
        BackFlowDialogFragment.launcher.show((bottomActivity as FragmentActivity).supportFragmentManager, shareId)
    }

    override fun dispatch(shareId: String, callback: BackflowCallback) {
        this.shareId = shareId
    }

    fun dispatchResult(isAccept: Boolean, cb: BackflowCallback) {
        // The clipboard is cleared before either callback runs, whatever the answer.
        ClipboardUtils.clearPrimaryClip()
        if (isAccept) {
            cb.onAccept()
        } else {
            cb.onReject()
        }
    }
}
