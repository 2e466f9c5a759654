package android.ss.com.vboost;

/**
 * CPU core clusters a thread can be bound to, from the small cores (SILVER) to the prime one
 * (SUPER).
 */
public enum ProviderManager {
    SILVER, GOLD, SUPER;

    public int getIndex() {
        return ordinal();
    }

    public static ProviderManager valueOf(int index) {
        return values()[index];
    }
}
