/*
 * Executor subtype that adds no methods of its own.
 */
package app.core.holder.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
