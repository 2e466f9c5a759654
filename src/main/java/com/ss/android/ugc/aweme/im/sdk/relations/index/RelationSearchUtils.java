package com.ss.android.ugc.aweme.im.sdk.relations.index;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Pinyin and character-class helpers of the contact search and index: Han characters become
 * toneless lowercase pinyin through the platform's ICU transliterator.
 */
public final class RelationSearchUtils {
    private static Transliterator transliterator;

    private RelationSearchUtils() {
    }

    private static synchronized String transliterate(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Lower");
        }
        return transliterator.transliterate(text);
    }

    /**
     * Pinyin of one character; a non-Han character stays as it is.
     */
    private static String pinyinOfChar(char ch) {
        return isChinese(ch) ? transliterate(String.valueOf(ch)).trim() : String.valueOf(ch);
    }

    /**
     * text with every Han character replaced by its pinyin, without separators. Null gives "".
     * Example: "张三a" gives "zhangsana".
     */
    public static String getPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(pinyinOfChar(text.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * The first letter of each Han character's pinyin, other characters as they are. Null gives
     * "". Example: "张三a" gives "zsa".
     */
    public static String getInitial(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = pinyinOfChar(text.charAt(i));
            if (!pinyin.isEmpty()) {
                builder.append(pinyin.charAt(0));
            }
        }
        return builder.toString();
    }

    /**
     * The part of text that keyword matches, for highlighting: a plain case-insensitive match
     * first, then a match on the initials, then one on the pinyin, each mapped back to the
     * characters of text it covers. pinyin and initial must be the forms of text (lowercase);
     * keyword itself comes back when nothing matches.
     */
    public static String matchText(String text, String pinyin, String initial, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return keyword;
        }
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        int index = text.toLowerCase(Locale.getDefault()).indexOf(lowerKeyword);
        if (index >= 0) {
            return text.substring(index, index + keyword.length());
        }
        if (!TextUtils.isEmpty(initial) && initial.length() == text.length()) {
            index = initial.toLowerCase(Locale.getDefault()).indexOf(lowerKeyword);
            if (index >= 0) {
                return text.substring(index, index + lowerKeyword.length());
            }
        }
        if (!TextUtils.isEmpty(pinyin)) {
            // Offsets of each character's pinyin in the joined pinyin of text.
            int[] starts = new int[text.length() + 1];
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                starts[i] = joined.length();
                joined.append(pinyinOfChar(text.charAt(i)).toLowerCase(Locale.getDefault()));
            }
            starts[text.length()] = joined.length();
            index = joined.indexOf(lowerKeyword);
            if (index >= 0) {
                int end = index + lowerKeyword.length();
                int first = 0;
                while (first < text.length() && starts[first + 1] <= index) {
                    first++;
                }
                int last = first;
                while (last < text.length() && starts[last] < end) {
                    last++;
                }
                return text.substring(first, last);
            }
        }
        return keyword;
    }

    public static boolean isChinese(char ch) {
        return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
    }

    public static boolean isLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * ASCII punctuation and other printable ASCII characters that are neither letters nor digits.
     */
    public static boolean isSpecialChar(char ch) {
        return ch > ' ' && ch < 127 && !isLetter(ch) && !isDigit(ch);
    }

    /**
     * Whether text starts with a symbol such as an emoji: a code point outside the basic plane, or
     * one of the Unicode symbol categories.
     */
    public static boolean isSymbol(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int codePoint = text.codePointAt(0);
        if (Character.isSupplementaryCodePoint(codePoint)) {
            return true;
        }
        int type = Character.getType(codePoint);
        return type == Character.OTHER_SYMBOL || type == Character.MATH_SYMBOL
                || type == Character.CURRENCY_SYMBOL || type == Character.MODIFIER_SYMBOL;
    }

    /**
     * Index label of a name: its first letter in uppercase (for a Han character the first letter of
     * its pinyin when pinyinEnabled), else "#".
     */
    public static String getLabelText(String text, boolean pinyinEnabled) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        char ch = text.charAt(0);
        if (isChinese(ch) && pinyinEnabled) {
            String pinyin = pinyinOfChar(ch);
            ch = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        }
        return isLetter(ch) ? String.valueOf(Character.toUpperCase(ch)) : "#";
    }

    /**
     * Sort key of a name: its pinyin in uppercase, with names filed under "#" after the letters.
     */
    public static String getSortKeyText(String text) {
        String key = getPinyin(text).toUpperCase(Locale.ROOT);
        return "#".equals(getLabelText(text, true)) ? "\uffff" + key : key;
    }
}
