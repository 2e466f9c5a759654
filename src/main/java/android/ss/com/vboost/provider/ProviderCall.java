package android.ss.com.vboost.provider;

import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.ProviderManager;
import android.ss.com.vboost.VibrateParams;

/**
 * One call to a provider: the capability with the level, timeout, thread and cluster it runs with.
 */
public class ProviderCall {
    public final CapabilityType type;
    public CapabilityProvider provider;
    public int level;
    public long timeout;
    public int tid;
    public ProviderManager cluster;
    public SceneHandler sceneHandler;
    public VibrateParams params;

    public ProviderCall(CapabilityType type) {
        this.type = type;
    }
}
