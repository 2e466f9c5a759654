package com.bytedance.bdp.appbase.service.protocol.api;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.api.base.AbsApiPreHandler;
import com.bytedance.bdp.appbase.service.protocol.api.base.IApiRuntime;

import kotlin.Metadata;

/**
 * 负责管理 Api 体系
 */
@Metadata
public abstract class ApiService extends ContextService<SandboxAppContext> {
	/**
	 * The context goes straight to ContextService and this class adds no state of its own, so
	 * everything in the three abstract methods below is decided by subclasses.
	 */
	public ApiService(SandboxAppContext contextService) {
		super(contextService);
	}

	/**
	 * 对当前 runtime 设置自定义 api 处理生成器
	 * @param customizeApiHandlerGenerator 不为 null 表示对当前 runtime 设置自定义 api 处理器生成器
	 */
	public abstract void setCustomizeApiHandlerGenerator(IApiHandlerGenerator customizeApiHandlerGenerator);

	/**
	 * 对当前 runtime 设置自定义 api 预处理器
	 *
	 * @param customizeApiPreHandlers 不为 null 表示设置自定义 api 预处理器
	 */
	public abstract void setCustomizeApiPreHandlers(AbsApiPreHandler[] customizeApiPreHandlers);

	/**
	 * 获取当前 api runtime
	 */
	public abstract IApiRuntime getApiRuntime();
}
