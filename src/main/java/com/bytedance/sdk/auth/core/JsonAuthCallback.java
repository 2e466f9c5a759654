/*
 * AuthCallback that can also render itself as a JSONObject.
 */
package com.bytedance.sdk.auth.core;

import org.json.JSONObject;

public interface JsonAuthCallback extends AuthCallback{
    JSONObject toJson();
}
