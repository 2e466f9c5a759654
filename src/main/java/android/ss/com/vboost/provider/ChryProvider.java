/*
 * Created by CapabilityManager for the CHRY vendor; it supports no capability type, so support
 * checks never pass for it, and both query methods return 1, with queryStatus also logging an
 * error.
 */
package android.ss.com.vboost.provider;

import android.content.Context;
import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.util.Logger;

public class ChryProvider extends CapabilityRegistry implements CapabilityProvider {

    public static final String TAG = ChryProvider.class.getName();

    public ChryProvider(Context context) {
    }

    @Override
    public boolean supports(CapabilityType type) {
        return false;
    }

    @Override
    public Object queryCapability(ProviderCall call) {
        return 1;
    }

    @Override
    public Object queryStatus(ProviderCall call) {
        Logger.e(TAG, "not support!");
        return 1;
    }
}
