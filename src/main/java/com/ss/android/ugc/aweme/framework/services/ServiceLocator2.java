/*
 * Resolves service instances by class through a fixed chain of sources and keeps the bindings that
 * feed that chain. Factories sit in factories, keyed by service class. A named register first
 * takes the factory that name held before out of that set, then binds again. The getService
 * overloads narrow down to the four-argument form, filling in defaults, while findService asks
 * only for instances that already exist. Each entry point first calls PatchProxy.proxy and, when
 * the result reports isSupported, returns that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.framework.services;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Per service class, the factories whose products getService and getServices build. The map is
     * concurrent, so reads need no lock. This class only reads these sets and removes from them.
     */
    public final ConcurrentHashMap<Class<?>, Set<ServiceFactory<?>>> factories = new ConcurrentHashMap<>();
    /**
     * Filled through NamedServiceBinding; only register reads it, to find the factory a name held
     * before. No lookup in this class reads it.
     */
    public final Map<Class<?>, Map<String, ServiceFactory<?>>> namedFactories = Collections.synchronizedMap(new HashMap<Class<?>, Map<String, ServiceFactory<?>>>());
    /**
     * Names of service classes, as given by Class.getName, whose implementations may be taken from
     * ServiceIterators. A class not listed here gets null from findUnresolved and an empty set
     * from getLocatedServices.
     */
    public final Set<String> unresolvedNames = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Default creation flag used by findService and by the one- and two-argument getService. When
     * it is false they return null instead of calling ServiceCreator. It is volatile, so a change
     * is seen by other threads at once.
     */
    public volatile boolean allowCreate = true;
    /**
     * Classes recorded by markResolved: a lookup answered by a factory, the registry or
     * ServiceIterators. A lookup answered straight from ServiceLocator, or by ServiceCreator, is
     * not recorded.
     */
    public final Set<Class<?>> resolvedClasses = Collections.synchronizedSet(new HashSet<Class<?>>());

    public static ServiceLocator2 getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, patchRedirect, true, 8986);
        if (result.isSupported) {
            return (ServiceLocator2) result.result;
        }
        // Holder's class initialization runs once, on first access, so every caller shares one
        // instance that is created lazily.
        return Holder.instance;
    }

    /**
     * The same instance as getInstance, under the name its callers use.
     */
    public static ServiceLocator2 get() {
        return getInstance();
    }

    /**
     * Binds factory to serviceClass, after any factory bound to it earlier.
     */
    public void register(Class<?> serviceClass, ServiceFactory<?> factory) {
        bind((Class) serviceClass, (ServiceFactory) factory);
    }

    /**
     * Binds factory to serviceClass under name, and also into factories, where getService and
     * getServices look. A name holds one factory: the one registered earlier under it leaves
     * factories.
     */
    public void register(Class<?> serviceClass, String name, ServiceFactory<?> factory) {
        // Finds the factory this name held before, if any. Either map may lack the class, which
        // gives null.
        Map<String, ServiceFactory<?>> byName = this.namedFactories.get(serviceClass);
        ServiceFactory<?> previous = byName != null ? byName.get(name) : null;
        Set<ServiceFactory<?>> factorySet = this.factories.get(serviceClass);
        // Removes only when both exist. For example, registering name "a" first with f1 and then
        // with f2 takes f1 out of factories before f2 is bound.
        if (previous != null && factorySet != null) {
            factorySet.remove(previous);
        }
        bindNamed((Class) serviceClass, name, (ServiceFactory) factory);
        bind((Class) serviceClass, (ServiceFactory) factory);
    }

    public static final class Holder {
        public static final ServiceLocator2 instance = new ServiceLocator2();
    }

    /**
     * Private, so instances come only from Holder.
     */
    private ServiceLocator2() {
    }

    private void markResolved(Class serviceClass) {
        // Records the class only when the proxy does not take the call.
        if (!PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 8995).isSupported) {
            this.resolvedClasses.add(serviceClass);
        }
    }

    public <T> T findService(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 8987);
        if (result.isSupported) {
            return (T) result.result;
        }
        // existingOnly is true here, so the resolver step is skipped and the lookup returns null
        // after the registry. It never reaches ServiceIterators or creation, so the allowCreate
        // value passed has no effect.
        return getService(serviceClass, false, this.allowCreate, true);
    }

    public <T> Set<T> getServices(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 8985);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // With includeRegistry false, registry services are left out whenever factories exist for
        // the class.
        return getServices(serviceClass, false);
    }

    private <T> T findUnresolved(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 8998);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Returns only the first implementation ServiceIterators yields. It returns null when the
        // name is not listed or the iterator is empty.
        if (this.unresolvedNames.contains(serviceClass.getName())) {
            Iterator it = ServiceIterators.iterator(serviceClass);
            if (it.hasNext()) {
                return (T) it.next();
            }
        }
        return null;
    }

    public <T> Set<T> getLocatedServices(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 9005);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // A new synchronized, insertion-ordered set on each call, so callers never get null.
        Set<T> ts = Collections.synchronizedSet(new LinkedHashSet<T>());
        if (this.unresolvedNames.contains(serviceClass.getName())) {
            Iterator it = ServiceIterators.iterator(serviceClass);
            while (it.hasNext()) {
                ts.add((T) it.next());
            }
        }
        return ts;
    }

    public <T> T getService(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, patchRedirect, false, 8991);
        if (result.isSupported) {
            return (T) result.result;
        }
        return getService(serviceClass, false);
    }

    public <T> ServiceBinding bind(Class<T> serviceClass, ServiceFactory<T> factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, factory}, this, patchRedirect, false, 9004);
        if (result.isSupported) {
            return (ServiceBinding) result.result;
        }
        // The binding is handed this locator; the factory itself is not touched here.
        return new ServiceBinding<>(this, serviceClass, factory);
    }

    public <T> Set<T> getServices(Class<T> serviceClass, boolean includeRegistry) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, new Byte(includeRegistry ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8988);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // Factories come first, and each one's create() runs on every lookup. For example,
        // factories for A and B, with includeRegistry true and registry {C}, give {A, B, C} in
        // that order. Products that are equal collapse to one entry.
        Set<ServiceFactory<?>> factorySet = this.factories.get(serviceClass);
        if (factorySet != null && !factorySet.isEmpty()) {
            Set<T> ts2 = Collections.synchronizedSet(new LinkedHashSet<T>());
            for (ServiceFactory<?> factory : factorySet) {
                ts2.add((T) factory.create());
            }
            if (includeRegistry) {
                Set services = ServiceRegistry.getInstance().getServices(serviceClass);
                if (services != null && !services.isEmpty()) {
                    ts2.addAll(services);
                }
            }
            return ts2;
        } else {
            // With no factory, the registry's set is returned as it is, without copying. Only when
            // that set is null or empty does the lookup fall back to ServiceIterators.
            Set<T> services2 = ServiceRegistry.getInstance().getServices(serviceClass);
            if (services2 == null || services2.isEmpty()) {
                return getLocatedServices(serviceClass);
            }
            return services2;
        }
    }

    public <T> T getService(Class<T> serviceClass, boolean ignoreFactories) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, new Byte(ignoreFactories ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8992);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Takes the creation permission from allowCreate as it stands at call time.
        return getService(serviceClass, ignoreFactories, this.allowCreate);
    }

    public <T> NamedServiceBinding bindNamed(Class<T> serviceClass, String name, ServiceFactory<T> factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, name, factory}, this, patchRedirect, false, 8989);
        if (result.isSupported) {
            return (NamedServiceBinding) result.result;
        }
        // The binding receives the namedFactories map itself, not this locator.
        return new NamedServiceBinding<>(this.namedFactories, serviceClass, name, factory);
    }

    public <T> T getService(Class<T> serviceClass, boolean ignoreFactories, boolean allowCreate2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, new Byte(ignoreFactories ? (byte) 1 : (byte) 0), new Byte(allowCreate2 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8990);
        if (result.isSupported) {
            return (T) result.result;
        }
        // existingOnly is false, so the full chain runs, resolver included.
        return getService(serviceClass, ignoreFactories, allowCreate2, false);
    }

    // Lookup order: resolver, registered factories, registry, located implementations, then creation.
    public <T> T getService(Class<T> serviceClass, boolean ignoreFactories, boolean allowCreate2, boolean existingOnly) {
        T service;
        boolean fromResolver;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, new Byte(ignoreFactories ? (byte) 1 : (byte) 0), new Byte(allowCreate2 ? (byte) 1 : (byte) 0), new Byte(existingOnly ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8997);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The resolver is asked first, but only when it reports the class as enabled.
        if (!existingOnly && ServiceLocator.getInstance().isEnabled(serviceClass)) {
            // Remembers that the resolver was already asked, so the later fallback does not ask it
            // again.
            fromResolver = true;
            service = ServiceLocator.getInstance().getService(serviceClass);
            if (service != null) {
                return service;
            }
        } else {
            fromResolver = false;
            service = null;
        }
        Set<ServiceFactory<?>> factorySet = this.factories.get(serviceClass);
        // Factories run even after the resolver returned null, unless ignoreFactories is set.
        if (!(factorySet == null || factorySet.isEmpty() || ignoreFactories)) {
            // Only the first factory in the set's iteration order is used; the others are ignored.
            Object obj = factorySet.toArray()[0];
            service = (T) ((ServiceFactory) obj).create();
        }
        // A null from create() falls through to the registry.
        if (service != null) {
            markResolved(serviceClass);
            return service;
        }
        T service2 = ServiceRegistry.getInstance().getService(serviceClass);
        if (service2 != null) {
            markResolved(serviceClass);
            return service2;
        } else if (existingOnly) {
            return null;
        } else {
            T service3 = findUnresolved(serviceClass);
            if (service3 != null) {
                markResolved(serviceClass);
                return service3;
            }
            // When fromResolver is true, service is null at this point, so the resolver is not
            // called a second time. Otherwise the resolver gets its first call here, this time
            // without the isEnabled check.
            T createService = fromResolver ? service : ServiceLocator.getInstance().getService(serviceClass);
            // Creation is the last resort and runs only when allowCreate2 is true; otherwise the
            // method can return null.
            if (createService == null && allowCreate2) {
                new ServiceCreator();
                createService = ServiceCreator.createService(serviceClass);
            }
            return createService;
        }
    }
}
