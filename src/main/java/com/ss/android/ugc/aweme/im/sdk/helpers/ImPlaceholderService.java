package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.ss.android.ugc.aweme.im.service.service.IImPlaceholderService;

import kotlin.Metadata;

/**
 * Adds nothing to IImPlaceholderService. All behaviour comes from the interface.
 */
@Metadata
public final class ImPlaceholderService implements IImPlaceholderService {}
