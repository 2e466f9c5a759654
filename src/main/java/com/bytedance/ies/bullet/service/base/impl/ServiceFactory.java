/*
 * Abstract bullet service that produces services of type T through create.
 */
package com.bytedance.ies.bullet.service.base.impl;

import com.bytedance.ies.bullet.service.base.api.IBaseService;

import kotlin.Metadata;

@Metadata
public abstract class ServiceFactory<T extends IBaseService> extends BaseBulletService {
    public abstract T create();
}
