/*
 * Carries media-import settings on top of CreativeImportData: cut and multi-cut source flags, a
 * music-sync flag and a fast-import error code. Its queries derive mixed-media and multi-content
 * status from the inherited video and photo counts. Setting a source flag through setFromCut or
 * setFromMultiCut also recomputes the inherited from value. Writing the public fields directly
 * skips that step and leaves from stale.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.aweme.creative.CreativeImportData;

import kotlin.Metadata;

@Metadata
public final class MediaSourceParams extends CreativeImportData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enableMusicSyncMode;
    public boolean fromCut;
    public boolean fromMultiCut;
    /**
     * Starts at -1 and keeps that value until a code is set.
     */
    public int fastImportErrorCode = -1;

    public final boolean getEnableMusicSyncMode() {
        return this.enableMusicSyncMode;
    }

    public final void setEnableMusicSyncMode(boolean enableMusicSyncMode) {
        this.enableMusicSyncMode = enableMusicSyncMode;
    }

    public final int getFastImportErrorCode() {
        return this.fastImportErrorCode;
    }

    public final void setFastImportErrorCode(int fastImportErrorCode) {
        this.fastImportErrorCode = fastImportErrorCode;
    }

    public final boolean getFromCut() {
        return this.fromCut;
    }

    public final boolean getFromMultiCut() {
        return this.fromMultiCut;
    }

    /**
     * True when either cut flag is set.
     */
    public final boolean isUploadType() {
        return this.fromCut || this.fromMultiCut;
    }

    public final boolean containsPhoto() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55242);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            return this.getPhotoCount() > 0;
        }
    }

    public final boolean isMixType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55241);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            boolean mixType;
            // A mix needs at least one video and at least one photo. For example, 2 videos and 0
            // photos is not a mix.
            if(this.getVideoCount() > 0 && this.getPhotoCount() > 0) {
                mixType = true;
            } else {
                mixType = false;
            }

            return mixType;
        }
    }

    public final boolean isVideoImageMixFastImport() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55246);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            boolean mixFastImport;
            // Combines isMixType with the inherited isFastImport flag, so both must hold.
            if(this.isMixType() && this.isFastImport()) {
                mixFastImport = true;
            } else {
                mixFastImport = false;
            }

            return mixFastImport;
        }
    }

    public final int getMobMultiContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55243);
        if(result.isSupported) {
            return (Integer)result.result;
        } else {
            // A total above one gives 1, otherwise 0. For example, 1 video plus 1 photo gives 1,
            // while a single photo gives 0.
            return this.getVideoCount() + this.getPhotoCount() > 1?1:0;
        }
    }

    public final boolean isMultiContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55244);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            boolean multiContent;
            // Goes through getMobMultiContent, so the two stay consistent even when that call is
            // patched.
            if(this.getMobMultiContent() == 1) {
                multiContent = true;
            } else {
                multiContent = false;
            }

            return multiContent;
        }
    }

    public final void setFrom() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55245).isSupported) {
            // fromCut wins over fromMultiCut. Both true gives 0, only multi-cut gives 1, and
            // neither gives 3.
            int from = this.fromCut ? 0 : (this.fromMultiCut ? 1 : 3);
            this.setFrom(from);
        }
    }

    public final void setFromCut(boolean value) {
        // The boolean reaches the proxy boxed as a byte, 1 or 0.
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(value?1:0))}, this, changeQuickRedirect, false, 55248).isSupported) {
            this.fromCut = value;
            // Runs after the field write so that from reflects the new flag value.
            this.setFrom();
        }
    }

    public final void setFromMultiCut(boolean value) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(value?1:0))}, this, changeQuickRedirect, false, 55247).isSupported) {
            this.fromMultiCut = value;
            // Same recompute as setFromCut, so the precedence in setFrom decides the result when
            // both flags are true.
            this.setFrom();
        }
    }

    public MediaSourceParams() {
        super(null, 0, 0, false, 0, false, null, null, false, false,
                null, null, false, null, null, 0, false,
                false, false, 524287, null);
    }
}
