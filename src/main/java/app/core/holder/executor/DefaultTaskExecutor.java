/*
 * Executor that wraps each runnable as a Kotlin function and hands it to one worker, created from
 * the default scheduler when the executor is built.
 */
package app.core.holder.executor;

import app.core.holder.scheduler.Scheduler;
import app.core.holder.scheduler.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultTaskExecutor implements TaskExecutor {
    public static final Companion Companion = new Companion(null);
    /**
     * All tasks from this executor go to this single worker.
     */
    public final Scheduler.Worker pool = Schedulers.defaultScheduler().createWorker();

    @Override
    public void execute(Runnable runnable) {
        // Mask bit 0 leaves the delay at its default.
        Scheduler.Worker.DefaultImpls.schedule$default(this.pool, 0L, new DefaultTaskExecutor$execute$1(runnable), 1, null);
    }

    /**
     * Empty companion that holds no state.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
