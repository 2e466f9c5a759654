/*
 * Callback receiving a map from service class to instance, plus a boolean flag.
 */
package com.bytedance.ug.sdk.g.service;

import java.util.Map;

public interface ServicesListener {
    void onServicesChanged(Map<Class<? extends Service2>, Service2> services, boolean newServices);
}
