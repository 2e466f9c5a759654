/*
 * Interface that gives a component its Context, a LegoRouter, a MessageListener through
 * getSettings and a ProcessRule through getListener.
 */
package com.ss.android.ugc.aweme.lego.component;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.routing.core.LegoRouter;
import com.ss.android.ugc.aweme.lego.process.ProcessRule;

import kotlin.Metadata;

@Metadata
public interface ComponentHost {
    Context getContext();

    LegoRouter getRouter();

    MessageListener getSettings();

    ProcessRule getListener();
}
