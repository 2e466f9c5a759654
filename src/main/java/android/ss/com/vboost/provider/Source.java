package android.ss.com.vboost.provider;

/**
 * Which provider a level regulation belongs to.
 */
public enum Source {
    VENDOR, PLATFORM
}
