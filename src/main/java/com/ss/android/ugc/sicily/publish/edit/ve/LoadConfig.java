/*
 * Supplies a library directory, library names and two enable flags to the library loaders
 * constructed from it.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import java.util.ArrayList;

import kotlin.Metadata;

/**
 * 加载组件配置
 */
@Metadata
public interface LoadConfig {
  String getLibraryDir();

  ArrayList<String> getLibraryNames();

  boolean isEnabled();

  boolean isEffectEnabled();
}
