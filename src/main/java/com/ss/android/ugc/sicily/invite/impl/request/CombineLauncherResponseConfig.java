/*
 * Describes the "launch" part of a combined settings request and turns its reply into the invite
 * binding result. The request to /sicily/v1/launch/ is enabled only while InviteManager reports no
 * invite. On success the sub-response is parsed into LaunchResponse and its inviteHasBind flag is
 * pushed into InviteManager's result subject. On error the same "launch" key is requested again
 * through the settings service, at most twice, after which false is pushed.
 */
package com.ss.android.ugc.sicily.invite.impl.request;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyApiGoBasicClient;
import com.ss.android.ugc.sicily.invite.impl.manager.InviteManager;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;
import com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig;

import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.SetsKt;

@Metadata
public final class CombineLauncherResponseConfig implements ICombineSubResponseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String inviteHasBindKey;
    /**
     * Retries already issued after errors; starts at 0 and is never reset in this class, so one
     * instance allows two retries in total.
     */
    public int retryCount;

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public Map<String, String> requestParam() {
        return null;
    }

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public String requestApiPath() {
        return "/sicily/v1/launch/";
    }

    public CombineLauncherResponseConfig() {
        this.inviteHasBindKey = "invite_has_bind";
    }

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public String subResponseKey() {
        return "launch";
    }

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public boolean enableRequest() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52838);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !InviteManager.instance.isInvited();
    }

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 52837).isSupported) {
            return;
        }
        // Trace: the first error sees 0 and retries with count 1, the second sees 1 and retries
        // with count 2, the third sees 2 and pushes false without another request.
        int i = this.retryCount;
        // Give up after two retries and report no binding
        if (i >= 2) {
            InviteManager.instance.resultSubject().onNext(false);
            return;
        }
        this.retryCount = i + 1;
        SettingsServiceImpl.createISettingsServicebyMonsterPlugin(false).requestCombineSettings(SetsKt.setOf(subResponseKey()));
    }

    @Override // com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig
    public void onSuccess(JsonObject jsonObject, JsonObject jsonObject2) {
        if (PatchProxy.proxy(new Object[]{jsonObject, jsonObject2}, this, changeQuickRedirect, false, 52839).isSupported) {
            return;
        }
        SicilyApiGoBasicClient.LaunchResponse launchResponse = JsonUtils.INSTANCE.fromJson(jsonObject, SicilyApiGoBasicClient.LaunchResponse.class);
        io.reactivex.subjects.BehaviorSubject<Boolean> resultSubject = InviteManager.instance.resultSubject();
        // Starts false so a null parse result or a missing inviteHasBind field both count as not
        // bound.
        boolean inviteHasBind = false;
        if (launchResponse != null) {
            Boolean bool = launchResponse.inviteHasBind;
            if (bool != null) {
                inviteHasBind = bool.booleanValue();
            }
        }
        resultSubject.onNext(Boolean.valueOf(inviteHasBind));
    }
}
