/*
 * Forwards each finished resource load to the ContainerService found in the global ServiceCenter,
 * translating ResourceLoadInfo into ResourceLoadParams. KitContainerBuilder installs it on the
 * registry's loader config before registering that config with ResourceLoader. If no
 * ContainerService is registered, the load is dropped with no report.
 */
package com.bytedance.ies.bullet.container;

import com.bytedance.ies.bullet.kit.resourceloader.ResourceLoadCallback;
import com.bytedance.ies.bullet.kit.resourceloader.ResourceLoadInfo;
import com.bytedance.ies.bullet.kit.resourceloader.context.ResourceContext;
import com.bytedance.ies.bullet.service.base.ContainerService;
import com.bytedance.ies.bullet.service.base.ResourceLoadParams;
import com.bytedance.ies.bullet.service.base.registry.ServiceCenter;
import com.bytedance.ies.bullet.service.base.resource.ResourceProvider;
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceRequest;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class ResourceLoaderCallback implements ResourceLoadCallback {
    @Override
    public void onLoad(ResourceRequest resourceRequest, ResourceLoadInfo resourceLoadInfo) throws JSONException {
        // The lookup takes only the service class, with no bid or request context.
        ContainerService containerService = ServiceCenter.Companion.getInstance().getService(ContainerService.class);
        if (containerService != null) {
            // Starts from the load's uri; the other fields are filled in below.
            ResourceLoadParams resourceLoadParams = new ResourceLoadParams(resourceLoadInfo.uri, null, null, null, null, null, null, null, 254, null);
            // Only one of resourceProvider and resUrl is assigned; the other keeps its initial
            // value.
            ResourceContext resourceContext = resourceRequest.context;
            String str = null;
            ResourceProvider resourceProvider;
            // Prefer the request's resource provider; otherwise report the url from the extra data.
            if (resourceContext != null && (resourceProvider = resourceContext.getService(ResourceProvider.class)) != null) {
                resourceLoadParams.resourceProvider = resourceProvider;
            } else {
                JSONObject jSONObject = resourceLoadInfo.extra;
                // When res_url is absent, resUrl stays null, as it does with no extra at all.
                resourceLoadParams.resUrl = jSONObject != null ? jSONObject.optString("res_url", null) : str;
            }
            // These fields are copied in both branches, and extra is passed through whole even
            // when res_url was read from it.
            resourceLoadParams.from = resourceLoadInfo.from;
            resourceLoadParams.extra = resourceLoadInfo.extra;
            resourceLoadParams.version = resourceLoadInfo.version;
            resourceLoadParams.status = resourceLoadInfo.status;
            resourceLoadParams.message = resourceLoadInfo.message;
            resourceLoadParams.filePath = resourceLoadInfo.filePath;
            resourceLoadParams.bid = resourceLoadInfo.bid;
            resourceLoadParams.channel = resourceLoadInfo.channel;
            containerService.loadResource(resourceLoadParams);
        }
    }
}
