/*
 * Callback with one method, onEvent, which is handed a LegoEvent.
 */
package com.ss.android.ugc.aweme.lego.component;

import com.ss.android.ugc.aweme.lego.event.LegoEvent;

import kotlin.Metadata;

@Metadata
public interface EventListener {
    void onEvent(LegoEvent legoEvent);
}
