package com.bytedance.ies.bullet.service.base.schema;

/**
 * What a container knows from the schema it was opened with.
 */
public interface SchemaConfig {
}
