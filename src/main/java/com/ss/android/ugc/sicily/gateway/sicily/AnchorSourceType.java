/*
 * Lists anchor source kinds, each bound to a fixed int code that getValue returns; the codes skip
 * 6, 8, 9 and 11, so from ANCHOR_SOURCE_ADMIN on a constant's ordinal no longer matches its code.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum AnchorSourceType {
    ANCHOR_SOURCE_UNKNOWN(0),

    /**
     * 创作者主动添加
     */
    ANCHOR_SOURCE_INITIATIVE(1),

    /**
     * 组件推荐
     */
    ANCHOR_SOURCE_RECOMMEND(2),

    ANCHOR_SOURCE_SHOT_PAGE(3),

    ANCHOR_SOURCE_OPEN_PLATFORM(4),

    /**
     * 通过任务执行来源
     */
    ANCHOR_SOURCE_TASK(5),

    /**
     * 管理后台标准
     */
    ANCHOR_SOURCE_ADMIN(7),

    ANCHOR_SOURCE_AUTO_BIND(10),

    ANCHOR_SOURCE_ENTERPRISE(12);


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ordinal is not the code: ANCHOR_SOURCE_ADMIN has ordinal 6 but value 7.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    AnchorSourceType(int value) {
        this.value = value;
    }
}
