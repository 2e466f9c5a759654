/*
 * Mapping step in RemoteUserRepository's fetch chain. A single shared instance turns each
 * self-profile response into the user it carries.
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
public final class UserExtractor<T, R> implements Function {

    public static ChangeQuickRedirect changeRedirect;
    public static final UserExtractor instance = new UserExtractor();

    @Override
    public Object apply(Object obj) {
        return extractUser((SicilyBffBasicClient.UserProfileSelfResponse) obj);
    }

    /**
     * Returns the response's user field unchanged. A null response throws NullPointerException
     * here, and a null user makes the RxJava map operator fail the stream, which then ends in the
     * subscriber's error handler.
     */
    public final UserStruct extractUser(SicilyBffBasicClient.UserProfileSelfResponse userProfileSelfResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userProfileSelfResponse}, this, changeRedirect, false, 42561);
        if (result.isSupported) {
            return (UserStruct) result.result;
        }
        return userProfileSelfResponse.user;
    }

}
