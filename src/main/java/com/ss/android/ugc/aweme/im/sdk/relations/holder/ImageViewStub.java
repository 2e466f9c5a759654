/*
 * Wraps a ViewStub that holds a check icon: bindView caches the icon from the given view, and
 * setChecked mirrors the checked flag onto the icon's selected state, doing nothing until bindView
 * has run.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExPanel;

public final class ImageViewStub extends ExPanel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until bindView runs, which is why setChecked checks it.
     */
    public ImageView iconView;


    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27596).isSupported) {
            return;
        }

        this.iconView = (ImageView) view.findViewById(R.id.image_stub_icon);
    }

    public final void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 27595).isSupported) {
            return;
        }

        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setSelected(checked);
        }
    }

    public ImageViewStub(ViewStub viewStub) {
        super(viewStub);
    }
}
