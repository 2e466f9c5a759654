/*
 * Tests text against a pattern, fully or partially, and lists its words.
 */
package com.bytedance.ug.sdk.luckydog.api.service;

import java.util.List;

public interface WordMatcher {

    boolean matches(CharSequence pattern, CharSequence text, boolean fullMatch);

    List<String> getWords();
}
