/*
 * Declares an empty final class with no fields or methods.
 */
package com.bytedance.ies.ugc.applog;

import kotlin.Metadata;

@Metadata
public final class AppLogStartup {
}
