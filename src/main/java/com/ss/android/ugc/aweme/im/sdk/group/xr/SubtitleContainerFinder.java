/*
 * Looks up the subtitle_container LinearLayout inside a given root view, for lazy use by
 * XrChatRoomViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SubtitleContainerFinder extends Lambda<LinearLayout> implements Function0<LinearLayout> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View $view;

    public SubtitleContainerFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final LinearLayout invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20807);
        // XrChatRoomViewHolder.bind makes this container visible or GONE depending on whether the
        // session title is empty, so this view governs the whole subtitle row.
        return result.isSupported ? (LinearLayout) result.result : (LinearLayout) this.$view.findViewById(R.id.subtitle_container);
    }
}
