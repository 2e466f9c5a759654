/*
 * Implements ISlidesDetailService and adds no members of its own.
 */
package com.ss.android.ugc.sicily.slides.api;

import kotlin.Metadata;

@Metadata
public final class SlidesDetailServiceDefault implements ISlidesDetailService {
}
