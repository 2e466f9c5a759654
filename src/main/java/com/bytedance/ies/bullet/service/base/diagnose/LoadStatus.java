/*
 * Gson writes each status as its code in string form, so WAITING serializes as "-1" and FAILED as
 * "2"; code holds the same int.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * 加载状态
 */
@Metadata
public enum LoadStatus {
    /** 正在等待 */
    @SerializedName("-1")
    WAITING(-1),
    /** 已开始 */
    @SerializedName("0")
    STARTED(0),
    /** 成功 */
    @SerializedName("1")
    SUCCESS(1),
    /** 失败 */
    @SerializedName("2")
    FAILED(2);

    public int code;

    LoadStatus(int code) {
        this.code = code;
    }
}
