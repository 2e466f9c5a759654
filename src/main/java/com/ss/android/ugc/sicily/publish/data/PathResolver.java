/*
 * Single-method contract that turns a path string into another path string for a given
 * PublishScene.
 */
package com.ss.android.ugc.sicily.publish.data;

import kotlin.Metadata;

@Metadata
public interface PathResolver {
    String resolvePath(String str, PublishScene scene);
}
