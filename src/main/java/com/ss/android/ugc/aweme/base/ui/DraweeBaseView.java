package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Base of the app's Fresco image views. init, run by every constructor, calls setupHierarchy, the
 * hook where subclasses adjust the hierarchy. Images set by URI are loaded with the listener that
 * getControllerListener returns.
 */
public class DraweeBaseView extends RemoteImageView {

    public DraweeBaseView(Context context) {
        super(context);
    }

    public DraweeBaseView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DraweeBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DraweeBaseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public DraweeBaseView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public void init() {
        super.init();
        setupHierarchy();
    }

    public void setupHierarchy() {
    }

    /**
     * The listener attached to controllers built by setImageURI; none unless a subclass gives one.
     */
    public ControllerListener<ImageInfo> getControllerListener() {
        return null;
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        setController(Fresco.newDraweeControllerBuilder()
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(getControllerListener())
                .build());
    }
}
