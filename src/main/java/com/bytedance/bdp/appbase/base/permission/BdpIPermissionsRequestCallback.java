package com.bytedance.bdp.appbase.base.permission;

import java.util.LinkedHashMap;

/**
 * Told how the user answered a permission dialog: each asked permission type with its result
 * ("ok" or "auth deny").
 */
public interface BdpIPermissionsRequestCallback {
    void onGranted(LinkedHashMap<Integer, String> result);

    void onDenied(LinkedHashMap<Integer, String> result);
}
