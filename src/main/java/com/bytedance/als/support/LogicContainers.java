package com.bytedance.als.support;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.lifecycle.AlsLogicContainer;
import com.bytedance.lifecycle.fragment.HostViewModel;
import com.bytedance.lifecycle.fragment.LogicViewModel;

/**
 * The logic container of an activity, kept in the activity's LogicViewModel and made on first
 * access. Its host serves the activity itself as the page's FragmentActivity.
 */
public final class LogicContainers {
    private LogicContainers() {
    }

    public static AlsLogicContainer get(FragmentActivity activity) {
        LogicViewModel model = new ViewModelProvider(activity).get(LogicViewModel.class);
        model.bindFragment(activity);
        if (model.stateModel == null) {
            model.stateModel = new HostViewModel(null, model.config);
            model.stateModel.hostHolder.register(FragmentActivity.class, host -> model.fragmentRef.get());
        }
        if (model.logicContainer == null) {
            model.logicContainer = new AlsLogicContainer(activity, model.stateModel);
        }
        return model.logicContainer;
    }
}
