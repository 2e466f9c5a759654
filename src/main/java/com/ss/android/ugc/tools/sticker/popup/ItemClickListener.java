/*
 * Click handler for one row of a sticker menu. After ThrottledClickListener's debouncing, a click
 * hides the whole menu through Hideable's default hide. It then asks the row's sticker info to
 * refresh, if it has a refresh listener.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.views.ThrottledClickListener;
import com.ss.android.ugc.tools.sticker.model2.Hideable;
import com.ss.android.ugc.tools.sticker.model2.Refreshable;
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2;

import kotlin.Metadata;

@Metadata
public final class ItemClickListener extends ThrottledClickListener {
    public static ChangeQuickRedirect redirect;
    public final StickerInfo2 info;
    public final StickerMenuView menuView;
    public final LinearLayout layout;

    @Override // com.ss.android.ugc.aweme.views.ThrottledClickListener
    public void onDebouncedClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 71052).isSupported) {
            return;
        }
        // The hide is started before the refresh. A null refresh listener leaves only the hide,
        // with no error.
        Hideable.DefaultImpls.hide(this.menuView, 0L, 1, null);
        Refreshable refreshListener = this.info.getRefreshListener();
        if (refreshListener != null) {
            refreshListener.refresh();
        }
    }

    public ItemClickListener(StickerInfo2 stickerInfo2, StickerMenuView stickerMenuView, LinearLayout linearLayout) {
        this.info = stickerInfo2;
        this.menuView = stickerMenuView;
        this.layout = linearLayout;
    }
}
