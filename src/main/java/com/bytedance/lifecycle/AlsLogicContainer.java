package com.bytedance.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.host.Host;
import com.bytedance.host.HostHolder;
import com.bytedance.host.HostProvider;
import com.bytedance.lifecycle.fragment.HostViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logic components of one page. Providers and API bindings are collected first and take
 * effect on commit(): each logic is then made once and served by the page's host, under its own
 * class and under every API bound to it. Logics that are LifecycleLogic follow the page's
 * lifecycle through dispatch().
 */
public final class AlsLogicContainer {
    public final LifecycleOwner owner;
    /**
     * The page's registrations; host serves them.
     */
    public final HostHolder hostHolder;
    public final Host host;
    /**
     * Logic providers waiting for commit().
     */
    public final HostHolder providers = new HostHolder(null, false);
    public final Map<Class<?>, Class<?>> apis = new LinkedHashMap<>();
    public final List<Object> logics = new ArrayList<>();

    public AlsLogicContainer(LifecycleOwner owner, HostViewModel stateModel) {
        this.owner = owner;
        this.hostHolder = stateModel.hostHolder;
        this.host = stateModel.getHost();
    }

    /**
     * Serves the logic registered for impl under api too, from commit() on.
     */
    public final void bindApi(Class<?> api, Class<?> impl) {
        this.apis.put(api, impl);
    }

    public final void commit() {
        for (Map.Entry<Class<?>, Map<String, HostProvider>> entry : providers.providers.entrySet()) {
            for (Map.Entry<String, HostProvider> named : entry.getValue().entrySet()) {
                final Object logic = named.getValue().provide(host);
                logics.add(logic);
                hostHolder.register(entry.getKey(), named.getKey(), new HostProvider() {
                    @Override
                    public Object provide(Host host) {
                        return logic;
                    }
                });
                catchUp(logic);
            }
        }
        providers.providers.clear();
        for (Map.Entry<Class<?>, Class<?>> entry : apis.entrySet()) {
            final Class<?> impl = entry.getValue();
            hostHolder.register(entry.getKey(), new HostProvider() {
                @Override
                public Object provide(Host host) {
                    return host.get(impl);
                }
            });
        }
        apis.clear();
    }

    /**
     * A logic committed after the page was created is brought up to the page's current state.
     */
    private void catchUp(Object logic) {
        if (!(logic instanceof LifecycleLogic)) {
            return;
        }
        LifecycleLogic lifecycleLogic = (LifecycleLogic) logic;
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleLogic.create();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleLogic.start();
        }
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleLogic.resume();
        }
    }

    /**
     * Forwards one event of the page to every lifecycle-bound logic; ON_DESTROY also disposes.
     */
    public final void dispatch(Lifecycle.Event event) {
        for (Object logic : new ArrayList<>(logics)) {
            if (!(logic instanceof LifecycleLogic)) {
                continue;
            }
            LifecycleLogic lifecycleLogic = (LifecycleLogic) logic;
            switch (event) {
                case ON_CREATE:
                    lifecycleLogic.create();
                    break;
                case ON_START:
                    lifecycleLogic.start();
                    break;
                case ON_RESUME:
                    lifecycleLogic.resume();
                    break;
                case ON_PAUSE:
                    lifecycleLogic.pause();
                    break;
                case ON_STOP:
                    lifecycleLogic.stop();
                    break;
                case ON_DESTROY:
                    try {
                        lifecycleLogic.destroy();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                default:
                    break;
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        }
    }

    /**
     * Drops the logics and their registrations; the host no longer serves them.
     */
    public final void dispose() {
        logics.clear();
        apis.clear();
        providers.providers.clear();
        hostHolder.providers.clear();
    }
}
