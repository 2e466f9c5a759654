package com.bytedance.im.core.search;

import com.bytedance.im.core.model.Message2;

public interface FtsDelegate {
    /**
     * Returns the text to index for the message; an empty result skips the message.
     */
    String getSearchContent(Message2 message);

    String normalizeKeyword(String keyword);


    /**
     * Reports the given event with the time in milliseconds at which it started.
     */
    void reportCost(String key, long value);

    /**
     * Whether full-text search is enabled.
     */
    boolean isFtsEnabled();

    /**
     * Whether debug mode is on.
     */
    boolean isDebugMode();

    /**
     * custom tokenizer, take input as keyword to search, return a string array
     *
     * @param keyword input keyword
     * @return string array for search
     */
    String[] splitKeyword(String keyword);

    /**
     * Delay in milliseconds before the index is built.
     */
    int getMaxCount();

    void logDebug(String string);

}
