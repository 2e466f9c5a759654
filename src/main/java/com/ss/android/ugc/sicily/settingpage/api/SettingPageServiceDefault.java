/*
 * Implements ISettingPage with a startPrefetch that does nothing when called.
 */
package com.ss.android.ugc.sicily.settingpage.api;

import kotlin.Metadata;

@Metadata
public final class SettingPageServiceDefault implements ISettingPage {
	@Override
	public void startPrefetch() {
	}
}
