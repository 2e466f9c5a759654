/*
 * A SurfaceView whose getHolder returns an InputView wrapped around the framework holder. The
 * wrapper is built once in the constructor, so callers of getHolder work through it.
 */
package com.ss.android.ugc.aweme.shortvideo.preview.surface;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PreviewSurfaceView extends SurfaceView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InputView surfaceHolder;

    @Override
    public SurfaceHolder getHolder() {
        return surfaceHolder;
    }

    // Wraps the framework holder so callers of getHolder() get the wrapper.
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37847).isSupported) {
            return;
        }
        // super.getHolder() is required here, because the overridden getHolder would return the
        // wrapper field, which is not yet set.
        SurfaceHolder holder = super.getHolder();
        this.surfaceHolder = new InputView(holder);
    }

    public PreviewSurfaceView(Context context) {
        super(context);
        init();
    }
}
