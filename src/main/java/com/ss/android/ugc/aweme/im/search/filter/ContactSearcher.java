/*
 * Collects the notice sessions from SessionListManager whose key matches a keyword, in a new list
 * that is empty when SearchConfig reports search off or the keyword is null or empty. A session
 * matches when its key contains the keyword with case kept, or when any space-separated word of
 * ImSearchHelper.normalizeKeyword(key) starts with the keyword, ignoring case.
 */
package com.ss.android.ugc.aweme.im.search.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ContactSearcher {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ContactSearcher INSTANCE = new ContactSearcher();

  public final List<SessionRequest> searchContacts(String keyword) {
    // When the hotfix proxy reports isSupported, its result is returned and the search below never
    // runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { keyword }, this, changeQuickRedirect, false, 30829);
    if (proxyResult.isSupported) {
      return (List<SessionRequest>) proxyResult.result;
    }
    ArrayList<SessionRequest> contacts = new ArrayList<>();
    if (SearchConfig.INSTANCE.isEnabled()) {
      if ((keyword != null)
          && (keyword.length() > 0)) {
        for (SessionRequest contact : SessionListManager.getInstance().getNoticeSessions()) {
          if (StringsKt.contains((CharSequence) contact.getKey(), (CharSequence) keyword, false)) {
            contacts.add(contact);
            // This continue and the break below keep each session in the result at most once, even
            // when several words match.
            continue;
          }
          // Also match against each space-separated form of the normalized key
          for (String word : StringsKt.split(ImSearchHelper.INSTANCE.normalizeKeyword(contact.getKey()),
              new String[] { " " }, false, 0)) {
            if (word != null && StringsKt.startsWith(word, keyword, true)) {
              contacts.add(contact);
              break;
            }
          }
        }
      }
    }
    return contacts;
  }
}
