/*
 * Three permission states: granted, denied, or never asked.
 */
package com.bytedance.bdp.appbase.base.permission;

public enum PermissionStatus {
    /**
     * 已允许授权
     */
    GRANTED,
    /**
     * 已禁止授权
     */
    DENIED,
    /**
     * 未询问
     */
    NOT_FOUND
}
