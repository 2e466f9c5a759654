package com.ss.android.token;

import java.util.Map;

/**
 * Adds parameters of its own to the ones TokenManager.getExtraParams returns for a url.
 */
public interface ParamProvider {
    Map<String, String> getParams(String url);
}
