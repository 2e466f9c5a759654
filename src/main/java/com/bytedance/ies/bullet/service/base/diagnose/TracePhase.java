/*
 * Each phase serializes through Gson as its one-letter value, so SPAN_BEGIN is written "B" and
 * SPAN_END "E".
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * 用于 trace 跟踪的事件
 */
@Metadata
public enum TracePhase {
    /** 瞬时事件 */
    @SerializedName("i")
    SPAN_INSTANT("i"),
    /** 区间事件【开始】 */
    @SerializedName("B")
    SPAN_BEGIN("B"),
    /** 区间事件【结束】 */
    @SerializedName("E")
    SPAN_END("E"),
    /** 耗时类型 */
    @SerializedName("X")
    SPAN_COMPLETE("X"),
    /**
     * Written as "M", the same as its value.
     */
    @SerializedName("M")
    SPAN_META("M"),
    /** 携带全局附加信息 */
    @SerializedName("G")
    SPAN_GLOBAL_EXTRA("G");
    
    public String value;

    TracePhase(String str) {
        this.value = str;
    }
}
