package com.bytedance.ies.bullet.service.base.web;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * Service that opens a preload session for a container, under a bundle name (null for the
 * service's own).
 */
public interface IPreloadService extends IBaseService {
    Object createPreloadSession(Object container, String bundleName);
}
