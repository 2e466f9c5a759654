package android.ss.com.vboost.request;

/**
 * Timeout Strategies
 */
public enum TimeoutStrategy {

    USE_PROVIDERS(0), /* Use providers's timeout. */

    USE_OURS(1), /* Use timeout we know. */

    USER_CANCEL(2), /* Timeout controlled by client. */

    ONE_TIME(3), /* No need timeout. */

    ETERNAL(4);  /* Forever in life. */

    /**
     * The int value is discarded. RequestManager arms a timer only for USE_OURS.
     */
    TimeoutStrategy(int value) {
    }
}
