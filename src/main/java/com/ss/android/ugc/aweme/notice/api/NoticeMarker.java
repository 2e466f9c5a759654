/*
 * An empty marker interface. It declares no methods, so implementing it adds only a type tag.
 */
package com.ss.android.ugc.aweme.notice.api;

import kotlin.Metadata;

@Metadata
public interface NoticeMarker {
}
