/*
 * Empty marker interface; withUtils passes a ToolsUtilsModule typed as this.
 */
package com.ss.android.ugc.tools.config;

import kotlin.Metadata;

@Metadata
public interface ToolsModule {
}
