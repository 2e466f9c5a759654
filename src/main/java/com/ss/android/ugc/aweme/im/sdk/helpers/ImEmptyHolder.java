package com.ss.android.ugc.aweme.im.sdk.helpers;

import kotlin.Metadata;

/**
 * Has no members. Only the type itself exists.
 */
@Metadata
public final class ImEmptyHolder {}
