/*
 * Supplies the mention feature's friend-summon parts: a model built from an int, a remote data
 * source, and a presenter assembled by MentionComponentFactory. getInstance returns whatever
 * ServiceLookup.getService yields. Only when that is null does it fall back to one lazily created
 * FamiliarServiceImpl kept in ServiceLookup.cachedServiceY. Each getter first calls
 * PatchProxy.proxy with its own id, and when the result reports isSupported it returns the proxy's
 * result instead of running its own body.
 */
package com.ss.android.ugc.sicily.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.mention.core.factory.MentionComponentFactory;
import com.ss.android.ugc.sicily.mention.service.IFamiliarService;
import com.ss.android.ugc.sicily.mention.summon.data.SummonFriendDataSource;
import com.ss.android.ugc.sicily.mention.summon.model.SummonFriendModelImpl;

import kotlin.Metadata;

@Metadata
public final class FamiliarServiceImpl implements IFamiliarService {
	public static ChangeQuickRedirect quickRedirect;

	/**
	 * Uses double-checked creation. The unlocked null test skips the lock once the instance
	 * exists, and the second test inside the lock on IFamiliarService.class stops two threads that
	 * both saw null from creating two instances. The flag z is only passed through to getService.
	 */
	public static IFamiliarService getInstance(boolean z) {
		Object service = ServiceLookup.getService(IFamiliarService.class, z);
		if (service != null) {
			return (IFamiliarService) service;
		}
		if (ServiceLookup.cachedServiceY == null) {
			synchronized (IFamiliarService.class) {
				if (ServiceLookup.cachedServiceY == null) {
					ServiceLookup.cachedServiceY = new FamiliarServiceImpl();
				}
			}
		}
		return (FamiliarServiceImpl) ServiceLookup.cachedServiceY;
	}

	@Override
	public MentionMarker getSummonFriendModel(int i) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 66320);
		if (proxy.isSupported) {
			return (MentionMarker) proxy.result;
		}
		// A new model is built on every call; nothing is kept between calls.
		return new SummonFriendModelImpl(i);
	}

	@Override
	public MentionRemoteSource getSummonFriendService() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66321);
		if (proxy.isSupported) {
			return (MentionRemoteSource) proxy.result;
		}
		return new SummonFriendDataSource();
	}

	@Override
	public ContractDefaults getMentionPresenter(int i, int i2, String str, ModelDefaults modelDefaults) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), str, modelDefaults}, this, quickRedirect, false, 66322);
		if (proxy.isSupported) {
			return (ContractDefaults) proxy.result;
		}
		return MentionComponentFactory.INSTANCE.create(i, i2, str, modelDefaults);
	}
}
