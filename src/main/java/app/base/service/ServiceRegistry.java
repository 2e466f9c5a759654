/*
 * A process-wide singleton list of services; register appends, so duplicates are kept, and the
 * copy-on-write list lets readers iterate while other threads register.
 */
package app.base.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The services registered so far, in registration order.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final List<Service> services = new CopyOnWriteArrayList<>();

    private ServiceRegistry() {
    }

    public void register(Service service) {
        services.add(service);
    }
}
