package com.bytedance.helios.sdk.model;

import java.util.List;

/**
 * One hooked sensitive API: its id, the class and method it stands for, and the resource,
 * permissions and data types it touches.
 */
public final class ApiHookInfo {
    public final int id;
    public final String className;
    public final String methodName;
    public final String apiName;
    public final String resourceName;
    public final String resourceId;
    public final String[] permissions;
    public final int permissionType;
    public final boolean isReflect;
    public final List<String> dataTypes;

    public ApiHookInfo(int id, String className, String methodName, String apiName, String resourceName,
            String resourceId, String[] permissions, int permissionType, boolean isReflect, List<String> dataTypes) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.apiName = apiName;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.permissions = permissions;
        this.permissionType = permissionType;
        this.isReflect = isReflect;
        this.dataTypes = dataTypes;
    }
}
