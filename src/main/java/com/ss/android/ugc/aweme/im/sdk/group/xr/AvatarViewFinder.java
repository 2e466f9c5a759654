/*
 * Looks up the session_avatar AvatarImageView inside a given root view, for lazy use by
 * XrChatRoomViewHolder, which shows it as the single large avatar.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AvatarViewFinder extends Lambda<AvatarImageView> implements Function0<AvatarImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View $view;

    public AvatarViewFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final AvatarImageView invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20803);
        // The holder attaches its avatar click listener to this view in its constructor, so this
        // lookup runs at construction rather than at the first bind.
        return result.isSupported ? (AvatarImageView) result.result : (AvatarImageView) this.$view.findViewById(R.id.session_avatar);
    }
}
