/*
 * Supplies the starting ImageEditingRootState for this view model, whose flag begins as false.
 */
package com.ss.android.ugc.sicily.publish.edit.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.JediViewModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImageEditingRootViewModel extends JediViewModel<ImageEditingRootState> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageEditingRootState createInitialState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56170);
        if(result.isSupported) {
            return (ImageEditingRootState)result.result;
        }
        // Mask 1 makes the constructor drop the passed value and use its default, which is also
        // false; a PatchProxy result is returned instead when it is supported.
        return new ImageEditingRootState(false, 1, (DefaultConstructorMarker)null);
    }
}
