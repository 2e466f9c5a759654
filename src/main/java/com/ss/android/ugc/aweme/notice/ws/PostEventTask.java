/*
 * Wraps one object so it can be posted to the event bus from an executor: call() posts the object
 * and returns Unit, which lets Task.call run the post on whichever thread the caller picks.
 */
package com.ss.android.ugc.aweme.notice.ws;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * EventBus PostTask
 */
@Metadata
public final class PostEventTask<V> implements Callable<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Object event;

    @Override
    public Object call() {
        postEvent();
        return Unit.INSTANCE;
    }

    public final void postEvent() {
        // A supported proxy result takes the place of the post, so nothing reaches the bus in that
        // case.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33787).isSupported) {
            return;
        }
        EventBusUtils.postEvent(event);
    }

    public PostEventTask(Object obj) {
        event = obj;
    }
}
