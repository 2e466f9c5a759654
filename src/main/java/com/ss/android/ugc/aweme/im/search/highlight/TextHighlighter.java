/*
 * Colors keyword matches in text with foreground spans and reports where the first match starts.
 * highlightKeywords treats each keyword twice: first every literal occurrence, found by
 * indexOfIgnoreCase and charsEqual, then one pinyin match from matchKmp. matchKmp is a KMP search
 * whose failure table comes from computeFailureTable and in which each pattern element must be a
 * prefix of one character's pinyin.
 */
package com.ss.android.ugc.aweme.im.search.highlight;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.search.highlight.split.KeywordSegmenter;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class TextHighlighter {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static int[] computeFailureTable(List<String> pattern) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { pattern }, null, changeQuickRedirect, true, 31002);
    if (proxyResult.isSupported) {
      return (int[]) proxyResult.result;
    }
    // KMP failure table over list elements: entry k is the length of the longest proper prefix of
    // pattern[0..k) that is also its suffix, with -1 at 0. Example: [a, b, a, b] gives [-1, 0, 0,
    // 1]. pattern must be non-empty, since index 0 is written unconditionally.
    int j = 0;
    int len = pattern.size();
    int[] failureTable = new int[len];
    failureTable[0] = -1;
    int i = -1;
    while (j < len - 1) {
      if (i != -1 && !pattern.get(j).equals(pattern.get(i))) {
        i = failureTable[i];
        continue;
      }
      i++;
      j++;
      failureTable[j] = i;
    }
    return failureTable;
  }

  /**
   * KMP search from strStart where each pattern element is matched as a prefix of the pinyin of one character.
   */
  public static int matchKmp(CharSequence str, int strStart, List<String> pattern) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { str, Integer.valueOf(strStart), pattern }, null, changeQuickRedirect, true,
            30998);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    int strLen = str.length();
    int patternLen = pattern.size();
    int[] failureTable = computeFailureTable(pattern);
    int i = strStart;
    int j = 0;
    while ((i < strLen) && (j < patternLen)) {
      // j == -1 means the failure chain is exhausted, so this character is skipped and matching
      // restarts at pattern element 0.
      if ((j == -1)
          || (RelationSearchUtils.getPinyin(String.valueOf(str.charAt(i)))
              .toLowerCase()
              .startsWith(pattern.get(j)))) {
        i++;
        j++;
        continue;
      }
      j = failureTable[j];
    }
    // On a full match i is one past the last matched character, so i - j is the first; the match
    // covers exactly pattern.size() characters.
    if (j == patternLen) {
      return i - j;
    }
    return -1;
  }

  public static boolean charsEqual(char c1, char c2, boolean ignoreCase) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { Character.valueOf(c1), Character.valueOf(c2),
            Byte.valueOf(ignoreCase ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 31004);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // With ignoreCase set, only the circled digits ① to ④ are mapped to 1 to 4 before comparing;
    // letter case is still compared exactly.
    if (ignoreCase) {
      return normalizeCircledDigit(c1) == normalizeCircledDigit(c2);
    }
    return c1 == c2;
  }

  public static int indexOfIgnoreCase(CharSequence source, CharSequence target, int start, boolean ignoreCase) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { source, target, Integer.valueOf(start),
            Byte.valueOf(ignoreCase ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 30999);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    int sourceCount = source.length();
    int targetCount = target.length();

    // A naive search from start that returns the first position where the whole target matches; an
    // empty target never matches and gives -1.
    for (int i = start; i < sourceCount; i++) {
      for (int j = 0; j < targetCount; j++) {
        int j2 = i + j;
        if (j2 >= sourceCount) {
          break;
        }
        if (!charsEqual(source.charAt(j2), target.charAt(j), ignoreCase)) {
          break;
        }
        if (j == target.length() - 1) {
          return i;
        }
      }
    }
    return -1;
  }

  public static Pair<SpannableStringBuilder, Integer> highlightKeywords(CharSequence source, int start,
      CharSequence[] keywords, int color, boolean ignoreCase) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] { source, Integer.valueOf(start), keywords, Integer.valueOf(color),
                Byte.valueOf(ignoreCase ? (byte) 1 : (byte) 0) },
            null, changeQuickRedirect, true, 31003);
    if (proxyResult.isSupported) {
      return (Pair<SpannableStringBuilder, Integer>) proxyResult.result;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder(source);
    // matchIndex keeps the first match found across all keywords, literal or pinyin, and is what
    // gets returned; it stays -1 when nothing matched.
    int matchIndex = -1;
    int firstIndex = -1;
    int matchEnd = -1;
    for (CharSequence keyword : keywords) {
      // After the literal loop, i points past the last literal occurrence, so the pinyin search
      // below starts there.
      int i = start;
      // Highlight every literal occurrence of the keyword
      while (true) {
        int index = indexOfIgnoreCase(source, keyword, i, ignoreCase);
        if (index <= -1) {
          break;
        }
        if (matchIndex < 0) {
          matchIndex = index;
        }
        if (index >= 0 && firstIndex < 0) {
          firstIndex = index;
        }
        if (keyword.length() + index > matchEnd) {
          matchEnd = index + keyword.length();
        }
        // The color is resolved against the top activity, so one must be present.
        int rColor = ContextCompat.getColor(ActivityStack.getTopActivity(), color);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so a span does not grow over text later
        // inserted at its edges, such as the "..." in ellipsizeHighlight.
        builder.setSpan(new ForegroundColorSpan(rColor), index, keyword.length() + index, 33);
        i = index + keyword.length();
      }
      // Then try to match the keyword as pinyin against the characters
      if (!TextUtils.isEmpty(keyword)) {
        ArrayList<ArrayList<String>> segments = KeywordSegmenter.segment(keyword.toString().toLowerCase());
        if (segments != null && !segments.isEmpty()) {
          // Segmentations are tried from last to first; the first that matches is highlighted and
          // the rest are skipped, giving at most one pinyin span per keyword.
          for (int k = segments.size() - 1; k >= 0; k--) {
            ArrayList<String> pattern = segments.get(k);
            firstIndex = matchKmp(source, i, pattern);
            if (matchIndex < 0) {
              matchIndex = firstIndex;
            }
            if (firstIndex >= 0) {
              int rColor = ContextCompat.getColor(ActivityStack.getTopActivity(), color);
              builder.setSpan(new ForegroundColorSpan(rColor), firstIndex, pattern.size() + firstIndex, 33);
              break;
            }
          }
        }
      }
    }
    Integer localInteger = matchIndex;
    return new Pair<>(builder, localInteger);
  }

  /**
   * Maps the circled digits ① to ④ to 1 to 4 and returns any other character unchanged.
   */
  public static char normalizeCircledDigit(char c) {
    if (c == '①') {
      return '1';
    }
    if (c == '②') {
      return '2';
    }
    if (c == '③') {
      return '3';
    }
    if (c == '④') {
      return '4';
    }
    return c;
  }
}
