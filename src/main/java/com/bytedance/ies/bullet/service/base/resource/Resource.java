/*
 * Base resource with a fixed name and type, a creation time in milliseconds, a mutable group and a
 * params map. params is a ConcurrentHashMap, so it rejects null keys and null values.
 */
package com.bytedance.ies.bullet.service.base.resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

/**
 * 资源基类
 */
@Metadata
public class Resource {
    public final String name;
    public long timestamp;
    /**
     * Used when setGroup is never called.
     */
    public String group = "__default__";
    public Map<String, Object> params = new ConcurrentHashMap<>();
    public final ResourceType type;

    public final void setGroup(String str) {
        this.group = str;
    }

    public Resource(String str, ResourceType resourceType) {
        this.name = str;
        this.type = resourceType;
        // Set once at construction, so it records when the resource was made, not when it was
        // used.
        this.timestamp = System.currentTimeMillis();
    }
}
