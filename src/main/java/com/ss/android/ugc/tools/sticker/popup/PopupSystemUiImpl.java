/*
 * Applies full-screen system UI flags to the popup's content view, but only after
 * setSystemUiVisible(true) has been called.
 */
package com.ss.android.ugc.tools.sticker.popup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PopupSystemUiImpl implements PopupSystemUi {
    public static ChangeQuickRedirect redirect;
    public boolean systemUiVisible;
    public final BasePopupWindow popup;

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupSystemUi
    public void applySystemUi() {
        // The flag starts false, so applySystemUi does nothing until it is enabled.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71009).isSupported || !this.systemUiVisible) {
            return;
        }
        // immersive sticky, fullscreen, hide navigation
        this.popup.getContentView().setSystemUiVisibility(4102);
    }

    @Override // com.ss.android.ugc.tools.sticker.popup.PopupSystemUi
    public void setSystemUiVisible(boolean visible) {
        this.systemUiVisible = visible;
    }

    public PopupSystemUiImpl(BasePopupWindow popup) {
        this.popup = popup;
    }
}
