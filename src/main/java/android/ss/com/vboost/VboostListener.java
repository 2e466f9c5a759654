package android.ss.com.vboost;

/**
 * The client's listener of vboost events.
 */
public interface VboostListener {
    interface Listener {
        void onEvent(String groupId, String eventCode, String detail);
    }
}
