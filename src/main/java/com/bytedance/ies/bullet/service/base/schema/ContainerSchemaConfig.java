package com.bytedance.ies.bullet.service.base.schema;

/**
 * The schema config of a container the router opened: the id the router closes it by.
 */
public final class ContainerSchemaConfig implements SchemaConfig {
    public String containerId;
}
