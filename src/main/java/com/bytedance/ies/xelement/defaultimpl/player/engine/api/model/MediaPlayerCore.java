/*
 * Wraps a playback engine. A source is set by URL, by provider with config, by URL with cache key,
 * or by file descriptor. Start, pause, seek, stop and release then drive it, while the getters
 * report state, duration, position and buffering.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import com.ss.engine.AbstractMediaProvider;
import com.ss.engine.MediaSourceConfig;

import java.io.FileDescriptor;

import kotlin.Metadata;

/**
 * 媒体播放器核心引擎封装
 */
@Metadata
public interface MediaPlayerCore {

  /** 获取播放状态 */
  PlaybackState getPlaybackState();

  /** 获取总时长 */
  long getDuration();

  /** 获取当前播放位置 */
  long getCurrentPosition();

  /** 获取视频宽度 */
  int getVideoWidth();

  /** 获取缓冲位置 */
  long getBufferedPosition();

  /** 是否处于播放状态 */
  boolean isPlaying();

  /** 设置播放资源路径 */
  void setPlayUrl(String url);

  /**
   * Loads a source through the engine's AbstractMediaProvider, with a MediaSourceConfig passed
   * alongside the URL.
   */
  void setDataSource(AbstractMediaProvider abstractMediaProvider, String url, MediaSourceConfig mediaSourceConfig);

  /**
   * Sets the URL and cache key in one call, rather than through setPlayUrl and setCacheKey.
   */
  void setSource(String url, String cacheKey);

  /** 设置文件描述符 */
  void setDataSourceFd(FileDescriptor descriptor, long offset, long length);

  /** 设置播放器开始时间 */
  void setStartTime(long startTimeMs);

  /** 设置缓存Key */
  void setCacheKey(String videoKey);

  /**
   * 开始播放
   */
  void start();

  /**
   * 跳转到指定位置
   */
  void seekToPosition(long position, ProgressListener listener);

  /**
   * 暂停播放
   */
  void pause();

  /**
   * 停止播放
   */
  void stop();

  /**
   * 释放资源
   */
  void release();
}
