/*
 * Holds one flag, isFromTabChooseTab, as the State of ImageEditingRootViewModel. equals and
 * hashCode read only that flag, so any two states with the same flag compare equal.
 */
package com.ss.android.ugc.sicily.publish.edit.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.jedi.arch.State;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImageEditingRootState implements State {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isFromTabChooseTab;

    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(!(obj instanceof ImageEditingRootState)) {
                return false;
            }
            ImageEditingRootState imageEditingRootState = (ImageEditingRootState)obj;
            if(this.isFromTabChooseTab != imageEditingRootState.isFromTabChooseTab) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which keeps hashCode consistent with equals because the
        // flag is the only field compared.
        return this.isFromTabChooseTab ? 1 : 0;
    }

    @Override
    public String toString() {
        // PatchProxy is asked first with this method's id, and when it reports isSupported its
        // result replaces the built string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56168);
        if(result.isSupported) {
            return (String)result.result;
        } else {
            return "ImageEditingRootState(isFromTabChooseTab=" + this.isFromTabChooseTab + ")";
        }
    }

    public ImageEditingRootState(boolean isFromTabChooseTab) {
        this.isFromTabChooseTab = isFromTabChooseTab;
    }

    /**
     * When bit 1 of mask is set, the argument is ignored and false is used, so new
     * ImageEditingRootState(true, 1, null) still yields false; marker is never read.
     */
    public ImageEditingRootState(boolean isFromTabChooseTab, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isFromTabChooseTab);
    }

    public ImageEditingRootState() {
        this(false, 1, (DefaultConstructorMarker)null);
    }
}
