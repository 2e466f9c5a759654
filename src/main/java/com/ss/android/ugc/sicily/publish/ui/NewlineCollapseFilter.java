/*
 * Filters newline input so blank lines do not pile up. Input shorter than three characters is
 * checked only when it is exactly one newline, against the characters around the insertion point
 * in dest. Longer input is checked only when it holds three consecutive newlines, and then its
 * runs of line breaks are collapsed with a regex. Returning the source lets the edit through,
 * while returning "" drops it.
 */
package com.ss.android.ugc.sicily.publish.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.regex.Pattern;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps at most one blank line between paragraphs and no leading blank lines.
 */
@Metadata
public final class NewlineCollapseFilter implements InputFilter {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String NEWLINE_PREFER_FEW = "\n";

  private static final String TRIPLE_NEWLINE = "\n\n\n";

  private static final Pattern WHITESPACE_TO_REPLACE = Pattern.compile("(\r?\n(\\s*\r?\n)+)");

  public CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramSpanned, Integer.valueOf(paramInt3), Integer.valueOf(paramInt4) }, this, changeQuickRedirect, false, 64481);
    if (patchProxyResult.isSupported)
      return (CharSequence)patchProxyResult.result; 
    if (paramCharSequence.length() < 3) {
      // A newline typed at the very start of the text is dropped.
      if (Intrinsics.areEqual(paramCharSequence, NEWLINE_PREFER_FEW) && paramInt3 == 0) {
        paramCharSequence = "";
      } else if (Intrinsics.areEqual(paramCharSequence, NEWLINE_PREFER_FEW) && paramInt4 > 1 && paramSpanned != null && paramInt4 == paramSpanned.length()) {
        if (paramSpanned.charAt(paramInt4 - 2) == '\n' && paramSpanned.charAt(paramInt4 - 1) == '\n')
          paramCharSequence = ""; 
      } else if (Intrinsics.areEqual(paramCharSequence, NEWLINE_PREFER_FEW) && paramInt4 > 0 && paramSpanned != null && 
        Integer.valueOf(paramSpanned.length()) != null && paramInt4 < paramSpanned.length()) {
        // Inside the text, a newline is dropped when the character before dend is a newline and
        // either the one before that or the one at dend is also a newline.
        if (paramSpanned.charAt(paramInt4 - 1) == '\n' && (
          (paramInt4 > 1 && paramSpanned.charAt(paramInt4 - 2) == '\n') || paramSpanned.charAt(paramInt4) == '\n')) {
          paramCharSequence = "";
        } else if (paramSpanned.charAt(paramInt4 - 1) != '\n' || paramSpanned.charAt(paramInt4) == '\n') {
          int next = paramInt4 + 1;
          if (next < paramSpanned.length() && paramSpanned.charAt(paramInt4) == '\n' && paramSpanned.charAt(next) == '\n')
            paramCharSequence = ""; 
        } 
      } 
    } else if (StringsKt.contains((CharSequence)paramCharSequence.toString(), (CharSequence)TRIPLE_NEWLINE, false)) {
      // Every line break followed by whitespace-only lines becomes exactly "\n\n", with "\r\n"
      // handled too: "a\n\n\n\nb" becomes "a\n\nb".
      String str = WHITESPACE_TO_REPLACE.matcher(paramCharSequence).replaceAll("\n\n");
      // The replacement leaves at least two characters, so removing one trailing newline never
      // empties the string and the first-character check below stays in range.
      if (str.charAt(str.length() - 1) == '\n')
        str = str.subSequence(0, str.length() - 1).toString(); 
      paramCharSequence = str;
      // A leading newline is removed too when the paste lands at the start of the text or right
      // after an existing newline.
      if (str.charAt(0) == '\n' && (paramInt3 == 0 || (paramInt4 > 0 && paramSpanned != null && 
        paramSpanned.charAt(paramInt4 - 1) == '\n')))
        paramCharSequence = str.subSequence(1, str.length()).toString(); 
    } 
    return paramCharSequence;
  }
}
