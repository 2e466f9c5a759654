/*
 * Immutable message that carries a single int visibility value, with equality, hash and string
 * form all based only on that value.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.banner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TopBannerVisibilityMsg
{
    public static ChangeQuickRedirect patchRedirect;
    public final int visibility;
    
    public TopBannerVisibilityMsg(final int visibility) {
        this.visibility = visibility;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two messages are equal when their visibility ints match; two built with 8 compare equal.
        return this == o || (o instanceof TopBannerVisibilityMsg && this.visibility == ((TopBannerVisibilityMsg)o).visibility);
    }
    
    @Override
    public final int hashCode() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, TopBannerVisibilityMsg.patchRedirect, false, 12336);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Integer.hashCode returns the int itself, so a visibility of 8 hashes to 8 and equal
        // messages always hash alike.
        return Integer.hashCode(this.visibility);
    }
    
    @Override
    public final String toString() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, TopBannerVisibilityMsg.patchRedirect, false, 12337);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        return "TopBannerVisibilityMsg(visibility=" + this.visibility + ")";
    }
}
