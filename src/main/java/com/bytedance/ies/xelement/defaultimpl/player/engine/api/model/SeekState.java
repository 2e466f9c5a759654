/*
 * Progress of a seek: in progress, succeeded, or failed.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.model;

import kotlin.Metadata;

/**
 * 跳转相关状态
 */
@Metadata
public enum SeekState {

  SEEKING,
  SEEK_SUCCESS,
  SEEK_FAILED
}
