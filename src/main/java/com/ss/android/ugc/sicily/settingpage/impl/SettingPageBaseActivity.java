/*
 * Base activity for setting pages: after the parent SingleFragmentActivity has run its onCreate,
 * it asks StatusBarUtils2 to set the window's status bar to transparent. Subclasses get this
 * simply by extending it.
 */
package com.ss.android.ugc.sicily.settingpage.impl;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.SingleFragmentActivity;
import com.ss.android.ugc.sicily.common.utils.StatusBarUtils2;

import kotlin.Metadata;

@Metadata
public abstract class SettingPageBaseActivity extends SingleFragmentActivity {
	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onCreate(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 66324).isSupported) {
			return;
		}
		super.onCreate(bundle);
		StatusBarUtils2.instance.setupTransparentStatusBar(getWindow());
	}
}
