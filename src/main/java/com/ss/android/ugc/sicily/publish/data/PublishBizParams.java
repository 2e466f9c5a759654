/*
 * Adds a nullable resetBizContext flag and offers boolean or renamed views over inherited
 * CreationParams fields. The dontMergeVideoSegments pair reads and writes the inherited int
 * isVideoRecordToEditframeOptimized. The origin pair simply forwards to original.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.aweme.creative.CreationParams;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class PublishBizParams extends CreationParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Boolean that stays null until set, so callers must handle null as well as true and
     * false.
     */
    public Boolean resetBizContext;

    public final Boolean getResetBizContext() {
        return this.resetBizContext;
    }

    public final void setResetBizContext(Boolean resetBizContext) {
        this.resetBizContext = resetBizContext;
    }

    public final boolean getDontMergeVideoSegments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55237);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Both -1 and 1 read as true, so a stored -1 also means don't merge. For example, 0 or
            // 2 reads as false.
            return CollectionsKt.listOf(new Integer[]{-1, 1}).contains(this.isVideoRecordToEditframeOptimized());
        }
    }

    public final void setDontMergeVideoSegments(boolean isDontMerge) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(isDontMerge?1:0))}, this, changeQuickRedirect, false, 55238).isSupported) {
            // Only ever writes 1 or 0, so a true-then-false round trip never restores an earlier
            // -1.
            this.setVideoRecordToEditframeOptimized(isDontMerge ? 1 : 0);
        }
    }

    public final int getOrigin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55239);
        if(result.isSupported) {
            return (Integer)result.result;
        } else {
            // Exposes the inherited original value under the name origin, with no conversion.
            return this.getOriginal();
        }
    }

    public final void setOrigin(int value) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, this, changeQuickRedirect, false, 55240).isSupported) {
            this.setOriginal(value);
        }
    }

    public PublishBizParams() {
        super(null, null, 0, 0, 0d, 0, false, 0,
                false, false, 0, 0, 0, 0,
                null, null, null, null, false,
                null, null, null, null, 0,
                0, false, false, 0, null, 536870911, null);
    }
}
