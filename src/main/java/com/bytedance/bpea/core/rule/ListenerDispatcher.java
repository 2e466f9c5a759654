/*
 * Fans each request start and completion event out to every listener in one shared static list, so
 * a single RequestListener can stand in for many.
 */
package com.bytedance.bpea.core.rule;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ListenerDispatcher implements RequestListener {
    public static final ListenerDispatcher INSTANCE = new ListenerDispatcher();
    /**
     * Static and shared by all callers; dispatch follows insertion order.
     */
    public static final List<RequestListener> listeners = new ArrayList();

    @Override // com.bytedance.bpea.core.rule.RequestListener
    public void onStart(Request2 request2) {
        // A listener that throws ends the loop, so later listeners miss the event.
        for (RequestListener requestListener : listeners) {
            requestListener.onStart(request2);
        }
    }

    @Override // com.bytedance.bpea.core.rule.RequestListener
    public void onComplete(Request2 request2, boolean z, Options2 options2, BpeaException bpeaException) {
        for (RequestListener requestListener : listeners) {
            requestListener.onComplete(request2, z, options2, bpeaException);
        }
    }
}
