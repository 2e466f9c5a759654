/*
 * Answers framework queries from the bridge by looking up services on the HostContextModel it is
 * handed. getContainerID reads the ID from an XBridgeParams service, and addObserverEvent forwards
 * observer registrations to the BulletContainer service. Each method first offers the call to
 * PatchProxy, and when it reports the call as supported, the patch's result replaces the body.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostFrameworkDepend;
import com.bytedance.ies.xbridge.model.context.HostContextModel;

import java.util.List;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class HostFrameworkDepend implements IHostFrameworkDepend {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public String getContainerID(HostContextModel hostContextModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostContextModel}, this, patchRedirect, false, 46562);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        XBridgeParams params;
        // Returns null for a null context model and for a model with no XBridgeParams service;
        // otherwise the ID it returns may still be null if the params were built with one.
        if (hostContextModel == null || (params = hostContextModel.getService(XBridgeParams.class)) == null) {
            return null;
        }
        return params.containerID;
    }

    @Override
    public void addObserverEvent(HostContextModel hostContextModel, String str, List<String> list, List<? extends JSONObject> list2) {
        BulletContainer container;
        // Does nothing when a patch handles the call, when the context model is null, or when the
        // model yields no BulletContainer.
        if (PatchProxy.proxy(new Object[]{hostContextModel, str, list, list2}, this, patchRedirect, false, 46561).isSupported || hostContextModel == null || (container = hostContextModel.getService(BulletContainer.class)) == null) {
            return;
        }
        container.addObserverEvent(str, list, list2);
    }
}
