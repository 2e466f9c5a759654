/*
 * Bridges a message stream and a TaskExecutor's sinks: each message is mapped to a Result, and
 * each Result goes to at most one Sink. Whichever side arrives first waits in a field (pending for
 * a result, target for a sink) until the other side arrives.
 */
package com.bytedance.progress;

import com.bytedance.wave.core.Sink;
import com.bytedance.wave.core.TaskExecutor;
import com.bytedance.wave.core.ValueList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

// 把每条消息转换成Result，有Sink时立即交付，否则暂存到Sink到来
@Metadata
public final class ProgressSubscriber extends TaskExecutor {
    public Result pending;
    public Sink target;
    public final Function1<Object, Result> mapper;

    @Override
    public void onMessage(Object message) {
        Result result = this.mapper.invoke(message);
        // Null mapper results are dropped. A non-null result goes to the waiting sink, which is
        // then cleared; with no sink waiting, it replaces any earlier pending result, so only the
        // latest is kept.
        if (result != null) {
            Sink currentTarget = this.target;
            if (currentTarget != null) {
                dispatch(result, currentTarget);
                this.target = null;
            } else {
                this.pending = result;
            }
        }
    }

    @Override
    public void execute(ValueList values, Sink sink) {
        Result pendingResult = this.pending;
        if (pendingResult != null) {
            dispatch(pendingResult, sink);
            this.pending = null;
        } else {
            // The values argument is unused; with nothing pending, this sink waits for the next
            // mapped message and replaces any sink already waiting.
            this.target = sink;
        }

    }

    /**
     * Results that are neither Success nor Failure are dropped without notice.
     */
    private final void dispatch(Result result, Sink sink) {
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success)result;
            sink.onResult(success.tag, success.forced);
        } else if (result instanceof Result.Failure) {
            Result.Failure failure = (Result.Failure)result;
            sink.onError(failure.error, failure.code);
        }

    }

    public ProgressSubscriber(final Function1<Object, ? extends Result> mapper) {
        this.mapper = (Function1<Object, Result>) mapper;
    }
}
