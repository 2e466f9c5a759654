/*
 * Each type is written by Gson as its code in string form, so CONTAINER serializes as "1".
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * 诊断类型
 */
@Metadata
public enum DiagnoseType {
    /** 容器诊断 */
    @SerializedName("1")
    CONTAINER(1),
    /** bridge diagnose */
    @SerializedName("2")
    BRIDGE(2);

    public int code;

    DiagnoseType(int code) {
        this.code = code;
    }
}
