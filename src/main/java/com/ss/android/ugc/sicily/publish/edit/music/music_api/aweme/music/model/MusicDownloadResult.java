/*
 * Groups the settings of a music cut (start time, loop switches, whole-music options, image edit
 * mode and its cut duration) as a value object. equals, hashCode and toString all cover the same
 * seven fields, so instances with equal fields compare and hash alike. Fields are public and
 * mutable, so changing one after the object is put into a hash-based collection changes its hash.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class MusicDownloadResult {

	public static ChangeQuickRedirect authSuccess;
	public int imagesMusicCutDuration;
	public boolean isApplyWholeMusic;
	public boolean isImageEditMode;
	public boolean isLoopSwitchOn;
	public boolean isManualControlLoopEnable;
	public boolean isSupportApplyWholeMusic;
	public int startTime;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof MusicDownloadResult) {
			MusicDownloadResult musicDownloadResult = (MusicDownloadResult) obj;
			// All seven fields must match. Adding a field means updating this check, hashCode and
			// toString together.
			if (this.startTime == musicDownloadResult.startTime && this.isLoopSwitchOn == musicDownloadResult.isLoopSwitchOn && this.isManualControlLoopEnable == musicDownloadResult.isManualControlLoopEnable && this.isSupportApplyWholeMusic == musicDownloadResult.isSupportApplyWholeMusic && this.isImageEditMode == musicDownloadResult.isImageEditMode && this.imagesMusicCutDuration == musicDownloadResult.imagesMusicCutDuration && this.isApplyWholeMusic == musicDownloadResult.isApplyWholeMusic) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, authSuccess, false, 56898);
		// Folds the fields with multiplier 31 in the same order as equals, counting booleans as 1
		// or 0. For example, all fields zero or false give 0, and startTime 1 alone gives 31^6 =
		// 887503681.
		return patchProxyResult.isSupported ? ((Integer) patchProxyResult.result).intValue() : (((((((((((Integer.hashCode(this.startTime) * 31) + (this.isLoopSwitchOn ? 1 : 0)) * 31) + (this.isManualControlLoopEnable ? 1 : 0)) * 31) + (this.isSupportApplyWholeMusic ? 1 : 0)) * 31) + (this.isImageEditMode ? 1 : 0)) * 31) + Integer.hashCode(this.imagesMusicCutDuration)) * 31) + (this.isApplyWholeMusic ? 1 : 0);
	}

	@Override
	public String toString() {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, authSuccess, false, 56899);
		return patchProxyResult.isSupported ? (String) patchProxyResult.result : "CutMusicParams(startTime=" + this.startTime + ", isLoopSwitchOn=" + this.isLoopSwitchOn + ", isManualControlLoopEnable=" + this.isManualControlLoopEnable + ", isSupportApplyWholeMusic=" + this.isSupportApplyWholeMusic + ", isImageEditMode=" + this.isImageEditMode + ", imagesMusicCutDuration=" + this.imagesMusicCutDuration + ", isApplyWholeMusic=" + this.isApplyWholeMusic + ")";
	}
}
