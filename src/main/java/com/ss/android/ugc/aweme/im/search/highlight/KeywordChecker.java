package com.ss.android.ugc.aweme.im.search.highlight;

import android.text.TextUtils;

/**
 * Tells how one word of a search keyword is matched against the full-text index. The ICU tokenizer
 * indexes each Han character as a token of its own, so a word holding one is matched as it stands;
 * a word of letters and digits is matched as the start of a token.
 */
public final class KeywordChecker {
    private KeywordChecker() {
    }

    public static boolean isExactMatch(String word) {
        if (TextUtils.isEmpty(word)) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(word.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPrefixMatch(String word) {
        if (TextUtils.isEmpty(word)) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            if (!Character.isLetterOrDigit(word.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
