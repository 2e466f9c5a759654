/*
 * Modal dialog showing the progress layout, which neither the back key nor an outside touch can
 * dismiss. setProgress2 forwards a value to the CircleProgressTextView in that layout.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import com.ss.android.ugc.aweme.R;

@Metadata
public final class ProgressDialog2 extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[] {bundle}, this, changeQuickRedirect, false, 30570).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.progress_bar_dialog_2);
        // The back key cannot dismiss the dialog, and the next line blocks outside touches, so the
        // caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void setProgress2(float progress) {

        // The layout is set in onCreate, so the progress view can only be found after the dialog
        // has been created, for example by show().
        if (PatchProxy.proxy(new Object[] {Float.valueOf(progress)}, this, changeQuickRedirect, false, 30571).isSupported) {
            return;
        }
        ((CircleProgressTextView) findViewById(R.id.progress)).setProgress(progress);
    }
}
