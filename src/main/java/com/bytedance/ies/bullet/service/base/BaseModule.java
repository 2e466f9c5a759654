package com.bytedance.ies.bullet.service.base;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

/**
 * A module kept in the ServiceCenter for the containers of a biz id.
 */
public interface BaseModule extends IBaseService {
}
