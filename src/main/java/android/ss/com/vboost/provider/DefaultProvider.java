/*
 * Provider that reports no capability type as supported and answers both capability and status
 * queries with the integer 0. The context passed to the constructor is ignored.
 */
package android.ss.com.vboost.provider;

import android.content.Context;
import android.ss.com.vboost.CapabilityType;

public class DefaultProvider extends CapabilityRegistry implements CapabilityProvider {

    public static final String TAG = DefaultProvider.class.getSimpleName();

    public DefaultProvider(Context context) {
    }

    @Override
    public Object queryCapability(ProviderCall call) {
        return 0;
    }

    @Override
    public Object queryStatus(ProviderCall call) {
        return 0;
    }

    @Override
    public boolean supports(CapabilityType type) {
        return false;
    }

}
