package android.ss.com.vboost.request;

/**
 * Execution modes
 */
public enum ExecMode {

    DIRECT(0), /* Do request instantly.  ex. Restore. */

    ASYNC(1); /* Notify by thread pool. */

    /**
     * The int value is discarded. Modes are compared by identity only.
     */
    ExecMode(int value) {
    }
}
