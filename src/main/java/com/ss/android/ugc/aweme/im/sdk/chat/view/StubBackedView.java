/*
 * Base class for panels backed by a ViewStub, whose showing is decided by a shared VisibilityGate.
 * A request for VISIBLE asks the gate canShow, then tryShow, and reaches ExPanel.setVisibility
 * only when tryShow returns true. Any other visibility goes straight to the base class. The hidden
 * flag records the outcome of the last call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.exview.ExPanel;

import kotlin.Metadata;

@Metadata
public abstract class StubBackedView extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True after any hide or after tryShow allowed showing; false when either gate check refused.
     */
    public boolean hidden;
    public final VisibilityGate visibilityGate;

    public abstract int getViewType();

    @Override
    public void setVisibility(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14930).isSupported) {
            // 0 is View.VISIBLE. A refused show returns without touching the current visibility.
            if (i == 0) {
                if (!this.visibilityGate.canShow(this)) {
                    this.hidden = false;
                    return;
                }
                this.hidden = this.visibilityGate.tryShow(this);
                if (!this.hidden) {
                    return;
                }
                super.setVisibility(i);
                return;
            }
            this.hidden = true;
            super.setVisibility(i);
        }
    }

    public StubBackedView(ViewStub viewStub, VisibilityGate visibilityGate2) {
        super(viewStub);
        this.visibilityGate = visibilityGate2;
    }
}
