package app.core.holder.scheduler;

import kotlin.jvm.functions.Function0;

/**
 * Hands out workers that run blocks, each after its delay in milliseconds.
 */
public interface Scheduler {
    Worker createWorker();

    interface Worker {
        void schedule(long delayMillis, Function0<?> block);

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /**
             * Mask bit 1 means the caller left out the delay, which then is 0.
             */
            public static void schedule$default(Worker worker, long delayMillis, Function0<?> block, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    delayMillis = 0L;
                }
                worker.schedule(delayMillis, block);
            }
        }
    }
}
