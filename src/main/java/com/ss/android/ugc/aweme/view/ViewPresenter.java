/*
 * Lifecycle contract for presenters: attach to a model, view and component manager, detach, and
 * report attachment state.
 */
package com.ss.android.ugc.aweme.view;

import android.view.View;

import com.ss.android.ugc.aweme.component.ComponentManager;
import com.ss.android.ugc.aweme.arguments.Countable;

import kotlin.Metadata;

@Metadata
public interface ViewPresenter {
    void attach(Countable countable, View view, ComponentManager componentManager);

    void detach();

    boolean isAttached();
}
