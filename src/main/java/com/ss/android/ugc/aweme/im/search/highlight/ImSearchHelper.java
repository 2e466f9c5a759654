/*
 * Implements the FtsDelegate callbacks for IM full-text search. Switches and limits come from the
 * spring settings, searchable text is taken only from messages of types 7, 74 and 83, and names
 * become space-separated index strings with pinyin forms. Queries pass through stripQuotes and a
 * whitespace split, then become quoted FTS terms in splitKeyword, or highlight words in
 * ellipsizeHighlight, which colors matches through TextHighlighter.highlightKeywords and trims the
 * text around the first match. A HandlerThread named ImSearch is started once when the class
 * loads, and searchHandler runs on its looper.
 */
package com.ss.android.ugc.aweme.im.search.highlight;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.search.FtsDelegate;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSpringModeHelper;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSpringValueHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

public final class ImSearchHelper implements FtsDelegate {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ImSearchHelper INSTANCE = new ImSearchHelper();

  public static HandlerThread searchThread = new HandlerThread("ImSearch");

  public static Handler searchHandler;

  static {
    // The thread is started before getLooper is called, because a HandlerThread that is not alive
    // returns a null looper and the Handler could not be built.
    HandlerThread localHandlerThread = searchThread;
    if (localHandlerThread != null) {
      localHandlerThread.start();
    }
    localHandlerThread = searchThread;
    Looper looper = localHandlerThread.getLooper();
    searchHandler = new Handler(looper);
  }

