/*
 * Options for one NetworkClient call: extra headers plus compressed and encrypted flags, both
 * false by default.
 */
package com.ss.android.ugc.sicily.network.api;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class NetworkOptions {
    public Map<String, String> headers;
    public boolean compressed = false;
    public boolean encrypted = false;
}
