/*
 * Describes one part of a combined settings request and passes the returned part to
 * MinorModeManager. The combiner reads the API path, the parameters, whether to request at all,
 * and the key that marks this config's part of the response. onSuccess then parses the first
 * JsonObject into SicilyV1CmplSettingsSubResponse and hands it to MinorModeManager.updateSettings.
 */
package com.ss.android.ugc.sicily.compliance.impl.minor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyV1CmplSettingsSubResponse;
import com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

/**
 * 合并请求，获取来自服务端的settings里面的配置
 */
@Metadata
public final class CombineMinorResponseConfig implements ICombineSubResponseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String requestApiPath() {
        return "/sicily/v1/compliance/settings/";
    }

    @Override
    public Map<String, String> requestParam() {
        return null;
    }

    @Override
    public boolean enableRequest() {
        return true;
    }

    @Override
    public String subResponseKey() {
        // This key picks out this config's part of the combined response.
        return "cmpl_settings";
    }

    @Override
    public void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 49889).isSupported) {
            return;
        }
        if (requestParam() == null) {
            new HashMap<>();
        }
    }

    private final void onReceiveSetting(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 49891).isSupported) {
            return;
        }
        try {
            // If parsing returns null, the manager's settings stay as they were. The same holds if
            // parsing or updating throws; any such exception is only printed.
            SicilyV1CmplSettingsSubResponse sicilyV1CmplSettingsSubResponse = JsonUtils.INSTANCE.fromJson(jsonObject, SicilyV1CmplSettingsSubResponse.class);
            if (sicilyV1CmplSettingsSubResponse == null) {
                return;
            }
            MinorModeManager.INSTANCE.updateSettings(sicilyV1CmplSettingsSubResponse);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JsonObject jsonObject, JsonObject jsonObject2) {
        if (PatchProxy.proxy(new Object[]{jsonObject, jsonObject2}, this, changeQuickRedirect, false, 49890).isSupported) {
            return;
        }
        // Only the first JsonObject is used; the second argument is ignored.
        onReceiveSetting(jsonObject);
    }
}
