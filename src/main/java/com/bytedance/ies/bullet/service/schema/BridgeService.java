package com.bytedance.ies.bullet.service.schema;

/**
 * Takes typed values from the schema (a Uri, a Bundle, a Map) for the params read from them.
 */
public interface BridgeService {
    <R> void put(Class<R> cls, R r);
}
