/*
 * Empty interface: it declares no methods, so implementing it requires nothing.
 */
package com.ss.android.ugc.aweme.editSticker.bounds;

import kotlin.Metadata;

@Metadata
public interface BoundsCallback {
}
