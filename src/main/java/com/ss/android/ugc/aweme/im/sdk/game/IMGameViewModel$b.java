/*
 * Factory passed to LazyKt.lazy for IMGameViewModel.apiHolder. invoke creates a fresh empty
 * VersionedLiveData unless a supported PatchProxy result is returned instead, and as a lazy
 * initializer it runs at most once per view model.
 */
package com.ss.android.ugc.aweme.im.sdk.game;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class IMGameViewModel$b extends Lambda<VersionedLiveData<Object>> implements Function0<VersionedLiveData<Object>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final IMGameViewModel$b INSTANCE = new IMGameViewModel$b();

	@Override
	public final VersionedLiveData<Object> invoke() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18550);
		if (result.isSupported) {
			return (VersionedLiveData) result.result;
		}
		return new VersionedLiveData<>();
	}

	public IMGameViewModel$b() {
		super(0);
	}
}
