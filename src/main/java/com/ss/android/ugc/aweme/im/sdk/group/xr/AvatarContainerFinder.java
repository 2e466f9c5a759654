/*
 * Looks up the avatar_container RelativeLayout inside a given root view, as a no-argument function
 * that XrChatRoomViewHolder wraps in a Kotlin lazy so the lookup runs only on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarContainerFinder extends Lambda<RelativeLayout> implements Function0<RelativeLayout> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View $view;

    public AvatarContainerFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final RelativeLayout invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20804);
        // When PatchProxy reports isSupported, its result replaces the lookup; otherwise
        // findViewById returns the child, or null if the root has no view with that id.
        return result.isSupported ? (RelativeLayout) result.result : (RelativeLayout) this.$view.findViewById(R.id.avatar_container);
    }
}
