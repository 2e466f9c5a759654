/*
 * Relays entry view updates to registered observers on the main thread. handle posts one pass over
 * the observer list to the main looper and then sets tabReady. If tabReady is already set,
 * addObserver replays the current view held by TabViewManager to the newly added observer. handle
 * and both mutators are synchronized, and the copy-on-write list lets a main-thread pass iterate
 * while other threads add or clear.
 */
package com.bytedance.ug.sdk.luckydog.base.tab;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.luckydog.api.resource.ResourceCallback;
import com.bytedance.ug.sdk.luckydog.api.callback.ResourceHandler;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 小组件状态管理。
 */

public class TabStatusManager implements ResourceHandler {
    /**
     * Copy-on-write, so a posted loop iterates over a snapshot, and an add or clear during
     * dispatch does not disturb it.
     */
    public final CopyOnWriteArrayList<ResourceHandler> observers = new CopyOnWriteArrayList<>();
    public final Handler handler;
    /**
     * Volatile because the main thread sets it while addObserver reads it on the calling thread;
     * it becomes true only after the first posted dispatch has run.
     */
    public volatile boolean tabReady;

    /**
     * 静态内部类
     */
    public static final class InstanceHolder {
        public static final TabStatusManager INSTANCE = new TabStatusManager();
    }

    /**
     * 获取单例
     *
     * @return TabStatusManager 实例
     */
    public static TabStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TabStatusManager() {
        handler = new Handler(Looper.getMainLooper());
        tabReady = false;
    }

    /**
     * 删除所有Tab状态更新回调
     */
    public synchronized void removeAllObservers() {
        LuckyDogLogger.debug("LuckyDogTabStatusManager", "removeAllTabStatusObserver() called");
        observers.clear();
    }

    @Override
    public synchronized void handle(final ResourceCallback tabView) {
        LuckyDogLogger.debug("LuckyDogTabStatusManager", "updateTabView() on call;");
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ResourceHandler observer : observers) {
                    if (observer != null) {
                        observer.handle(tabView);
                    }
                }
                tabReady = true;
            }
        });
        // Runs on the caller's thread without waiting for the posted dispatch to run.
        if (tabView == null) {
            TabAdaptManager.getInstance().dismissAll();
        }
    }

    /**
     * 增加入口View变化回调
     *
     * @param observer 入口View变化回调
     */
    public synchronized void addObserver(final ResourceHandler observer) {
        LuckyDogLogger.debug("LuckyDogTabStatusManager",
                "addTabStatusObserver() called with: observer = [" + observer + "]");
        if (observer == null) {
            return;
        }
        if (observers.contains(observer)) {
            LuckyDogLogger.debug("LuckyDogTabStatusManager", "addTabStatusObserver() 已包含observer");
            return;
        }
        observers.add(observer);
        // Before any dispatch has finished, no replay is posted, and the new observer hears only
        // from passes that start after it was added.
        if (tabReady) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LuckyDogLogger.debug("LuckyDogTabStatusManager",
                            "addTabStatusObserver run() called");
                    LuckyDogTabViewLayout tabViewLayout =
                            TabViewManager.getInstance().tabView;
                    observer.handle(tabViewLayout);
                }
            });
        }
    }
}
