/*
 * Abstract base for logging in through the host. A subclass implements loginHostApp and reports
 * the outcome through HostAppLoginListener. The listener's four callbacks separate success,
 * failure with a message, a login made while in the background, and a host that does not support
 * login.
 */
package com.bytedance.bdp.appbase.service.protocol.host;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;

import kotlin.Metadata;

/**
 * 宿主业务，包含登录。
 */
@Metadata
public abstract class HostService extends ContextService<SandboxAppContext> {
    public HostService(SandboxAppContext context) {
        super(context);
    }

    /**
     * 调用宿主登录能力
     */
    public abstract void loginHostApp(HostAppLoginListener listener);

    /**
     * Which callback fires, and on which thread, is decided by the subclass that implements
     * loginHostApp.
     */
    @Metadata
    public interface HostAppLoginListener {
        /**
         * 错误回调
         */
        void onLoginFail(String errorMessage);

        /**
         * 登录成功回调
         */
        void onLoginSuccess();
        /**
         * 后台登录
         */
        void onLoginWhenBackground();
        /**
         * 不支持宿主登录回调
         */
        void onLoginUnSupport();

    }

}
