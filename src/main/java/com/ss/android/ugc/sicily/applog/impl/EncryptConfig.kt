/*
 * Turns encryption on in release builds and off in debug; the event v3 and recovery switches are
 * always on.
 */
package com.ss.android.ugc.sicily.applog.impl

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.sicily.common.utils.DebugUtils

class EncryptConfig : AppLog.ILogEncryptConfig  {
  override fun getEncryptSwitch(): Boolean {
    return !DebugUtils.isDebug()
  }

  override fun getEventV3Switch(): Boolean {
    return true
  }

  override fun getRecoverySwitch(): Boolean {
    return true
  }

}
