/*
 * One contact hit from the full-text contact search. It records which indexed column matched, the
 * user, optional session and conversation data, and a recency sort key.
 * FtsContactDao.queryContacts creates these keyed by uid, then fills imUser, conversation and
 * sortKey. RecentOrderComparator then orders them. Equality and hashing look only at uid. Every
 * method first asks PatchProxy whether a hotfix patch handles the call and, if so, returns the
 * patch's result instead.
 */
package com.ss.android.ugc.aweme.im.search.fts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata
public final class ContactResult extends HighlightHolder {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Column number of the first FTS match, parsed from offsets(): 0 is remark name, 1 nick name,
     * 2 the id column, following the column order of the index table.
     */
    public int hitType;
    public IMUser imUser;
    /**
     * Only read by initialCharCode when imUser is null; queryContacts never sets it.
     */
    public SessionRequest imConversation;
    public String uid;
    /**
     * Conversation found for the user's uid; may be null when none exists.
     */
    public Conversation conversation;
    /**
     * Last message time of that conversation; RecentOrderComparator puts larger values first.
     */
    public long sortKey;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns a character code. With a user, it is the first char of getInitialLetter(), or '0'
     * (48) when that is null or empty. Without a user but with a session, it is the first char of
     * RelationSearchUtils.getInitial on the title, again falling back to '0' when that is empty.
     * With neither it returns 0. Example: initial letter "Z" gives 90.
     */
    public final int initialCharCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30813);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        IMUser user = this.imUser;
        char initial = '0';
        if (user != null) {
            if (user != null) {
                CharSequence initialLetter = user.getInitialLetter();
                if (initialLetter != null && StringsKt.getLastIndex(initialLetter) >= 0) {
                    initial = initialLetter.charAt(0);
                }
            }
            return initial;
        }
        SessionRequest session = this.imConversation;
        if (session != null) {
            // A null title is passed on as null rather than turned into text.
            CharSequence letters = RelationSearchUtils.getInitial(session.getTitle() != null ? session.getTitle().toString() : null);
            return StringsKt.getLastIndex(letters) >= 0 ? (int) letters.charAt(0) : (int) initial;
        }
        return 0;
    }

    /**
     * Hashes only uid, in step with equals; a null uid hashes to 0.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30814);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.uid;
        return str != null ? str.hashCode() : 0;
    }

    /**
     * Shows uid, hitType and the user's simple string (the text "null" without a user); session,
     * conversation and sortKey are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30816);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ContactResult(uid=");
        sb.append(this.uid);
        sb.append(", hitType=");
        sb.append(this.hitType);
        sb.append(", imUser=");
        String str = null;
        IMUser user = this.imUser;
        if (user != null) {
            str = user.toSimpleString();
        }
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Two results are equal when they have the exact same class and equal uids, with two null uids
     * counting as equal; every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 30815);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        Class otherClass = null;
        Class ownClass = getClass();
        if (obj != null) {
            otherClass = obj.getClass();
        }
        // A null obj yields a null class here, so it returns false before any cast.
        if (!Intrinsics.areEqual((Object) ownClass, (Object) otherClass)) {
            return false;
        }
        if (obj != null) {
            if (Intrinsics.areEqual((Object) this.uid, (Object) ((ContactResult) obj).uid)) {
                return equal;
            }
            equal = false;
            return equal;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }
}
