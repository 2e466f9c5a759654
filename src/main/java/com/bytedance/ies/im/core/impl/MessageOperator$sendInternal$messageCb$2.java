/*
 * Failure half of the callback pair built in MessageOperator.sendInternal. When invoked with an
 * ImError, it reports the message captured at creation to MessageSendHelper together with that
 * error, and then calls onFailure on the caller's callback if there is one.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.task.MessageSendHelper;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Failure branch of the send callback.
@Metadata
public final class MessageOperator$sendInternal$messageCb$2 extends Lambda implements Function1 {
    /**
     * Captured at construction, because the failure path receives only the error and onSendResult
     * also needs the message.
     */
    public final Message2 $message;
    public final ResultCallback2 $callback;

    @Override
    public Object invoke(Object o1) {
        onFailed((ImError) o1);
        return Unit.INSTANCE;
    }

    public final void onFailed(ImError error) {
        MessageSendHelper.onSendResult($message, error);
        ResultCallback2 callback = $callback;
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    public MessageOperator$sendInternal$messageCb$2(Message2 message, ResultCallback2 callback) {
        super(1);
        $message = message;
        $callback = callback;
    }
}
