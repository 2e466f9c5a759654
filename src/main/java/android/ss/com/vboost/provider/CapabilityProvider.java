package android.ss.com.vboost.provider;

import android.ss.com.vboost.CapabilityType;

/**
 * A provider that applies (queryCapability) and releases (queryStatus) boosts.
 */
public interface CapabilityProvider {
    boolean supports(CapabilityType type);

    Object queryCapability(ProviderCall call);

    Object queryStatus(ProviderCall call);
}
