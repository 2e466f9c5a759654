/*
 * Supplies the EditPreviewPresenter that ImageEditingActivity registers in its logic container.
 * Each provide call builds preview params from the activity's current edit data and pairs them
 * with PreviewConfigurer. Because the params are read at provide time, editData must already be
 * parsed when the host first resolves the presenter, which setupOnCreate ensures.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.lifecycle.LifecycleLogic;
import com.bytedance.lifecycle.fragment.LogicMarker;
import com.bytedance.host.Host;
import com.bytedance.host.HostProvider;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.preview.EditPreviewPresenter;
import com.ss.android.ugc.sicily.publish.edit.preview.VEPreviewParams;

import kotlin.Metadata;

@Metadata
public final class PreviewSceneProvider implements HostProvider {
	public static ChangeQuickRedirect quickRedirect;
	public final LogicMarker marker;
	public final ImageEditingActivity activity;

	@Override
	public Object provide(Host host) {
		// Delegates to createScene, which returns the presenter typed as LifecycleLogic.
		return this.createScene(host);
	}

	public LifecycleLogic createScene(Host host) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, quickRedirect, false, 61405);
		if (result.isSupported) {
			return (LifecycleLogic) result.result;
		}

		ImageEditingActivity activity = this.activity;
		// Goes through the activity's static bridge, because createPreviewParams is private to the
		// activity.
		VEPreviewParams params = ImageEditingActivity.buildPreviewParams(activity, activity.getEditData(), host);
		PreviewConfigurer configurer = PreviewConfigurer.INSTANCE;
		return new EditPreviewPresenter(host, params, configurer);
	}

	public PreviewSceneProvider(LogicMarker marker, ImageEditingActivity activity) {
		this.marker = marker;
		this.activity = activity;
	}
}
