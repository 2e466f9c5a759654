/*
 * Fetches one user's profile through the network gateway and reduces the response to its
 * UserStruct. fetchUser creates a client service and sends a single profile request keyed by
 * sec_uid when one is present, else by uid. It wraps that call as an Observable and maps it
 * through the matching mapper to produce the result.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;

@Metadata
public final class ProfileRepositoryImpl implements ProfileRepository {
  public static ChangeQuickRedirect patchRedirect;

  @Override
  public Observable<UserStruct> fetchUser(String uid, String secUid,
                             int num, int offset) {
    // When the patch proxy claims the call, its Observable is returned and no request is built.
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{uid, secUid, new Integer(num), new Integer(offset)},
        this, patchRedirect, false, 42526);
    if (proxy.isSupported) return (Observable) proxy.result;

    // Look the user up by sec_uid when one is given, else by uid
    if (secUid != null && secUid.length() > 0) {
      // Only secUid goes into this request and uid is passed as null even when set, so sec_uid
      // wins whenever both are given.
      return RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserProfileOther$default(
              (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE,
                  SicilyBffBasicClient.class, null, 2, null),
              (String) null, (Integer) null, (Integer) null, (Integer) null, secUid, 15, (Object) null))
          .map(BySecUidMapper.INSTANCE);
    } else {
      // Reached when secUid is null or empty; uid is sent as given, with no null or empty check
      // here.
      return RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserProfileOther$default(
              (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE,
                  SicilyBffBasicClient.class, null, 2, null),
              uid, (Integer) null, (Integer) null, (Integer) null, (String) null, 30, (Object) null))
          .map(ByUidMapper.INSTANCE);
    }
  }
}
