package com.ss.android.bytedcert.liveness.action;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.bytedcert.model.FrameData;

/**
 * Contract for one liveness action. Codes returned here follow each implementation's native error
 * values, with 0 from init meaning success.
 */
public abstract class ActionDetector {
    /**
     * 初始化
     *
     * @param args 参数配置
     * @return 0为成功，其他为错误
     */
    public abstract int init(Context context, Bundle args);

    /**
     * 每帧数据保存
     */

    public abstract int setFrameCallback(FrameData frameData);

    /**
     * 算法检测
     *
     * @param data  ARGB_8888
     * @param dir   data旋转方向
     * @return 算法返回状态对应的错误码
     */
    public abstract int detectFrame(byte[] data, int dir, byte[] faces, int srcWidth, final int srcHeight);

    /**
     * Returns 0 unless a subclass tracks faces.
     */
    public int getFaceCount() {
        return 0;
    }

    /**
     * @param tuningQuality 当前脸的质量信息
     * @param eulerAngle    当前脸的欧拉角
     * @return errorCode
     */
    public abstract int checkFaceQuality(int[] tuningQuality, float[] eulerAngle);

    /**
     * reset算法
     */
    public abstract int reset();

    /**
     * 释放资源
     */
    public abstract int release();

    /**
     * 动作是否通过定义
     */
    public abstract boolean isActionPassed();

    /**
     * 根据错误码返回对应的提示信息
     *
     * @param errorCode 错误码
     */
    public abstract String getPrompt(int errorCode);

    /**
     * 获取需要上报的信息
     */
    public abstract String getStatusMessage();

    /**
     * 获取提示信息
     */
    public abstract String getHintText(int errorCode);
}
