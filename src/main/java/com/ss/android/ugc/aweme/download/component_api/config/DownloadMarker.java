package com.ss.android.ugc.aweme.download.component_api.config;

import kotlin.Metadata;

/**
 * Declares no members; implementing it only marks a type.
 */
@Metadata
public interface DownloadMarker {
}
