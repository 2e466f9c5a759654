/*
 * Lists the kinds of room permission together with the integer each one carries, and lets callers
 * check whether a raw integer names a usable permission.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public enum RoomAuthType {
    /**
     * INVALID carries -1, which isValidAuthValue rejects.
     */
    INVALID(-1),
    AUTH_ALL_FRIEND(1),
    AUTH_ONLY_INVITED(2);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * The integer form of each constant, set once by the constructor.
     */
    public final int value;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts only the values of AUTH_ALL_FRIEND and AUTH_ONLY_INVITED. For example, 1 or 2
         * gives true, while -1, 0 or 3 gives false, unless a patch answers first.
         */
        public final boolean isValidAuthValue(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 20759);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return i == RoomAuthType.AUTH_ALL_FRIEND.getValue() || i == RoomAuthType.AUTH_ONLY_INVITED.getValue();
        }
    }

    public final int getValue() {
        return this.value;
    }

    RoomAuthType(int i) {
        this.value = i;
    }
}
