/*
 * Supplies the configuration objects a BulletBuilder is constructed with, one getter per area,
 * plus a base class that stores only the internal config.
 */
package com.bytedance.ies.bullet.builder;

import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.service.base.AppInfo;
import com.bytedance.ies.bullet.service.base.ContainerConfig;
import com.bytedance.ies.bullet.service.base.Environment;
import com.bytedance.ies.bullet.service.base.InternalConfig;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.lifecycle.ContainerModule;
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceLoaderConfig;
import com.bytedance.ies.bullet.service.router.Router;

import kotlin.Metadata;

@Metadata
public interface ServiceRegistry {

    Router getRouter();

    ResourceLoaderConfig getResourceLoaderConfig();

    ContainerConfig getContainerConfig();

    AppInfo getAppInfo();

    ContainerModule getBridgeConfig();

    Environment getEnvironment();

    BulletConfig getCoreConfig();

    InternalConfig getInternalConfig();

    DiagnoseConfig getDiagnoseConfig();

    @Metadata
    public abstract class BaseServiceRegistry implements ServiceRegistry {
        public InternalConfig internalConfig;

        @Override
        public InternalConfig getInternalConfig() {
            return this.internalConfig;
        }
    }
}
