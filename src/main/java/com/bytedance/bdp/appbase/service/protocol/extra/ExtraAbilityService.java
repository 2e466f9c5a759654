package com.bytedance.bdp.appbase.service.protocol.extra;

import android.content.Context;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.extra.entity.LaunchAppCallback;

import kotlin.Metadata;

/**
 * 额外的非标准能力接口
 */
@Metadata
public abstract class ExtraAbilityService extends ContextService<SandboxAppContext> {
    /**
     * Each instance is bound to the SandboxAppContext given here, which is handed to
     * ContextService. The launch outcome is reported only through LaunchAppCallback, never
     * returned.
     */
    public ExtraAbilityService(SandboxAppContext sandboxAppContext) {
        super(sandboxAppContext);
    }

    /**
     * 检查一个app是否安装
     *
     * @param context 容器的context
     * @param pkgName 包名
     * @return true: 已安装
     */
    public abstract boolean checkAppInstall(Context context, String pkgName);

    /**
     * 是否可以拉起别的app的能力
     *
     * @return true：可以
     */
    public abstract boolean canLaunchApp();

    /**
     * 尝试启动一个app
     *
     * @param context  容器的context
     * @param pkgName  app包名
     * @param query    启动的shema 参数
     * @param callback 启动完成的回调
     */
    public abstract void launchApp(Context context, String pkgName, String query, LaunchAppCallback callback);
}
