/*
 * Startup task that turns on FPS monitoring. It initialises ActivityLifeObserver with the
 * Application and starts the shared FpsMonitor. It then registers one FpsListener instance with
 * both SampleCollector and the monitor.
 */
package com.ss.android.ugc.sicily.fps

import android.app.Application
import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.lego.LegoStage
import com.ss.android.ugc.aweme.lego.LegoTypedTask
import com.ss.android.ugc.sicily.fps.copy.ActivityLifeObserver
import com.ss.android.ugc.sicily.fps.copy.FpsListener
import com.ss.android.ugc.sicily.fps.copy.FpsMonitor
import com.ss.android.ugc.sicily.fps.copy.SampleCollector

class FpsInitTask : LegoTypedTask {

    /**
     * Reports LegoStage.MAIN as the stage in which this task runs.
     */
    override fun type(): LegoStage {
        return LegoStage.MAIN
    }

    override fun run(context: Context?) {
        // When the proxy call reports isSupported, the whole task body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 50246).isSupported) {
            return
        }
        // The cast throws if context is null or is not an Application.
        ActivityLifeObserver.init(context as Application)
        FpsMonitor.getInstance().start()


        // One listener object is shared by SampleCollector and FpsMonitor.
        var listener = FpsListener()
        SampleCollector.setListener(listener)
        FpsMonitor.getInstance().addListener(listener)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
