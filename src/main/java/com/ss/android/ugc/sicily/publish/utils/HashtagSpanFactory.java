/*
 * Produces the text and range for appending a hashtag to existing text, returned as a
 * PublishSortKey of span, start and end.
 */
package com.ss.android.ugc.sicily.publish.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.model.PublishSortKey;

import kotlin.Metadata;

@Metadata
public final class HashtagSpanFactory
{
  public static final HashtagSpanFactory INSTANCE = new HashtagSpanFactory();
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /* Builds "#tag " positioned right after the current text. */
  public final PublishSortKey createHashtagSpan(String text, String hashtag)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { text, hashtag }, this, changeQuickRedirect, false, 64689);
    if (proxyResult.isSupported) {
      return (PublishSortKey)proxyResult.result;
    }
    String span = "#" + hashtag + ' ';
    // For example, text "hi" and hashtag "fun" give span "#fun " of length 5, start 2 and end 7.
    // Null text starts the span at 0.
    int start = text != null ? text.length() : 0;
    return new PublishSortKey(span, start, start + span.length());
  }
}
