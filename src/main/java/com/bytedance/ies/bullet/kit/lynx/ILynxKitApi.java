package com.bytedance.ies.bullet.kit.lynx;

import com.bytedance.ies.bullet.core.kit.KitApi;
import com.bytedance.ies.bullet.core.kit.KitContext;
import com.bytedance.ies.bullet.service.base.logging.BulletLogger;
import com.bytedance.ies.bullet.service.base.model.KitType;

import kotlin.Metadata;

/**
 * LynxKitApi.
 */
@Metadata
public abstract class ILynxKitApi<U extends KitContext> extends KitApi<U> implements BulletLogger {

    /**
     * Implementations report whether Lynx initialisation has completed.
     */
    public abstract boolean getHasLynxInited();

    public abstract Throwable getLynxInitError();

    /**
     * Every subclass returns LYNX, whatever its context type U.
     */
    @Override
    public KitType getKitType() {
        return KitType.LYNX;
    }
}