  @Override
  public boolean isFtsEnabled() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31009);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return ImSpringModeHelper.instance.isEnabled();
  }

  @Override
  public boolean isDebugMode() {
    return true;
  }

  @Override
  public int getMaxCount() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31015);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    return ImSpringValueHolder.getValue();
  }

  /**
   * Returns 1 for Chinese characters, 2 for letters, 3 for digits and 4 for anything else.
   */
  private final int getCharType(char choc) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { Character.valueOf(choc) }, this, changeQuickRedirect, false, 31006);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // The checks run in this order and the first that holds decides, so a character passing
    // several tests gets the lowest number.
    if (RelationSearchUtils.isChinese(choc)) {
      return 1;
    }
    if (RelationSearchUtils.isLetter(choc)) {
      return 2;
    }
    return RelationSearchUtils.isDigit(choc) ? 3 : 4;
  }

  @Override
  public void logDebug(String msg) {
    if (PatchProxy.proxy(new Object[] { msg }, this, changeQuickRedirect, false, 31011).isSupported) {
      return;
    }
    ImLog.logInfo("imsearch", msg != null ? msg : "");
  }

  @Override
  public void reportCost(String tag, long startTime) {
    if (PatchProxy.proxy(new Object[] { tag, Long.valueOf(startTime) }, this, changeQuickRedirect, false, 31013)
        .isSupported) {
      return;
    }
    // Logs the milliseconds elapsed since startTime, so startTime must come from
    // System.currentTimeMillis.
    ImLog.logDebug("imsearch", tag + " cost=" + (System.currentTimeMillis() - startTime));
  }

  @Override
  public String getSearchContent(Message2 message) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, 31005);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    String content = null;
    if (message != null) {
      Integer msgType = message.getMsgType();
      // Only these three types yield content; a null message, a null type or any other type
      // returns null.
      if (msgType != null && msgType.intValue() == 7
          || msgType != null && msgType.intValue() == 74
          || msgType != null && msgType.intValue() == 83) {
        content = MessageContentUtils.content(message).getMsgHint();
        ImLog.logDebug("imsearch", "getSearchContent " + content + " insert");
      }
    }
    return content;
  }

  /**
   * Builds a space-separated string of the keyword, its segments by character type and, for Chinese
   * segments, the pinyin forms of every suffix.
   */
  @Override
  public String normalizeKeyword(String keyword) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { keyword }, this, changeQuickRedirect, false, 31012);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Null or empty input yields an empty string rather than a lone space.
    if (TextUtils.isEmpty(keyword)) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    builder.append(keyword);
    builder.append(" ");
    ArrayList<String> segments = new ArrayList<>();
    int length = keyword.length();
    int type = 0;
    int startIdx = 0;
    for (int i = 0; i < length; i++) {
      char charAt = keyword.charAt(i);
      // type is 0 only before the first character, since getCharType returns 1 to 4; this opens
      // the first segment.
      if (type == 0) {
        type = getCharType(charAt);
        startIdx = i;
      }
      int currentType = getCharType(charAt);
      // A change of character type closes the current segment. Example: "ab12" gives types 2, 2,
      // 3, 3, so the segments are "ab" and "12" and the result is "ab12 ab 12 ".
      if (currentType != type) {
        segments.add(keyword.substring(startIdx, i));
        startIdx = i;
        type = currentType;
      }
      // The last character flushes the open segment; for a one-character keyword this is the only
      // add.
      if (i == keyword.length() - 1) {
        segments.add(keyword.substring(startIdx, keyword.length()));
      }
    }
    for (String segment : segments) {
      // Every character in a segment has the same type, and type 1 means isChinese held, so
      // testing the first character decides for the whole segment.
      if (RelationSearchUtils.isChinese(segment.charAt(0))) {
        builder.append(segment);
        builder.append(" ");
        int segmentLength = segment.length();
        // Each suffix adds its lowercased pinyin and initials, so a Chinese segment of n
        // characters adds 2n words and a prefix search can start at any of its characters.
        for (int j = 0; j < segmentLength; j++) {
          String suffix = segment.substring(j, segment.length());
          builder.append(RelationSearchUtils.getPinyin(suffix).toLowerCase());
          builder.append(" ");
          builder.append(RelationSearchUtils.getInitial(suffix).toLowerCase());
          builder.append(" ");
        }
        continue;
      }
      builder.append(segment);
      builder.append(" ");
    }
    return builder.toString();
  }

  @Override
  public String[] splitKeyword(String keyword) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { keyword }, this, changeQuickRedirect, false, 31016);
    if (proxyResult.isSupported) {
      return (String[]) proxyResult.result;
    }
    System.currentTimeMillis();
    // Quotes become spaces and so split words. keyword must not be null, because stripQuotes
    // returns null unchanged and toLowerCase is then called on it.
    String stripped = INSTANCE.stripQuotes(keyword, true);
    String lowerKeyword = stripped.toLowerCase(Locale.getDefault());
    List<String> parts = new Regex("\\s+").split(lowerKeyword, 0);
    List<String> nonEmpty = new ArrayList<>();
    for (String part : parts) {
      if (part.length() > 0) {
        nonEmpty.add(part);
      }
    }
    String[] words = nonEmpty.toArray(new String[0]);
    int n = words.length;
    // Words for which KeywordChecker.isExactMatch holds are quoted as they are; all others get a
    // trailing * inside the quotes. Example: Hi 'Bob' becomes hi and bob, then "hi*" and "bob*"
    // when neither is an exact match.
    for (int i = 0; i < n; i++) {
      if (KeywordChecker.isExactMatch(words[i])) {
        words[i] = "\"" + words[i] + "\"";
      } else if (KeywordChecker.isPrefixMatch(words[i])) {
        words[i] = "\"" + words[i] + "*\"";
      } else {
        words[i] = "\"" + words[i] + "*\"";
      }
    }
    return words;
  }

  /**
   * Replaces single and double quotes with spaces when stripStartEnd is set.
   */
  public final String stripQuotes(String keyword, boolean stripStartEnd) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { keyword, Byte.valueOf(stripStartEnd ? (byte) 1 : (byte) 0) }, this,
            changeQuickRedirect, false, 31017);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Example: "it's" becomes "it s". With stripStartEnd false, or a null keyword, the input is
    // returned unchanged.
    return keyword != null && stripStartEnd
        ? StringsKt.replace(StringsKt.replace(keyword, "'", " ", false), "\"", " ", false) : keyword;
  }

  /**
   * Highlights the keyword in text and shortens the result to maxLength, inserting "..." around the match.
   */
  public final SpannableStringBuilder ellipsizeHighlight(TextView view, String text, int matchStart, String keyword,
      int maxLength) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { view, text, Integer.valueOf(matchStart), keyword, Integer.valueOf(maxLength) },
            this, changeQuickRedirect, false, 31014);
    if (proxyResult.isSupported) {
      return (SpannableStringBuilder) proxyResult.result;
    }
    // Unlike splitKeyword, quotes are kept, so they stay part of the words matched against the
    // text.
    String stripped = INSTANCE.stripQuotes(keyword, false);
    String lowerKeyword = stripped.toLowerCase(Locale.getDefault());
    List<String> parts = new Regex("\\s+").split(lowerKeyword, 0);
    List<String> nonEmpty = new ArrayList<>();
    for (String part : parts) {
      if (part.length() > 0) {
        nonEmpty.add(part);
      }
    }
    String[] keywords = nonEmpty.toArray(new String[0]);
    Pair<SpannableStringBuilder, Integer> pair =
        TextHighlighter.highlightKeywords(text, matchStart, keywords, R.color.profile_link_text, true);
    // keyword needs at least one non-whitespace word, or keywords is empty and this index throws;
    // the first word's length sets where the match ends.
    String word = keywords[0];
    SpannableStringBuilder first = pair.first;
    // pair.second is the first match index, or -1 when there is none; text no longer than
    // maxLength keeps only its highlight spans.
    if (first.length() > maxLength) {
      int endIndex = pair.second.intValue() + word.length();
      // length leaves room for a three-character "..." so that trimmed results come out exactly
      // maxLength long.
      int length = maxLength - 3;
      if (endIndex > length && pair.second.intValue() > 0) {
        // If cutting the overflow right after matchStart still keeps the match, those characters
        // are replaced by "...". Example: 30 characters, maxLength 20, matchStart 0, match at 15
        // of length 4: 19 > 17 and 13 <= 15, so [0,13) is cut, "..." is inserted, and the
        // 20-character result has the match at 5.
        if (first.length() - maxLength + 3 + matchStart <= pair.second.intValue()) {
          first = first.delete(matchStart, first.length() - maxLength + 3 + matchStart).insert(matchStart, "...");
        } else {
          // Otherwise everything from matchStart to the match becomes "...", a second "..." goes
          // at maxLength - 3, and the tail is cut. Example: 30 characters, maxLength 20, match at
          // 10: cutting [0,10) leaves 20, the two inserts give 26, and deleting from 20 leaves 20.
          SpannableStringBuilder builder = first.delete(matchStart, pair.second.intValue())
              .insert(matchStart, "...").insert(length, "...");
          first = builder.delete(maxLength, builder.length());
        }
      } else {
        // A match that fits, starts at index 0 or is missing keeps the head: with 30 characters
        // and maxLength 20 the result is 17 characters plus "...".
        SpannableStringBuilder builder = first.insert(length, "...");
        first = builder.delete(maxLength, builder.length());
      }
    }
    return first;
  }
}
