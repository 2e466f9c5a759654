/*
 * Declares the single startPrefetch hook that setting page services implement.
 */
package com.ss.android.ugc.sicily.settingpage.api;

import kotlin.Metadata;

@Metadata
public interface ISettingPage {
	void startPrefetch();
}
