/*
 * Checks login state and requests a login whose outcome arrives later through a Kotlin callback
 * that takes a Boolean.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import android.content.Context;
import android.os.Bundle;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface AccountService {
  static final AccountService.Companion Companion = AccountService.Companion.INSTANCE;
  boolean isLoggedIn();
  /**
   * The callback is a Function1 returning Unit, so it hands its Boolean to the implementation and
   * gives nothing back.
   */
  void login(Context context, Bundle params, Function1<? super Boolean, Unit> callback);
    @Metadata
    static final class Companion {
        public static final AccountService.Companion INSTANCE = new AccountService.Companion();
    }
}
