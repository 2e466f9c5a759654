/*
 * Channels a config can enable; clipboard writes in DataUnionManager require UNION_CLIPBOARD.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.c;

/**
 * 需要使用的 Channels
 *
 */
public enum UnionChannel {
    UNION_DEFAULT,
    UNION_ACCOUNT,
    UNION_PROVIDER,
    UNION_ACTIVITY,
    UNION_FILE,
    UNION_CLIPBOARD
}
