/*
 * Main-stage startup task that builds the AV initializer from AVInitializerImpl with false and
 * runs its environment setup on the application context.
 */
package com.ss.android.ugc.sicily.businessluancher.tasks

import android.app.Application
import android.content.Context
import com.ss.android.ugc.aweme.lego.LegoStage
import com.ss.android.ugc.aweme.lego.LegoTypedTask
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.AVInitializerImpl

class ToolsInitTask : LegoTypedTask {
    override fun type(): LegoStage = LegoStage.MAIN

    override fun run(context: Context) {

        val initializer = AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false)

        // The cast needs AppInfo2's context to be the Application, or this throws.
        initializer.initAvEnv(AppInfo2.instance.context as Application)
    }
}
