package com.bytedance.component;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.lifecycle.LogicComponent;
import com.bytedance.scene.group.GroupScene;

import kotlin.jvm.functions.Function0;

/**
 * A page logic that puts a presenter scene into a scene group and serves a view model as its
 * API. The view model is made by the subclass's factory on first request and kept.
 */
public abstract class PresenterScene<VM extends AlsLogic> extends LogicComponent<VM> {
    private VM viewModel;

    public abstract GroupScene getSceneGroup();

    public abstract Function0<VM> getViewModelFactory();

    public abstract void show();

    public abstract void hide();

    @Override
    public VM getApiComponent() {
        if (viewModel == null) {
            viewModel = getViewModelFactory().invoke();
        }
        return viewModel;
    }
}
