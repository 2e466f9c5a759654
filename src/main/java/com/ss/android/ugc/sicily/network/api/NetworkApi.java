package com.ss.android.ugc.sicily.network.api;

import kotlin.Metadata;

/**
 * Declares no members, so implementing it adds no methods.
 */
@Metadata
public interface NetworkApi {
}
