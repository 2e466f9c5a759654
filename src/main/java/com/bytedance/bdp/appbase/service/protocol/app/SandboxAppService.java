/*
 * Gives a sandbox app its identity and launch details by reading the app info held in the base app
 * context. App ID, tech type and version are final pass-throughs that subclasses cannot change.
 * Extension config and schema also come from the app info. The remaining getters return fixed
 * null, -1 or 0 values that subclasses may override.
 */
package com.bytedance.bdp.appbase.service.protocol.app;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sandbox App 服务
 */
@Metadata
public class SandboxAppService extends ContextService<BaseAppContext> {
    /**
     * One instance, shared by every caller of getSandboxAppSDKInfo; all of its version strings are
     * empty.
     */
    public final SandboxAppSdkInfoImpl sdkInfo = new SandboxAppSdkInfoImpl();

    public SandboxAppService(BaseAppContext context) {
        super(context);
    }

    public SandboxAppSDKInfo getSandboxAppSDKInfo() {
        return sdkInfo;
    }

    public JSONArray getApiWhiteList() {
        return null;
    }

    public JSONArray getApiBlockList() {
        return null;
    }

    public JSONObject getExtConfigInfoJson() {
        return getContext().getAppInfo().getExtConfigInfoJson();
    }

    public final String getAppId() {
        return getContext().getAppInfo().getAppId();
    }

    public final int getAppTechType() {
        return getContext().getAppInfo().getType();
    }

    public final String getAppVersion() {
        return getContext().getAppInfo().getVersion();
    }

    public int getPkgType() {
        return -1;
    }

    public long getLoadDuration() {
        return 0;
    }

    /**
     * Returns null when the app info carries no scheme entity, and otherwise the entity's own
     * schema string.
     */
    public String getSchema() {
        MicroSchemaEntity entity = getContext().getAppInfo().getSchemeInfo();
        if (entity != null) {
            return entity.toSchema();
        }
        return null;
    }

    public String getBdpLaunchQuery() {
        return null;
    }

    public String getPlatformSession() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
