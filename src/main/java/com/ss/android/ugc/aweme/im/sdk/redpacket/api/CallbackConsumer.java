/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so ApiClient can hand its success
 * and error callbacks to subscribe; the function's result is discarded.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.api;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class CallbackConsumer implements Consumer {
    public final Function1 callback;

    public CallbackConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object content) {
        this.callback.invoke(content);
    }
}
