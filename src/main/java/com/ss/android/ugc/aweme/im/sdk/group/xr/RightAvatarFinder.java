/*
 * Looks up an AvatarImageView by an integer id written as a literal, for lazy use by
 * XrChatRoomViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RightAvatarFinder extends Lambda<AvatarImageView> implements Function0<AvatarImageView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View $view;

    public RightAvatarFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final AvatarImageView invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20806);
        // In rooms with several participants, the holder loads the session's own avatar UrlModel
        // into this view.
        return result.isSupported ? (AvatarImageView) result.result : (AvatarImageView) this.$view.findViewById(2131296914);
    }
}
