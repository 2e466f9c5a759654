package com.bytedance.ies.xbridge.base.runtime.depend2;

import com.bytedance.ies.xbridge.model.context.HostContextModel;

import java.util.List;

import org.json.JSONObject;

/**
 * What the host's container framework tells and does for a page.
 */
public interface IHostFrameworkDepend {
    String getContainerID(HostContextModel model);

    void addObserverEvent(HostContextModel model, String event, List<String> names, List<? extends JSONObject> params);
}
