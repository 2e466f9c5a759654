package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.identifier.UriIdentifier;
import com.bytedance.ies.bullet.service.base.model.LoadType;

import org.json.JSONObject;

/**
 * One monitor event: its name, the page it concerns (a url or an identifier), and its category
 * and metric values, and for a resource load its load type.
 */
public final class ReportInfo {
    public final String eventName;
    public String url;
    public UriIdentifier identifier;
    public JSONObject category;
    public JSONObject metric;
    public LoadType loadType;

    public ReportInfo(String eventName) {
        this.eventName = eventName;
    }
}
