/*
 * Keeps the uid passed to a_2.a in step with login state: the current uid on LOGIN and 0 for any
 * other state. ApplogImpl.init subscribes the single shared instance.
 */
package com.ss.android.ugc.sicily.applog.impl

import io.reactivex.functions.Consumer
import com.bytedance.applog.a_2
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.account.api.LoginState

class LoginStatusListener private constructor() : Consumer<LoginState> {

  companion object {
    @JvmField
    val instance: LoginStatusListener = LoginStatusListener()
  }

  override fun accept(t: LoginState) {
    handleLoginStatus(t)
  }

  fun handleLoginStatus(t: LoginState) {
    if (t == LoginState.LOGIN) {
      a_2.a(AccountProxy2.shared.currentUid().toLong())
    } else {
      a_2.a(0L)
    }
  }
}
