/*
 * Holds a challenge picked from search, together with a source tag, a numeric type and an enabled
 * flag. The static create factory fills all four fields: source is always "search", enabled starts
 * false, and type comes from the boolean argument.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

public class SearchChallengeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AVChallenge challenge;
    public boolean enabled;
    public String source;
    public int type;

    public static SearchChallengeInfo create(AVChallenge aVChallenge, boolean z) {
        // A supported PatchProxy result replaces the whole object, so none of the assignments
        // below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{aVChallenge, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 55258);
        if (proxy.isSupported) {
            return (SearchChallengeInfo) proxy.result;
        }
        SearchChallengeInfo searchChallengeInfo = new SearchChallengeInfo();
        searchChallengeInfo.source = "search";
        // The flag chooses between two type codes: create(c, true) yields type 3 and create(c,
        // false) yields type 2.
        if (z) {
            searchChallengeInfo.type = 3;
        } else {
            searchChallengeInfo.type = 2;
        }
        searchChallengeInfo.challenge = aVChallenge;
        searchChallengeInfo.enabled = false;
        return searchChallengeInfo;
    }
}
