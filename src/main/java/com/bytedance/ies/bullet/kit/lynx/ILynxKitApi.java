/*
 * Abstract base for the Lynx kit. Subclasses report whether Lynx initialization has completed and
 * which error, if any, it raised, while the kit type is always LYNX.
 */
package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.core.kit.Kit;
import com.bytedance.ies.bullet.core.kit.KitContext;
import com.bytedance.ies.bullet.service.base.log.BulletLogger;
import com.bytedance.ies.bullet.service.base.kit.KitType;

import kotlin.Metadata;

/**
 * LynxKitApi.
 */
@Metadata
public abstract class ILynxKitApi<U extends KitContext> implements Kit<U>, BulletLogger {

    public abstract boolean getHasLynxInited();

    public abstract Throwable getLynxInitError();

    @Override
    public KitType getKitType() {
        return KitType.LYNX;
    }
}
