/*
 * Offers show and dismiss calls for an entry's icon, animation and tip text, reached through a
 * lazily created singleton. The constructor looks up an adapter once from DependManager. Each
 * method checks that adapter and, when it is present, only writes a debug log of its arguments, so
 * nothing is drawn or removed here. dismissAll runs the three dismiss calls in turn.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

import android.view.View;

import com.bytedance.ug.sdk.luckydog.base.adapter.LegacyShakeProtocol;
import com.bytedance.ug.sdk.luckydog.base.depend.DependManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

/**
 * 小组件入口展示管理器。
 */
public class TabAdaptManager {
    /**
     * Fetched once at construction and never reassigned; when it is null, every method in this
     * class does nothing.
     */
    public final LegacyShakeProtocol tabAdapter;

    /**
     * 静态内部类
     */
    public static class InstanceHolder {
        /**
         * Created on the first getInstance call, because the holder class is initialized only when
         * first used, and class initialization makes that creation happen once.
         */
        public static final TabAdaptManager INSTANCE = new TabAdaptManager();
    }

    /**
     * 获取单例
     *
     * @return TabAdaptManager 实例
     */
    public static TabAdaptManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TabAdaptManager() {
        // Runs only once, so an adapter registered with DependManager after the first getInstance
        // call is never seen by this instance.
        this.tabAdapter = DependManager.getAdapter();
    }

    /**
     * 关闭图标展示
     */
    public void dismissTabIcon() {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager", "dismissTabIcon is called");
        }
    }

    /**
     * 关闭动效展示
     */
    public void dismissTabLottie() {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager", "dismissTabLottie is called");
        }
    }

    /**
     * 关闭提示文案展示
     */
    public void dismissTabTips() {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager", "dismissTabTips is called");
        }
    }

    /**
     * 关闭整个入口展示
     */
    public void dismissAll() {
        // Each dismiss call checks the adapter on its own, so the order only decides the order of
        // the log lines.
        dismissTabIcon();
        dismissTabLottie();
        dismissTabTips();
    }

    /**
     * 点亮图标
     *
     * @param iconPath icon地址
     * @param width 图标宽度
     * @param height 图标高度
     * @param onClickListener 图标点击事件
     */
    public void showTabIcon(String iconPath, int width, int height, View.OnClickListener
            onClickListener) {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager",
                    "showTabIcon iconPath: " + iconPath
                            + ", width: " + width + ", height: " + height);
        }
    }

    /**
     * 显示提示文案
     *
     * @param tipsContent 提示文案内容
     * @param showDuration 文案展示时长
     * @param isClickDisappear 点击是否隐藏
     * @param isRepeat 是否需要重复展示
     */
    public void showTabTips(String tipsContent, long showDuration, boolean isClickDisappear,
            boolean isRepeat) {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager",
                    "showTabTips tipsContent: "
                            + tipsContent + ", showDuration: " + showDuration
                            + ", isClickDisappear: " + isClickDisappear);
        }
    }

    /**
     * 展示动效
     *
     * @param lottieFilePath 动效文件地址
     * @param width 动效展示宽度
     * @param height 动效展示高度
     * @param isRepeat 动效是否循环展示
     * @param isClickDisappear 点击是否隐藏
     */
    public void showTabLottie(String lottieFilePath, final int width, final int height,
            boolean isRepeat, boolean isClickDisappear) {
        if (tabAdapter != null) {
            LuckyDogLogger.debug("LuckyDogTabAdaptManager",
                    "showTabLottie lottieFilePath: "
                            + lottieFilePath + ", width: " + width + ", height: " + height
                            + ", isRepeat: " + isRepeat + ", isClickDisappear: "
                            + isClickDisappear);
        }
    }
}
