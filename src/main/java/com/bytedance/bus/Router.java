/*
 * Holds a process-wide registry of injectors per app id and builds one Router per app and module
 * class on first request. register queues an Injector under its module class. getRouter later runs
 * every matching injector, in registration order, against a fresh Builder and caches the result,
 * so injectors registered after that point never reach an already cached router. init must run
 * before isInitialized, because state is only created there.
 */
package com.bytedance.bus;

import android.content.Context;
import android.util.Pair;

import com.bytedance.bus.config.Config2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class Router {

    public static Context appContext;
    public static State state;
    /**
     * For each app id, the registration-ordered list of module-class and injector pairs; these
     * lists are only appended to under the Router class lock.
     */
    public static Map<String, List<Pair<Class<? extends Module>, Injector>>> pendingInjectors = Collections.synchronizedMap(new HashMap<String, List<Pair<Class<? extends Module>, Injector>>>());
    /**
     * For each app id, the routers already built, keyed by module class.
     */
    public static Map<String, Map<Class<? extends Module>, Router>> routers = Collections.synchronizedMap(new HashMap<String, Map<Class<? extends Module>, Router>>());

    public String name;
    public Class<? extends Module> moduleClass;
    // ordered components
    public LinkedHashSet<Class<? extends Component>> components;
    public LinkedHashSet<Class<? extends Component>> dependencies;
    public LinkedHashSet<Listener> listeners;
    public HashMap<Class<? extends Component>, LinkedHashSet<Listener>> componentListeners;
    public HashSet<Config2.Key> keys;

    public static class Builder {
        public LinkedHashSet<Class<? extends Component>> components = new LinkedHashSet<>();
        public LinkedHashSet<Class<? extends Component>> dependencies = new LinkedHashSet<>();
        public LinkedHashSet<Listener> listeners = new LinkedHashSet<>();
        public HashMap<Class<? extends Component>, LinkedHashSet<Listener>> componentListeners = new HashMap<>();
        public HashSet<Config2.Key> keys = new HashSet<>();

        /**
         * Hands its own collections to the router without copying them, so anything added to this
         * builder after build shows up in that router.
         */
        public <T extends Module> Router build(String name, Class<T> cls) {
            Router router = new Router(name, cls, components, dependencies);
            router.listeners = listeners;
            router.componentListeners = componentListeners;
            router.keys = keys;
            return router;
        }

        public interface Named {
            String getName();
        }
    }

    public static abstract class Injector {
        /**
         * Holds the module being built only while inject runs, and is reset to null afterwards.
         */
        public Class moduleClass;

        public abstract void inject(Builder builder);
    }

    private <T extends Module> Router(String name, Class<T> clazz, LinkedHashSet<Class<? extends Component>> components, LinkedHashSet<Class<? extends Component>> dependencies) {
        this.name = name;
        this.moduleClass = clazz;
        this.components = components;
        this.dependencies = dependencies;
    }

    public static <T extends Module> void register(String appId, Class<T> clazz, Injector injector) {
        List<Pair<Class<? extends Module>, Injector>> injectors = pendingInjectors.get(appId);

        // Double-checked creation, so concurrent first registrations for an app share one list.
        if (injectors == null) {
            synchronized (Router.class) {
                injectors = pendingInjectors.get(appId);
                if(injectors == null) {
                    injectors = new ArrayList<>();
                    pendingInjectors.put(appId, injectors);
                }
            }
        }

        Pair<Class<? extends Module>, Injector> pair = new Pair<>(clazz, injector);
        // The add is locked because the list is a plain ArrayList that getRouter iterates under
        // the same lock.
        synchronized (Router.class) {
            injectors.add(pair);
        }
    }

    // Builds the router for a module lazily from the injectors registered for the app.
    public static Router getRouter(String appId, Class<? extends Module> moduleClass) {
        Map<Class<? extends Module>, Router> appRouter = routers.get(appId);
        if (appRouter == null) {
            synchronized (Router.class) {
                appRouter = routers.get(appId);
                if (appRouter == null) {
                    appRouter = new Hashtable<Class<? extends Module>, Router>();
                    routers.put(appId, appRouter);
                }
            }
        }

        Router router = appRouter.get(moduleClass);
        if (router != null) {
            return router;
        }

        // Building under the class lock means each app and module pair is built at most once, and
        // concurrent callers get the same instance.
        synchronized (Router.class) {
            router = appRouter.get(moduleClass);
            if (router == null) {
                Builder builder = new Builder();

                List<Pair<Class<? extends Module>, Injector>> injectors = pendingInjectors.get(appId);
                // With no registrations at all for the app, this returns null and caches nothing,
                // so a later call can still build once injectors arrive. With registrations but
                // none for this module, an empty router is built and cached.
                if (injectors == null) {
                    return null;
                }

                for (Pair<Class<? extends Module>, Injector> injector : injectors) {
                    if (!injector.first.equals(moduleClass)) {
                        continue;
                    }

                    Injector injectorValue = injector.second;
                    injectorValue.moduleClass = moduleClass;
                    injectorValue.inject(builder);
                    injectorValue.moduleClass = null;
                }

                // The router's name is the app id, not a module name.
                router = builder.build(appId, moduleClass);
                appRouter.put(moduleClass, router);
            }
        }


        return router;
    }

    public static boolean isInitialized() {
        // Throws NullPointerException if init has not run, because state stays null until then.
        return state.initialized;
    }

    public static class State {
        public boolean initialized;
        public ErrorHandler errorHandler;
    }

    public interface ErrorHandler {
        void handle(String moduleName, Throwable error);
    }

    public interface Listener {
        void onComponentAttached(Component component);
    }

    public static void reportError(String moduleName, Throwable e) {
    }

    public static void init(Context context) {
        // Only the first call takes effect; later contexts are ignored and state is not reset.
        if (appContext != null) {
            return;
        }

        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // such as an Activity is not held.
        appContext = context.getApplicationContext();
        state = new State();
    }
}
