package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * Service that gives the host app's bullet info.
 */
public interface AppInfoProvider extends IBaseService {
    AppInfo getAppInfo();
}
