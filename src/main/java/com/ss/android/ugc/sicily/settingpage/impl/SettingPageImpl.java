/*
 * Resolves the ISettingPage service through ServiceLookup, falling back to one lazily created
 * SettingPageImpl kept in ServiceLookup.cachedServiceZ under a lock on ISettingPage.class. Its
 * startPrefetch does nothing.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.settingpage.api.ISettingPage;

import kotlin.Metadata;

@Metadata
public final class SettingPageImpl implements ISettingPage {
	public static ISettingPage createISettingPagebyMonsterPlugin(boolean z) {
		Object service = ServiceLookup.getService(ISettingPage.class, z);
		if (service != null) {
			return (ISettingPage) service;
		}
		if (ServiceLookup.cachedServiceZ == null) {
			synchronized (ISettingPage.class) {
				if (ServiceLookup.cachedServiceZ == null) {
					ServiceLookup.cachedServiceZ = new SettingPageImpl();
				}
			}
		}
		return (SettingPageImpl) ServiceLookup.cachedServiceZ;
	}

	@Override
	public void startPrefetch() {
	}
}
