/*
 * Event reporter that accepts any event name with its JSON parameters and discards both, with no
 * effect.
 */
package com.ss.android.ugc.aweme.simkit.config.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent;

import org.json.JSONObject;

public class NoOpEventReporter implements IEvent {
    @Override
    public void onEvent(String event, JSONObject params) {

    }
}
