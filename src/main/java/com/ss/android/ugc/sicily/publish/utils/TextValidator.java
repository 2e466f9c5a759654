package com.ss.android.ugc.sicily.publish.utils;

import java.util.regex.Pattern;

/**
 * Hashtag checks for the publish text.
 */
public final class TextValidator {
    // A '#' followed by the tag being typed: no space, line break or second '#' after it.
    private static final Pattern HASHTAG_AT_END = Pattern.compile("#[^#\\s]*$");
    // A whole hashtag: '#' and at least one character that is no space, line break or '#'.
    private static final Pattern HASHTAG = Pattern.compile("#[^#\\s]+");

    private TextValidator() {
    }

    /**
     * True when the text ends with a hashtag being typed, e.g. "hi #ca" or "hi #".
     */
    public static boolean checkHashtag(String text) {
        return text != null && HASHTAG_AT_END.matcher(text).find();
    }

    /**
     * True when the text is not one whole hashtag, e.g. "#" or "# cat".
     */
    public static boolean isInvalid(String hashTag) {
        return hashTag == null || !HASHTAG.matcher(hashTag).matches();
    }
}
