/*
 * Turns a user-profile response into its UserStruct as the map step for profiles fetched by uid.
 * The shared INSTANCE is handed to Observable.map, apply casts its argument to the response type
 * and defers to toUserStruct, and that method returns the patch proxy's result whenever the proxy
 * claims the call.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class ByUidMapper<T, R> implements Function {
  public static ChangeQuickRedirect patchRedirect;
  public static final ByUidMapper INSTANCE = new ByUidMapper<>();

  @Override
  public Object apply(Object value) {
    return toUserStruct((SicilyBffBasicClient.UserProfileOtherResponse) value);
  }

  public final UserStruct toUserStruct(SicilyBffBasicClient.UserProfileOtherResponse response) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[] {response}, this, patchRedirect, false, 42525);
    if (result.isSupported) {
      return (UserStruct) result.result;
    }
    // A null response is not checked and throws NullPointerException here, which surfaces as an
    // error in the Rx chain.
    return response.user;
  }
}
