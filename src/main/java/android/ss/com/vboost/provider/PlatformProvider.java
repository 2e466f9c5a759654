package android.ss.com.vboost.provider;

import android.content.Context;
import android.os.Process;
import android.ss.com.vboost.CapabilityType;

/**
 * The provider on the platform's public API: it sets thread priorities (TASK_PRIORITY) for the
 * capabilities added to the registry.
 */
public class PlatformProvider extends CapabilityRegistry implements CapabilityProvider {

    public PlatformProvider(Context context) {
    }

    @Override
    public boolean supports(CapabilityType type) {
        return hasCapability(type);
    }

    /** Answers 0 when applied, -1 when the capability is not one the platform can apply. */
    @Override
    public Object queryCapability(ProviderCall call) {
        if (call.type == CapabilityType.TASK_PRIORITY) {
            Process.setThreadPriority(call.tid, call.level);
            return 0;
        }
        return -1;
    }

    @Override
    public Object queryStatus(ProviderCall call) {
        if (call.type == CapabilityType.TASK_PRIORITY) {
            Process.setThreadPriority(call.tid, Process.THREAD_PRIORITY_DEFAULT);
            return 0;
        }
        return -1;
    }
}
