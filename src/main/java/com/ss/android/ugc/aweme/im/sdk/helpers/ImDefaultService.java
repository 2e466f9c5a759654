/*
 * Declares an ImService implementation that adds no members of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.ss.android.ugc.aweme.im.service.service.ImService;

import kotlin.Metadata;

@Metadata
public final class ImDefaultService implements ImService {
}
