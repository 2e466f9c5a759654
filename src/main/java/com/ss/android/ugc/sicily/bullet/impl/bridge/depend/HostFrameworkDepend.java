package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.d_2;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostFrameworkDepend;
import com.bytedance.ies.xbridge.model.b.c_2;

import java.util.List;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * Reads the container ID and forwards observer events through objects looked up on the host
 * context model.
 */
@Metadata
public final class HostFrameworkDepend implements IHostFrameworkDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public String getContainerID(c_2 hostContextModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostContextModel}, this, patchRedirect, false, 46562);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        XBridgeParams params;
        // Returns null both when no context model is given and when the model yields no
        // XBridgeParams.
        if (hostContextModel == null || (params = hostContextModel.b(XBridgeParams.class)) == null) {
            return null;
        }
        return params.containerID;
    }

    @Override
    public void addObserverEvent(c_2 hostContextModel, String str, List<String> list, List<? extends JSONObject> list2) {
        d_2 container;
        // Does nothing when a patch handles the call, when the context model is null, or when the
        // model yields no d_2 container.
        if (PatchProxy.proxy(new Object[]{hostContextModel, str, list, list2}, this, patchRedirect, false, 46561).isSupported || hostContextModel == null || (container = (d_2) hostContextModel.b(d_2.class)) == null) {
            return;
        }
        container.a(str, list, list2);
    }
}
