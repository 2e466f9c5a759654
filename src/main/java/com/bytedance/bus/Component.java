/*
 * Base for bus components that hold a Store-backed value plus public state flags. Starter drives
 * each instance by calling bind with the shared ComponentBinder, then sync, which copies enabled
 * into ready. The binder attaches a component to its host's extendable context, and report
 * forwards to ErrorReporter together with this component's store.
 */
package com.bytedance.bus;

import com.bytedance.bus.error.ErrorOptions;
import com.bytedance.bus.error.ErrorReporter;
import com.bytedance.bus.host.Host;
import com.bytedance.bus.store.Extendable;
import com.bytedance.bus.store.Store;

public abstract class Component<T> implements Extendable {
    public Store store;
    public boolean attached = true;
    public boolean ready;
    public String errorMessage;
    public boolean enabled = true;
    public Router router;

    /**
     * Unchecked cast, so a store holding some other type fails only where the caller uses the
     * returned value.
     */
    public T getValue() {
        return (T) store.get();
    }

    public abstract void bind(ComponentBinder binder);

    public void sync() {
        this.ready = this.enabled;
    }

    public boolean hasError() {
        return this.errorMessage != null;
    }

    public void report(String message, ErrorOptions errorOptions, int priority) {
        ErrorReporter.report(store, message, errorOptions, priority);
    }

    public static ComponentBinder value = new ComponentBinder();

    public static class ComponentBinder {
        public void bindComponent(Host host, Component component) {
            host.getExtendableContext().attach(component);
        }
    }
}
