/*
 * Creates File objects for a PublishScene, either from the scene alone or from two strings plus
 * the scene.
 */
package com.ss.android.ugc.sicily.publish.data;

import java.io.File;

import kotlin.Metadata;

@Metadata
public interface PublishFileFactory {

    File createFile(PublishScene scene);

    File createFile(String str, String str2, PublishScene scene);
}
