package com.bytedance.wave.core;

/**
 * Where a TaskExecutor hands what it produces: a message to the other nodes, a result (final or
 * not), or an error with its code. TaskNode.TaskCallbacks is the node's own.
 */
public interface Sink {
    void onSuccess(Object result, ThreadScope scope);

    void onResult(Object result, boolean isFinal);

    void onError(Throwable e, int code);
}
