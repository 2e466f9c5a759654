/*
 * Sends profile field changes to the server as a form-encoded POST and broadcasts the returned
 * user. commitUserInfo adds the current uid to the caller's fields. requestCommit then runs the
 * call synchronously through the service held in userUpdateApi. A non-null user in the reply goes
 * to AccountProxy2 with the names of the changed fields. Both the URL and the service are fixed
 * when the class is first loaded.
 */
package com.ss.android.ugc.core.profile.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.HashMap;
import java.util.Map;

public class EditUserApi {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The host is read from AppInfo2's string holder once, at class load, so later changes to it
     * never reach this URL.
     */
    public static final String userCommitUrl = "https://" + AppInfo2.getStringHolder().text + "/sicily/v1/commit/user/";
    public static UserUpdateApi userUpdateApi = createUserUpdateApi();

    public static UserUpdateApi createUserUpdateApi() {
        // When the patch redirect reports the call as supported, its result is returned and the
        // body is skipped; each method here starts this way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 42945);
        if (proxy.isSupported) {
            return (UserUpdateApi) proxy.result;
        }
        return NetworkImpl.createINetworkbyMonsterPlugin(false)
                .createService(UserUpdateApi.class, null);
    }

    public interface UserUpdateApi {
        @FormUrlEncoded
        @POST
        com.bytedance.retrofit2.Call<SicilyBffBasicClient.CommitUserResponse> commitUser(@Url String url, @FieldMap Map<String, String> params);
    }

    public static SicilyBffBasicClient.CommitUserResponse requestCommit(String url, Map<String, String> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, params}, null, patchRedirect, true, 42944);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient.CommitUserResponse) proxy.result;
        }
        // execute() blocks the calling thread until the reply arrives (UserUpdater calls this on
        // Schedulers.io()), and the response's b field is returned.
        SicilyBffBasicClient.CommitUserResponse commitUserResponse = userUpdateApi.commitUser(url, params).execute().b;
        return commitUserResponse;
    }

    public static SicilyBffBasicClient.CommitUserResponse commitUserInfo(Map<String, String> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, patchRedirect, true, 42946);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient.CommitUserResponse) proxy.result;
        }
        String reqUrl = userCommitUrl;
        Map<String, String> paramMap = new HashMap<>();
        // uid goes in first, so a "uid" key in params replaces it: params {avatar_uri=x, uid=7}
        // sends uid=7.
        paramMap.put("uid", AccountProxy2.shared.currentUid());
        paramMap.putAll(params);
        SicilyBffBasicClient.CommitUserResponse userResponse = requestCommit(reqUrl, paramMap);
        // Only the caller's keys are reported, not the added uid; a null response or null user
        // skips the notification and is returned as is.
        if (userResponse != null && userResponse.user != null) {
            AccountProxy2.shared.notifyUserUpdate(userResponse.user, params.keySet());
        }
        return userResponse;
    }
}
