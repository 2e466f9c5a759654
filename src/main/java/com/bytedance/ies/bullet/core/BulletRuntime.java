/*
 * Declares the contract for a runtime that loads a URI into a session with a service container and
 * load listener. It also exposes its config and settings, attaches and detaches containers, and
 * builds a renderer kit for a given render type, while the nested RuntimeFactory creates new
 * instances.
 */
package com.bytedance.ies.bullet.core;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.core.kit.Kit;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.service.base.model.RenderType;

import kotlin.Metadata;

@Metadata
public interface BulletRuntime {

    @Metadata
    public interface RuntimeFactory {
        BulletRuntime create();
    }

    void load(BulletSession bulletSession, ServiceContainer serviceContainer, Uri uri, Bundle extras, LoadListener loadListener);

    BulletConfig getRuntimeInfo();

    ServiceContainer getSettings();

    void attachContainer(BulletContainer container);

    void detachContainer(BulletContainer container);

    Kit<?> createRenderer(RenderType type);
}
