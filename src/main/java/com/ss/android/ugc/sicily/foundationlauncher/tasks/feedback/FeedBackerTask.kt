/*
 * Launcher task for the main stage that merges the teen-mode and window-focus streams through
 * FocusCombiner on the IO scheduler and builds a FeedbackInfo whenever the merged flag is true.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.feedback

import android.content.Context
import io.reactivex.Observable
import com.ss.android.ugc.aweme.lego.LegoStage
import com.ss.android.ugc.aweme.lego.LegoTypedTask
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy
import com.ss.android.ugc.sicily.homepage.HomepageServiceImpl

class FeedBackerTask : LegoTypedTask {
    override fun run(context: Context) {
        // Only set up feedback while teen mode is off and the window has focus
        Observable.combineLatest(
            ComplianceProxy.instance.teenModeObservable(),
            HomepageServiceImpl.createIHomepageServicebyMonsterPlugin(false)
                .windowFocusChange(),
            FocusCombiner
        )
            .subscribeOnIo()
            .subscribe {
                // combineLatest re-emits whenever either source emits after both have emitted
                // once, so each true result creates another FeedbackInfo.
                if (it) {
                    initFeedbackInfo()
                }
            }
    }

    override fun type(): LegoStage {
        return LegoStage.MAIN
    }

    private fun initFeedbackInfo() {
        FeedbackInfo()
    }
}
