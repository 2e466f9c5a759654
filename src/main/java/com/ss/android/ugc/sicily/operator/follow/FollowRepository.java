/*
 * Turns follow and unfollow requests into RxJava Observables. Each method builds a
 * commit-follow-user call on a lazily created BFF client, passing the matching FollowAction value.
 * The call is then adapted through RxCallAdapter and subscribed on the io scheduler.
 */
package com.ss.android.ugc.sicily.operator.follow;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.FollowAction;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FollowRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getClient still invoke
     * ClientFactory only once per repository.
     */
    public final Lazy client$delegate = LazyKt.lazy(ClientFactory.INSTANCE);

    private final SicilyBffBasicClient getClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54365);
        if (result.isSupported) {
            return (SicilyBffBasicClient) result.result;
        }
        return (SicilyBffBasicClient) this.client$delegate.getValue();
    }

    /**
     * Sends the Unfollow action for targetUid. The network call runs on an io thread, and results
     * arrive there unless the caller switches schedulers.
     */
    public final Observable<SicilyBffBasicClient.CommitFollowUserResponse> unfollow(String targetUid, Map<String, ? extends Object> args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetUid, args}, this, changeQuickRedirect, false, 54366);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1CommitFollowUser$default(getClient(), targetUid, Integer.valueOf(FollowAction.Unfollow.getValue()), 0, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Same request as unfollow, but with the Follow action value.
     */
    public final Observable<SicilyBffBasicClient.CommitFollowUserResponse> follow(String targetUid, Map<String, ? extends Object> args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetUid, args}, this, changeQuickRedirect, false, 54367);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1CommitFollowUser$default(getClient(), targetUid, Integer.valueOf(FollowAction.Follow.getValue()), 0, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
