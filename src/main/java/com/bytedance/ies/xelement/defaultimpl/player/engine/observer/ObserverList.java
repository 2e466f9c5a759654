/*
 * Keeps a copy-on-write list of observers without duplicates and runs an action on each observer
 * in insertion order.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.observer;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 监听器的数组，我们使用它依次通知输入监听者信息更新
 */
@Metadata
public class ObserverList<Element> {
    /**
     * 监听器容器：无界的线程安全变量数组，操作是线程安全的
     */
    public final CopyOnWriteArrayList<Element> items = new CopyOnWriteArrayList<>();

    /**
     * 清理所有监听器
     */
    public final void clear() {
        this.items.clear();
    }

    /**
     * 移除指定的监听器对象
     */
    public final void remove(Element value) {
        this.items.remove(value);
    }

    /**
     * 添加一个监听器：去重
     */
    public final void add(Element value) {
        this.items.addIfAbsent(value);
    }

    /**
     * 负责事件分发，通知每一个监听器
     */
    public final void dispatch(Observer<Element> action) {
        for (Element item : this.items) {
            try {
                // Nothing is logged and the caller is not told; an Error is not an Exception, so
                // it still propagates and stops the loop.
                action.onEvent(item);
            } catch (Exception e) {
                // 单个监听器出错不影响其余监听器
            }
        }
    }

    /**
     * Adapts a Kotlin Function1 to Observer, so callers such as CommandDispatcher get the same
     * per-observer exception handling as dispatch.
     */
    public final void forEach(final Function1<? super Element, Unit> action) {
        dispatch(new Observer<Element>() {
            @Override
            public void onEvent(Element element) {
                action.invoke(element);
            }
        });
    }

    @Metadata
    public interface Observer<Element> {
        void onEvent(Element element);
    }
}
