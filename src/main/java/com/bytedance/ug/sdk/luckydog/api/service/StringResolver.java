/*
 * Maps an input string to a resolved one, with a urlEncode flag passed alongside.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

public interface StringResolver {

    String resolveString(String origString, boolean urlEncode);
}
