/*
 * Resolves the Keva repository for a notice feature. A blank name falls back to the shared name
 * "notice_keva", and a per-user request appends "_" plus the current user id when one is present.
 * The static instance is the single entry point.
 */
package com.ss.android.ugc.aweme.notice.keva;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.utils.StringUtils;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public final class KevaRepoFactory {
    public static final KevaRepoFactory instance;

    private final String currentUserId() {
        return AccountServices.getUserService().getCurUserId();
    }

    public final Keva getRepo(String name, boolean forCurrentUser) {
        String repoName;
        // Blank covers whitespace-only names too, so "  " also maps to the default repo.
        if(StringsKt.isBlank(((CharSequence)name))) {
            repoName = "notice_keva";
        }
        else {
            repoName = name;
        }
        // Per-user repos are suffixed with the current user id
        if(forCurrentUser && StringUtils.isNotEmpty(this.currentUserId())) {
            repoName = repoName + "_" + this.currentUserId();
        }

        return Keva.getRepo(repoName);
    }

    static {
        instance = new KevaRepoFactory();
    }
}
