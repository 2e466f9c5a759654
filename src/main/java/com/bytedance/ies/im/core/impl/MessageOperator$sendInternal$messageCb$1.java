/*
 * Success half of the callback pair that MessageOperator.sendInternal builds with
 * ImUtils.createCallback. When invoked with the sent Message2, it first reports that message to
 * MessageSendHelper and then passes it to the caller's callback.
 */
package com.bytedance.ies.im.core.impl;

import com.bytedance.ies.im.core.task.MessageSendHelper;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Success branch of the send callback.
@Metadata
public final class MessageOperator$sendInternal$messageCb$1 extends Lambda implements Function1 {
    /**
     * The caller's callback, which may be null.
     */
    public final ResultCallback2 $callback;

    @Override
    public Object invoke(Object o1) {
        onSent((Message2) o1);
        return Unit.INSTANCE;
    }

    public final void onSent(Message2 message) {
        // A null error reports the send as successful.
        MessageSendHelper.onSendResult(message, null);
        ResultCallback2 callback = $callback;
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public MessageOperator$sendInternal$messageCb$1(ResultCallback2 callback) {
        super(1);
        $callback = callback;
    }
}
