package com.bytedance.ies.bullet.service.store;

/**
 * A store of values by key that a container keeps for its pages.
 */
public interface IStore<K, V> {
}
