package com.bytedance.lifecycle;

import com.bytedance.host.Host;

import kotlin.Metadata;

/**
 * A page logic that serves its API component (getLogic) and works within a host. The on* hooks run
 * when the page moves: the up hooks before the state is raised, the down hooks after it is lowered.
 */
@Metadata
public abstract class LogicComponent<T extends AlsLogic> extends LifecycleLogic<T> {

    public abstract Host getHost();

    public abstract T getApiComponent();

    @Override
    public T getLogic() {
        return getApiComponent();
    }

    @Override
    public void create() {
        onCreate();
        super.create();
    }

    @Override
    public void start() {
        onStart();
        super.start();
    }

    @Override
    public void resume() {
        onResume();
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
        onPause();
    }

    @Override
    public void stop() {
        super.stop();
        onStop();
    }

    @Override
    public void destroy() throws IllegalAccessException {
        super.destroy();
        onDestroy();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
