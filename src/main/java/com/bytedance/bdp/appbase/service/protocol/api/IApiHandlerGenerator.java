/*
 * Builds the AbsApiHandler for an ApiInvokeInfo; ApiService.setCustomizeApiHandlerGenerator
 * installs such a generator on the current runtime.
 */
package com.bytedance.bdp.appbase.service.protocol.api;

import com.bytedance.bdp.appbase.service.protocol.api.base.AbsApiHandler;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;

import kotlin.Metadata;

/**
 * Api handler 自定义生成器接口，通过传入的 [ApiInvokeInfo] 生成 [AbsApiHandler]
 */
@Metadata
public interface IApiHandlerGenerator {
	public AbsApiHandler generateApiHandler(ApiInvokeInfo apiInfo);
}
