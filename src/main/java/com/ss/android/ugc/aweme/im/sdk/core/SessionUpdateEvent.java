/*
 * Immutable value describing an update to a session: its id, a content string and an integer
 * update type. equals, hashCode and toString are all derived from these three fields. Two events
 * with the same values therefore compare equal and behave as the same key in hash-based maps and
 * sets. The nested Companion holds no members.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SessionUpdateEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion;
    public final String sessionId;
    public final String content;
    /**
     * Compared and hashed by plain value; this class performs no range check on it.
     */
    public final int updateType;

    static {
        Companion = new Companion(null);
    }

    public SessionUpdateEvent(final String sessionId, final String content, final int updateType) {
        this.sessionId = sessionId;
        this.content = content;
        this.updateType = updateType;
    }

    /**
     * Equal only to another SessionUpdateEvent with an equal sessionId, an equal content and the
     * same updateType, where two nulls count as equal; anything else, including null, gives false.
     */
    public boolean equals(Object o) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 16926);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof SessionUpdateEvent) {
            final SessionUpdateEvent sessionUpdateEvent = (SessionUpdateEvent)o;
            if (Intrinsics.areEqual((Object)this.sessionId, (Object)sessionUpdateEvent.sessionId) && Intrinsics.areEqual((Object)this.content, (Object)sessionUpdateEvent.content) && this.updateType == sessionUpdateEvent.updateType) {
                return true;
            }
            o = false;
        }
        else {
            o = false;
        }
        return (boolean)o;
    }

    /**
     * Combines the fields as (h(sessionId) * 31 + h(content)) * 31 + updateType, where a null
     * string hashes to 0. Example: sessionId null, content null and updateType 3 give (0 * 31 + 0)
     * * 31 + 3 = 3.
     */
    public int hashCode() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16925);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final String sessionId = this.sessionId;
        int hashCode = 0;
        int hashCode2;
        if (sessionId != null) {
            hashCode2 = sessionId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String content = this.content;
        if (content != null) {
            hashCode = content.hashCode();
        }
        return (hashCode2 * 31 + hashCode) * 31 + Integer.hashCode(this.updateType);
    }

    @Override
    public String toString() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16928);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Field values are printed as they are, so a null field appears as the text null.
        return "SessionUpdateEvent(sessionId=" + this.sessionId + ", content=" + this.content + ", updateType=" + this.updateType + ")";
    }

    /**
     * Empty holder type; the constructor that takes a marker just delegates to the no-argument
     * one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
