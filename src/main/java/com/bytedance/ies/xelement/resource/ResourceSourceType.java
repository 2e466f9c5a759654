package com.bytedance.ies.xelement.resource;

/**
 * Where a resource is fetched from: built into the app, from a Gecko package, or from a CDN.
 */
public enum ResourceSourceType {
    BUILTIN,
    GECKO,
    CDN
}
