/*
 * Receives a value looked up by key, passed back together with that key.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.a;

public interface UnionValueCallback {

    void onValue(String key, String value);

}
