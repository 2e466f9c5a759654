/*
 * Loads the signed-in user's own profile. fetchUser builds the basic client through
 * NetworkDelegate and calls the self-profile endpoint with only the uid. It maps the response to
 * its user with UserExtractor, then hands each user to UserSaver before emitting it to the
 * subscriber.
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
public final class RemoteUserRepository implements ProfileRepository {

    public static ChangeQuickRedirect changeRedirect;

    // Requests the own profile and stores the returned user through the account service
    @Override
    public Observable<UserStruct> fetchUser(String uid, String secUid, int i, int j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, secUid, new Integer(i), new Integer(j)}, this, changeRedirect, false, 42563);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Only uid reaches the request; secUid, i and j are not used. doOnNext runs before any
        // downstream operator, so the account service already holds the user when the view model
        // receives it.
        return RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1UserProfileSelf$default((SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, SicilyBffBasicClient.class, null, 2, null), uid, (Integer) null, (Integer) null, (Integer) null, (Boolean) null, 30, (Object) null)).map(UserExtractor.instance).doOnNext(UserSaver.instance);
    }
}
