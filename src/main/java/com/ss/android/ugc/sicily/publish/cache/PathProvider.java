package com.ss.android.ugc.sicily.publish.cache;

import java.io.File;

import kotlin.Metadata;

/**
 * PathProviderImpl returns directory strings ending in "/", so file names can be appended
 * directly.
 */
@Metadata
public interface PathProvider {
  /**
   * 返回publish阶段的存储路径
   *
   * @param name 子目录名称
   * @return 返回文件路径
   */
  String getPublishDir(String name);

  /**
   * 返回草稿目录
   *
   * @param name 子目录名称
   * @return 返回文件路径
   */
  String getDraftDir(String name);

  /**
   * 返回该路径对应的文件对象
   *
   * @param path 文件路径
   * @return 文件对象。
   */
  File getOrCreateFile(String path);
}
