/*
 * An abstract lifecycle owner that holds the lifecycleOwner LifecycleBinder$1 detaches from;
 * subclasses supply refresh and release.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Metadata;

@Metadata
public abstract class LifecycleBinder implements LifecycleOwner {
    public LifecycleOwner lifecycleOwner;

    public abstract void refresh();

    public abstract void release();
}
