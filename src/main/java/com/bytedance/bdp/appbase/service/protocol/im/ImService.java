/*
 * Abstract contract for joining the host user's group chat, bound to a BaseAppContext.
 * joinChatGroup returns a boolean directly and reports the outcome through JoinChatGroupCallback's
 * onSucceed or onFailed.
 */
package com.bytedance.bdp.appbase.service.protocol.im;

import com.bytedance.bdp.appbase.BaseAppContext;
import com.bytedance.bdp.appbase.base.ContextService;

import kotlin.Metadata;

/**
 * 宿主im业务
 */
@Metadata
public abstract class ImService extends ContextService<BaseAppContext> {
    public ImService(BaseAppContext context) {
        super(context);
    }

    /**
     * 调用宿主用户的群聊能力
     */
    public abstract boolean joinChatGroup(JoinChatGroupCallback callback);

    /**
     * Neither callback carries data, so a failure arrives with no reason or code.
     */
    @Metadata
    public interface JoinChatGroupCallback {
        /**
         * 加入成功
         */
        void onSucceed();

        /**
         * 加入失败
         */
        void onFailed();
    }

}
