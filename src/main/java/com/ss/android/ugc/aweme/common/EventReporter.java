/*
 * Every public method, whatever its name, ends in send, which hands the event to
 * EventLogger.helper. The Map overloads first pass through toJson. The onEvent, reportEvent,
 * report, logEvent and record pairs therefore behave alike and differ only in which parameter type
 * they accept.
 */
package com.ss.android.ugc.aweme.common;

import com.ss.android.ugc.sicily.applog.api.EventLogger;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the aweme modules' events (v3 format: a name and a JSON object of parameters) through the
 * app's event log. A null parameter map or object sends the event with no parameters.
 */
public class EventReporter {
    /**
     * Sends a new empty object, so the logged event carries a name and no parameters.
     */
    public static void onEventV3(String event) {
        send(event, new JSONObject());
    }

    public static void onEvent(String event, Map<String, ?> params) {
        send(event, toJson(params));
    }

    public static void onEvent(String event, JSONObject params) {
        send(event, params);
    }

    public static void reportEvent(String event, Map<String, ?> params) {
        send(event, toJson(params));
    }

    public static void reportEvent(String event, JSONObject params) {
        send(event, params);
    }

    public static void report(String event, Map<String, ?> params) {
        send(event, toJson(params));
    }

    public static void report(String event, JSONObject params) {
        send(event, params);
    }

    public static void logEvent(String event, Map<String, ?> params) {
        send(event, toJson(params));
    }

    public static void logEvent(String event, JSONObject params) {
        send(event, params);
    }

    public static void record(String event, Map<String, ?> params) {
        send(event, toJson(params));
    }

    public static void record(String event, JSONObject params) {
        send(event, params);
    }

    /**
     * Copies the map's entries into a new JSONObject, so later changes to the map do not reach the
     * logged object; a null map becomes an empty object.
     */
    private static JSONObject toJson(Map<String, ?> params) {
        return params == null ? new JSONObject() : new JSONObject(params);
    }

    /**
     * The null check covers the JSONObject overloads, since toJson never returns null;
     * EventLogger.helper therefore never receives null parameters.
     */
    private static void send(String event, JSONObject params) {
        EventLogger.helper.log(event, params == null ? new JSONObject() : params);
    }
}
