package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/** 播放器进度回调接口 */
@Metadata
public interface ProgressListener {
  /**
   * 进度变更回调
   */
  void onProgressChanged(long progress, boolean fromUser);
}
