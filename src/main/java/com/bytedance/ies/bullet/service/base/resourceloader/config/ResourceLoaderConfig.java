package com.bytedance.ies.bullet.service.base.resourceloader.config;

/**
 * How the resource loader of one bid fetches page resources, as a ServiceRegistry supplies it.
 */
public class ResourceLoaderConfig {
}
