/*
 * Initialises the AB mock SDK during the main launch stage. It passes the Application from
 * AppInfo2 along with new config and data-center objects, and ignores the context given to run.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab

import android.app.Application
import android.content.Context
import com.bytedance.ies.abmock.AbMockSdk
import com.ss.android.ugc.aweme.lego.LegoStage
import com.ss.android.ugc.aweme.lego.LegoTypedTask
import com.ss.android.ugc.sicily.app.AppInfo2

class ABMockInitTask : LegoTypedTask {
    override fun type(): LegoStage = LegoStage.MAIN

    override fun run(context: Context?) {
        AbMockSdk.getInstance().init(
            AppInfo2.instance.context as Application,
            AbConfigImpl(),
            AbDataCenter(),
            AbSdkDataCenter()
        )
    }
}
