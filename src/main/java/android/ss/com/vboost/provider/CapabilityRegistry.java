/*
 * Keeps a set of capability types that registries add to and test by membership; the set is
 * static, so every instance, including each provider subclass, shares one set.
 */
package android.ss.com.vboost.provider;

import android.ss.com.vboost.CapabilityType;

import java.util.HashSet;
import java.util.Set;

public class CapabilityRegistry {

    public static final Set<CapabilityType> capabilities = new HashSet<>();

    public void addCapabilities(Set<CapabilityType> set)
    {
        capabilities.addAll(set);
    }

    public boolean hasCapability(CapabilityType cap)
    {
        return capabilities.contains(cap);
    }

}
