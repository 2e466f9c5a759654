/*
 * Receives a single permission's outcome as a type string and an integer status.
 */
package com.bytedance.bdp.appbase.base.permission;

public interface PermissionCallback {
    void onPermissionResult(String permissionType, int bdpPermissionStatus);
}
