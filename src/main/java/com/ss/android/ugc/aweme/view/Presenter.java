/*
 * Contract for binding a countable model together with its component manager, plus a reset call.
 */
package com.ss.android.ugc.aweme.view;

import com.ss.android.ugc.aweme.component.ComponentManager;
import com.ss.android.ugc.aweme.arguments.Countable;

import kotlin.Metadata;

@Metadata
public interface Presenter {
    void bind(Countable countable, ComponentManager componentManager);

    void reset();
}
