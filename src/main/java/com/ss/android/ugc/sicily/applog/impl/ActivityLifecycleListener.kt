/*
 * Relays activity lifecycle events to z and a_2: pause and resume go to both, with z first, and
 * creation goes only to z. Start, stop, save-state and destroy do nothing.
 */
package com.ss.android.ugc.sicily.applog.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.applog.a_2
import com.ss.android.common.applog.z

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {
    z.c(activity)
    a_2.c(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    z.b(activity)
    a_2.b(activity)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    z.a(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }
}
