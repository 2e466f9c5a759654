/*
 * Immutable holder of the inputs for restoring a draft while editing: the creation model, the file
 * factory named pathService, and a weak reference to a Context. equals, hashCode and toString
 * cover all three fields. Each first defers to PatchProxy.proxy when it reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.PublishFileFactory;

import java.lang.ref.WeakReference;

public final class DraftRestoreOnEditParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final CreationModel model;
    public final PublishFileFactory pathService;
    /**
     * The Context is held weakly, so it can be collected while these params are still alive.
     * Readers must handle get() returning null.
     */
    public final WeakReference<Context> context;

    public DraftRestoreOnEditParams(CreationModel creationModel, PublishFileFactory publishFileFactory, WeakReference<Context> weakReference) {
        this.model = creationModel;
        this.pathService = publishFileFactory;
        this.context = weakReference;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55740);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            // context is compared by WeakReference identity, not by the referenced Context,
            // because WeakReference does not override equals. Two params that wrap the same
            // Context in different references are therefore unequal.
            return (obj instanceof DraftRestoreOnEditParams) && kotlin.jvm.internal.Intrinsics.areEqual(this.model, ((DraftRestoreOnEditParams) obj).model) && kotlin.jvm.internal.Intrinsics.areEqual(this.pathService, ((DraftRestoreOnEditParams) obj).pathService) && kotlin.jvm.internal.Intrinsics.areEqual(this.context, ((DraftRestoreOnEditParams) obj).context);
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55739);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        CreationModel creationModel = this.model;
        int i = 0;
        // This is a 31-multiplier fold, ((model * 31 + pathService) * 31 + context), with 0 for
        // each null field. For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (creationModel != null ? creationModel.hashCode() : 0) * 31;
        PublishFileFactory publishFileFactory = this.pathService;
        int hashCode2 = (hashCode + (publishFileFactory != null ? publishFileFactory.hashCode() : 0)) * 31;
        WeakReference<Context> weakReference = this.context;
        if (weakReference != null) {
            i = weakReference.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints the WeakReference object itself, not the Context it refers to.
     */
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55741);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "DraftRestoreOnEditParams(model=" + this.model + ", pathService=" + this.pathService + ", context=" + this.context + ")";
    }
}
