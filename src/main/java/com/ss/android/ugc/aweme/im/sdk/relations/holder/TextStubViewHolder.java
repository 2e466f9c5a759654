package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExPanel;

import kotlin.Metadata;

@Metadata
public final class TextStubViewHolder extends ExPanel {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned only in bindView, so it stays null until the stub has been inflated and needs a
     * null check before use.
     */
    public DmtTextView textView;

    public TextStubViewHolder(ViewStub viewStub) {
        super(viewStub);
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 27571).isSupported) {
            return;
        }
        this.textView = (DmtTextView) view.findViewById(R.id.stub_text);
    }
}
