/*
 * A check mark made by inflating a layout into this ConstraintLayout and showing or hiding its
 * check image. The image's visibility is the only checked state kept; this class does not read it
 * back.
 */
package com.ss.android.ugc.sicily.common.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SimpleCheckBox extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    public ImageView checkImage;

    public final void setChecked(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 48642).isSupported) {
            return;
        }
        // true shows the image. false makes it gone, so it also gives up its layout space.
        ViewUtilsKt.setVisibleOrGone(this.checkImage, z);
    }

    public SimpleCheckBox(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        inflate(context, R.layout.view_simple_check_box, this);
        // This lookup works only after the inflate above has added the layout's children to this
        // view.
        this.checkImage = (ImageView) findViewById(R.id.check_image);
    }

    public /* synthetic */ SimpleCheckBox(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public SimpleCheckBox(Context context) {
        this(context, null, 0, 6, null);
    }

    public SimpleCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
