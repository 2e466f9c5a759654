/*
 * Declares an interface with one method, bindPluginSpi, that takes nothing and returns nothing.
 */
package com.ss.android.ugc.aweme.framework.services.plugin;

import kotlin.Metadata;

@Metadata
public interface IPluginBinder {
    void bindPluginSpi();
}
