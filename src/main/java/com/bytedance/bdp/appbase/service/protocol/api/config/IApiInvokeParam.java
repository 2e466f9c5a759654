package com.bytedance.bdp.appbase.service.protocol.api.config;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;

import kotlin.Metadata;

/**
 * 按需获取 Api 参数的接口
 */
@Metadata
public interface IApiInvokeParam {

  /**
   * 根据 key 获取参数
   */
  <T> T getParam(String key);

  /**
   * 获取全量参数
   */
  SandboxJsonObject toJson();
}
