package com.bytedance.bdp.appbase.service.protocol.api.base;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeResult;

import kotlin.Metadata;

/**
 * Api 运行时接口
 * */
@Metadata
public interface IApiRuntime {

	/**
	 * 获取上下文
	 * */
	SandboxAppContext getContext();

	/**
	 * 是否已经销毁
	 */
	boolean isDestroyed();

	/**
	 *  处理 api 调用
	 * */
	ApiInvokeResult handleApiInvoke(ApiInvokeInfo apiInfo);

}
