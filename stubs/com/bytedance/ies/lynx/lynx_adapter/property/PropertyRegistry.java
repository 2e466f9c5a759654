// Stand-in for the Lynx adapter (the Lynx engine is not served): tells listeners of the properties set
// on custom elements.
package com.bytedance.ies.lynx.lynx_adapter.property;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PropertyRegistry {
    /** Told of each property set. */
    public abstract static class PropertyListener {
        public abstract void onPropertyChanged(String propertyName, Object value);
    }

    private final List<PropertyListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PropertyListener listener) {
        listeners.add(listener);
    }

    public void setProperty(String propertyName, Object value) {
        for (PropertyListener listener : listeners) {
            listener.onPropertyChanged(propertyName, value);
        }
    }
}
