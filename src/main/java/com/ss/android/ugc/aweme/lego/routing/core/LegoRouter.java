package com.ss.android.ugc.aweme.lego.routing.core;

import com.ss.android.ugc.aweme.lego.LegoTask;
import com.ss.android.ugc.executor.ResultSource;
import com.ss.android.ugc.executor.Task2;
import com.ss.android.ugc.executor.TaskPriority;
import com.ss.android.ugc.executor.ThreadType;

import kotlin.Metadata;

/**
 * Lets a host replace a lego task by another Task2 before it is submitted.
 */
@Metadata
public interface LegoRouter {
    /**
     * Returned by route to drop the task; it is never submitted, so it is never run.
     */
    Task2<?> DROPPED = new Task2<Object>() {
        @Override
        public ResultSource<Object> createResult() {
            return new ResultSource<Object>() {
                @Override
                public ResultSource.EmptyResult<Object> getResult() {
                    return (ResultSource.EmptyResult<Object>) ResultSource.EmptyResult.getEmpty();
                }
            };
        }

        @Override
        public ThreadType getThreadType() {
            return ThreadType.DIRECT;
        }

        @Override
        public TaskPriority getPriority() {
            return TaskPriority.LACK_DEFAULT;
        }
    };

    /**
     * The Task2 to submit in place of task, DROPPED to drop it, or null to submit task itself.
     */
    Task2<?> route(LegoTask task);
}
