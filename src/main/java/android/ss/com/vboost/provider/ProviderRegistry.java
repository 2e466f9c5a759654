package android.ss.com.vboost.provider;

import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.PerformanceLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of per-capability maps, kept separately for vendor and default sources.
 */
public class ProviderRegistry {

    public static final String TAG = ProviderRegistry.class.getSimpleName();

    public Map<CapabilityType, Object> vendorMaps = new HashMap<>();

    public Map<CapabilityType, Object> defaultMaps = new HashMap<>();

    public static class Holder {
        public static final ProviderRegistry INSTANCE = new ProviderRegistry();
    }

    public static ProviderRegistry getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Unchecked cast to the level map, so a map of another kind only fails where the result is
     * used. Any source other than VENDOR reads the default maps. Returns null if nothing was put
     * for the type.
     */
    public Map<PerformanceLevel, LevelRegulation> getMap(Source source, CapabilityType type) {
        return (Map<PerformanceLevel, LevelRegulation>) (Source.VENDOR == source ? vendorMaps.get(type) : defaultMaps.get(type));
    }

    public <T extends Map> void putMap(Source source, CapabilityType type, T map) {
        if (Source.VENDOR == source) {
            vendorMaps.put(type, map);
        } else {
            defaultMaps.put(type, map);
        }
    }
}
