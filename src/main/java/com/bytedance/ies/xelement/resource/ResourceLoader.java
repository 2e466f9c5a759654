package com.bytedance.ies.xelement.resource;

/**
 * Loads an element's resources from the host, giving results of type T.
 */
public interface ResourceLoader<T> {
}
