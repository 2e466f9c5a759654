/*
 * A panel that only inflates its view stub and binds nothing, so all of its behaviour comes from
 * the ExPanel base.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.exview.ExPanel;

import kotlin.Metadata;

@Metadata
public final class StubPanel extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StubPanel(ViewStub panelStub) {
        super(panelStub);
    }

    // Nothing to bind.
    @Override
    public void bindView(View view) {
        // The hot-fix check is the whole body; without a patch, the method returns having done
        // nothing.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12210).isSupported) {
            return;
        }
    }
}
