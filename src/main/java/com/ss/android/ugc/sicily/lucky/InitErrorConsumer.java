/*
 * Error handler for the device-id stream subscribed in LuckyServiceImpl.init; its one shared
 * INSTANCE is passed as the onError consumer and casts each item it receives to Throwable.
 */
package com.ss.android.ugc.sicily.lucky;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class InitErrorConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InitErrorConsumer INSTANCE = new InitErrorConsumer<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // Past this redirect check the throwable is neither logged nor rethrown, so an error from
        // the stream ends here.
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 53450).isSupported) {
            return;
        }
    }
}
