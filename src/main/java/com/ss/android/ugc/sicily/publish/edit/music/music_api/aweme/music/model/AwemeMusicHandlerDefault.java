/*
 * Supplies a fallback handler that returns a new, empty MusicEventTag for any fragment, unless the
 * PatchProxy check returns a result first.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicEventTag;

import kotlin.Metadata;

@Metadata
public final class AwemeMusicHandlerDefault implements IAwemeMusicHandler {

	public static ChangeQuickRedirect authSuccess;

	@Override
	public MusicEventTag getMusicAdapterDelegate(Fragment fragment) {
		// The fragment is only passed to the proxy. The default path ignores it and builds a new
		// anonymous MusicEventTag on every call.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{fragment}, this, authSuccess, false, 56897);
		return patchProxyResult.isSupported ? (MusicEventTag) patchProxyResult.result : (MusicEventTag) new MusicEventTag() {
		};
	}
}
