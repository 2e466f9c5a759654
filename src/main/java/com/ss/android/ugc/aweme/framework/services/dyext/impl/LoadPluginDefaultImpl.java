/*
 * Declares an empty final class with no fields or methods.
 */
package com.ss.android.ugc.aweme.framework.services.dyext.impl;

import kotlin.Metadata;

@Metadata
public final class LoadPluginDefaultImpl {
}
