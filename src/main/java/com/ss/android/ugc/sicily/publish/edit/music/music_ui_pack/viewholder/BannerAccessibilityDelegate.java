/*
 * Supplies accessibility info for a music banner. Once the default node info is filled in, the
 * node's text is replaced by the title of the banner item given at construction, so a screen
 * reader reads that title.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean.MusicBannerItem;

import kotlin.Metadata;

/**
 * Detail: 读屏增强
 */
@Metadata
public final class BannerAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public static ChangeQuickRedirect patchRedirect;
    public final MusicBannerItem item;

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        // When the patch proxy reports the call as supported, the method returns before even the
        // superclass fills in the node.
        if (PatchProxy.proxy(new Object[]{view, nodeInfo}, this, patchRedirect, false, 59229).isSupported) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (nodeInfo != null) {
            MusicBannerItem musicBannerItem = this.item;
            nodeInfo.setText(musicBannerItem != null ? musicBannerItem.getTitle() : null);
        }
    }

    public BannerAccessibilityDelegate(MusicBannerItem musicBannerItem) {
        this.item = musicBannerItem;
    }
}
