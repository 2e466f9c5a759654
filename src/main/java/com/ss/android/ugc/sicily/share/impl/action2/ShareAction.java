package com.ss.android.ugc.sicily.share.impl.action2;

import android.content.Context;

import com.ss.android.ugc.sicily.share.api.SharePlatform;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;

/**
 * 分享平台操作抽象
 *
 */
public interface ShareAction {
    /**
     * The SharePlatform this action handles.
     */
    SharePlatform getShareType();

    /**
     * 分享
     * @param shareItem 分享的数据模型
     * @param context 上下文
     * @param callback 结果回调, 可为空
     * @return 是否已发起分享
     */
    boolean share(ShareItem shareItem, Context context, ShareResultCallback callback);
}
