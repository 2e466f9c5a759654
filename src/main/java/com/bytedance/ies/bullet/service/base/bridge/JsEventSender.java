/*
 * Sends an event, given as a string plus JSONObject data, through its one method.
 */
package com.bytedance.ies.bullet.service.base.bridge;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface JsEventSender {
    void emit(String str, JSONObject data);
}
