/*
 * Contract for delivering a named event with its string parameters; each implementation decides
 * what sending means.
 */
package com.ss.android.ugc.tools.analytics;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface EventSender {
    void send(String str, Map<String, String> map);
}
