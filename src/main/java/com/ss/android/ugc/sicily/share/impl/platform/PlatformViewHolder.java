/*
 * Holds the icon and label views of one platform row and fills them from a SharePlatform when the
 * adapter binds it.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.image.SimpleImageView;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder;

import kotlin.Metadata;

@Metadata
public final class PlatformViewHolder extends ShareItemViewHolder<SharePlatform> {
    public static ChangeQuickRedirect patchRedirect;
    public final SimpleImageView icon;
    public final TextView label;

    /**
     * Both views are looked up once here, so bind does no view lookup each time the row is reused.
     */
    public PlatformViewHolder(View view) {
        super(view);
        icon = (SimpleImageView) view.findViewById(R.id.share_icon);
        label = (TextView) view.findViewById(R.id.share_label);
    }

    @Override // com.ss.android.ugc.sicily.share.impl.ui.ShareItemViewHolder
    public void bind(SharePlatform sharePlatform, int i) {
        if (!PatchProxy.proxy(new Object[]{sharePlatform, new Integer(i)}, this, patchRedirect, false, 66930).isSupported) {
            // For BasePlatformShare subclasses the label comes from getName, so a configured
            // platform name replaces the built-in one.
            this.icon.setImageResource(sharePlatform.getIconRes());
            this.label.setText(sharePlatform.getName());
        }
    }
}
