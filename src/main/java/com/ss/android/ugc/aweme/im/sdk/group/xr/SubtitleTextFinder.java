/*
 * Looks up the group_subtitle_text DmtTextView inside a given root view, for lazy use by
 * XrChatRoomViewHolder.
 */
package com.ss.android.ugc.aweme.im.sdk.group.xr;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SubtitleTextFinder extends Lambda<DmtTextView> implements Function0<DmtTextView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View $view;

    public SubtitleTextFinder(View view) {
        super(0);
        this.$view = view;
    }

    @Override
    public final DmtTextView invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20810);
        // The holder writes the session title here twice per bind: once in bindRoomContent and
        // again in bind, where it then re-measures the text.
        return result.isSupported ? (DmtTextView) result.result : (DmtTextView) this.$view.findViewById(R.id.group_subtitle_text);
    }
}
