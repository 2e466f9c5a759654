/*
 * Shared singleton callback whose run ignores its argument, for calls that need a ResultCallback2
 * but no handling of the result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import com.ss.android.ugc.aweme.base.ResultCallback2;

public final class NoOpConsumer implements ResultCallback2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void run(Object it) {
    }
}
