/*
 * Adapts a Runnable to a Kotlin zero-argument function: invoke runs it on the calling thread, then
 * returns Unit, so scheduler workers can accept it.
 */
package app.core.holder.executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultTaskExecutor$execute$1 extends Lambda implements Function0 {
    public final Runnable runnable;

    public final void run() {
        this.runnable.run();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public DefaultTaskExecutor$execute$1(Runnable runnable) {
        // Arity 0 marks the function as taking no arguments.
        super(0);
        this.runnable = runnable;
    }
}
