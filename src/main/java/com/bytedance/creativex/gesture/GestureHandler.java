package com.bytedance.creativex.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 手势Handler接口
 */
public interface GestureHandler {

    /**
     * 当前组件是否接收手势事件
     *
     * @return true: 当前组件处理手势
     * false: 交给其他组件处理手势
     */
    boolean isInteractive();

    /**
     * 触屏事件
     *
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * 缩放事件
     *
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onScaleEvent(ScaleGestureDetector detector);

    /**
     * 缩放结束时调用
     *
     * @param detector 缩放详情
     */
    boolean onScaleEnd(ScaleGestureDetector detector);

    /**
     * 根据缩放因子进行缩放
     */
    void onScaleBy(float scaleFactor);

    /**
     * 点选事件
     *
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onSelect(String position);

    /**
     * 移动事件
     *
     * @param deltaX X轴距离
     * @param deltaY Y轴距离
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onScroll(float deltaX, float deltaY);

    /**
     * 缩放事件
     *
     * @param scaleFactor 缩放因子
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onZoom(float scaleFactor);

    /**
     * 旋转事件
     *
     * @param deltaAngle 旋转角度
     * @return true 消耗事件;not 不消耗事件
     */
    boolean onDelta(float deltaAngle);

}
