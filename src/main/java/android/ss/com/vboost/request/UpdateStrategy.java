package android.ss.com.vboost.request;

/**
 * How pending requests of one type are ordered: by arrival (FIFO, LIFO) or by level (SMALL, LAGER).
 */
public enum UpdateStrategy {
    FIFO, LIFO, SMALL, LAGER
}
