/*
 * Defines six lifecycle events, three of which (error, cancel, failed) also carry a Throwable. The
 * base callbacks do nothing, so an event whose callback is not overridden is dropped without
 * effect.
 */
package com.bytedance.listener;

import com.bytedance.event.EventContext;
import com.bytedance.event.EventInfo;

/**
 * 事件监听器
 * <p>
 * final 方法把事件转发给对应的 on* 回调，子类按需覆写
 */
public abstract class EventListener {

    /**
     * The raw EventContext reaches the generic callback, so its type argument T is unchecked here.
     */
    public final void start(EventContext eventContext, EventInfo eventInfo) {
        onStart(eventContext, eventInfo);
    }

    public final void success(EventContext eventContext, EventInfo eventInfo) {
        onSuccess(eventContext, eventInfo);
    }

    public final void finish(EventContext eventContext, EventInfo eventInfo) {
        onFinish(eventContext, eventInfo);
    }

    /**
     * The Throwable is passed on as given, with no null check.
     */
    public final void error(EventContext eventContext, EventInfo eventInfo, Throwable wrapped) {
        onError(eventContext, eventInfo, wrapped);
    }

    public final void cancel(EventContext eventContext, EventInfo eventInfo, Throwable wrapped) {
        onCancel(eventContext, eventInfo, wrapped);
    }

    public final void failed(EventContext eventContext, EventInfo eventInfo, Throwable wrapped) {
        onFailed(eventContext, eventInfo, wrapped);
    }

    /**
     * Empty defaults let a subclass override any subset of callbacks.
     */
    public <T> void onStart(EventContext<T> eventContext, EventInfo eventInfo) {
    }

    public <T> void onError(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
    }

    public <T> void onSuccess(EventContext<T> eventContext, EventInfo eventInfo) {
    }

    public <T> void onFailed(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
    }

    public <T> void onFinish(EventContext<T> eventContext, EventInfo eventInfo) {
    }

    public <T> void onCancel(EventContext<T> eventContext, EventInfo eventInfo, Throwable wrapped) {
    }

}
