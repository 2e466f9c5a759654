package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.task.MessageSendHelper;
import com.bytedance.im.core.client.callback.ResultCallback;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Failure branch of the send callback.
@Metadata
public final class MessageOperator$sendInternal$messageCb$2 extends Lambda implements Function1 {
    public final Message $message;
    public final ResultCallback $callback;

    @Override
    public Object invoke(Object o1) {
        onFailed((ImError) o1);
        return Unit.INSTANCE;
    }

    /**
     * The failure is recorded with MessageSendHelper before the caller's callback. The error is
     * passed through unchanged and the callback may be null.
     */
    public final void onFailed(ImError error) {
        MessageSendHelper.onSendResult($message, error);
        ResultCallback callback = $callback;
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    public MessageOperator$sendInternal$messageCb$2(Message message, ResultCallback callback) {
        super(1);
        $message = message;
        $callback = callback;
    }
}
