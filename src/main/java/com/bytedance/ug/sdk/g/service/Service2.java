/*
 * Marker interface with no members, the type bound for services kept by ServiceManager.
 */
package com.bytedance.ug.sdk.g.service;

public interface Service2 {
}
