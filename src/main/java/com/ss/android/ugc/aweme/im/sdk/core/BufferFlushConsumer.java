/*
 * Handles each non-empty buffer of fetch requests that the batching pipeline in
 * IMUserCache.subscribeBatch emits. It first reports the buffer's timing, then drops duplicate
 * requests. If one request remains, it sends a single-user request. Otherwise it sends one secUid
 * list request, and BatchFetchCallback routes that response back to each caller. lastEmitRef is
 * shared state that carries the end time of one buffer into the report for the next.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

@Metadata
public final class BufferFlushConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Timestamp of the last request in the previous buffer of the same subject. It stays 0 until
     * the first flush, which reportFetchBuffer takes as having no previous buffer.
     */
    public final Ref.LongRef lastEmitRef;

    @Override
    public void accept(Object requests) {
        flush((List) requests);
    }

    public final void flush(List<IMUserCache.FetchRequest> requests) {
        if (PatchProxy.proxy(new Object[]{requests}, this, changeQuickRedirect, false, 16669).isSupported) {
            return;
        }
        // The report reads the previous buffer's end time, so it must run before lastEmitRef is
        // overwritten on the next line.
        IMUserCache.access$reportFetchBuffer(IMUserCache.instance, lastEmitRef.element, requests);
        // last() throws on an empty list; the NonEmptyListPredicate filter upstream keeps empty
        // buffers from reaching this point.
        lastEmitRef.element = CollectionsKt.last(requests).timestamp;
        HashSet<String> keys = new HashSet<>();
        ArrayList<IMUserCache.FetchRequest> distinctRequests = new ArrayList<>();
        for (IMUserCache.FetchRequest request : requests) {
            // requests with a callback are told apart by the callback, the others by their first valid id
            String key = request.callback != null ? String.valueOf(request.callback.hashCode())
                    : IMUserCache.access$isValidId(IMUserCache.instance, request.secUid) ? request.secUid
                    : IMUserCache.access$isValidId(IMUserCache.instance, request.uid) ? request.uid
                    : IMUserCache.access$isValidId(IMUserCache.instance, request.openUid) ? request.openUid : "";
            // HashSet.add returns false for a key it has already seen, so only the first request
            // for each key is kept. For example, two callback-less requests for secUid A keep one.
            // All callback-less requests with no valid id share the empty key, so at most one of
            // them survives.
            if (keys.add(key)) {
                distinctRequests.add(request);
            }
        }
        // A single distinct request goes through fetchUserBatch, which also sends uid and openUid.
        // The list call below sends secUids only.
        if (distinctRequests.size() == 1) {
            IMUserCache.FetchRequest request = distinctRequests.get(0);
            if (request != null) {
                IMUserCache.access$fetchUserBatch(IMUserCache.instance, request.uid, request.secUid, request.openUid,
                        request.source, request.callback);
            }
        } else {
            // Collected from every request in the buffer, then made into a set so each secUid is
            // requested once; for example, A, A, B becomes {A, B}. Null or empty entries are
            // dropped later by validateSecUids.
            Collection<String> secUids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
            for (IMUserCache.FetchRequest request : requests) {
                secUids.add(request.secUid);
            }
            // Mask 4 makes fetchUserList$default pass true as retry, so the false given here is
            // replaced and a failed batch is tried once more.
            IMUserCache.fetchUserList$default(CollectionsKt.toMutableSet((List) secUids), new BatchFetchCallback(distinctRequests), false, 4, null);
        }
    }

    public BufferFlushConsumer(Ref.LongRef lastEmitRef) {
        this.lastEmitRef = lastEmitRef;
    }
}
