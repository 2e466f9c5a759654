package com.bytedance.ies.bullet.service.base.web;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * Service told of what a web container sends back to its host, and of its closing.
 */
public interface IWebHandler extends IBaseService {
    void onCallback(Object obj);

    void onClose();
}
