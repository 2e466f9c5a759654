/*
 * Callback that receives the context builder and core config so it can adjust the builder.
 */
package com.bytedance.ies.bullet.builder;

import com.bytedance.ies.bullet.core.config.BulletConfig;

import kotlin.Metadata;

@Metadata
public interface ServiceConfigurer {
  void configure(BulletContextImpl.BulletContextBuilder builder, BulletConfig coreConfig);
}
