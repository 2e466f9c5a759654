/*
 * Created for the OP vendor; it supports no capability type, so CapabilityManager's support checks
 * never pick it, and both query methods return 0.
 */
package android.ss.com.vboost.provider;

import android.content.Context;
import android.ss.com.vboost.CapabilityType;

public class OpProvider extends CapabilityRegistry implements CapabilityProvider {
    public static final String TAG = OpProvider.class.getSimpleName();

    public OpProvider(Context context) {
    }

    @Override
    public boolean supports(CapabilityType type) {
        boolean ret = false;
        return ret;
    }

    @Override
    public Object queryCapability(ProviderCall caller) {
        return 0;
    }

    @Override
    public Object queryStatus(ProviderCall caller) {
        return 0;
    }
}
