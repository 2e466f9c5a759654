/*
 * Empty marker interface that declares no methods, so implementing it adds only a type.
 */
package com.ss.android.ugc.aweme.im.service.callback;

import kotlin.Metadata;

@Metadata
public interface ImMarker {
}
