/*
 * Holds an optional authority string as a BaseParam named "authority" and typed by the authority
 * token from UriTypeTokens. The value may be null, and the no-argument form always holds null.
 */
package com.bytedance.ies.bullet.service.uri;

import com.bytedance.ies.bullet.service.params.BaseParam;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AuthorityPart extends BaseParam<String> {
    public AuthorityPart(String authority) {
        super("authority", UriTypeTokens.INSTANCE.getAuthorityType(), authority);
    }

    // Bit 0 of mask set means the authority argument was left out
    public AuthorityPart(String authority, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : authority);
    }

    public AuthorityPart() {
        // This goes through the mask constructor, and a set mask bit replaces the argument with
        // null.
        this(null, 1, null);
    }
}
