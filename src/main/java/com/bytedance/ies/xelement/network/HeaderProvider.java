/*
 * Supplies header names mapped to their values through a single method.
 */
package com.bytedance.ies.xelement.network;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface HeaderProvider {
    Map<String, String> getHeaders();
}
