package android.ss.com.vboost;

/**
 * Whether a scene call starts (BEGIN) or ends (END) the scene.
 */
public enum Stage {
    BEGIN, END
}
