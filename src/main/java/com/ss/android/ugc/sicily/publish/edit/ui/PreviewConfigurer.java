/*
 * Configures preview settings for the image editor: pausing and resuming are tied to
 * constant-false conditions, the title comes from the fixed editor log tag, and the audio helper
 * options get three retries and an always-true enabled check. PreviewSceneProvider passes this
 * shared instance to each EditPreviewPresenter it creates.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewSettings;
import dmt.av.video.editing.EditorOptions;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PreviewConfigurer extends Lambda implements Function1 {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final PreviewConfigurer INSTANCE = new PreviewConfigurer();

	public PreviewConfigurer() {
		super(1);
	}

	public final void invoke(PreviewSettings settings) {
		if (PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 61411).isSupported) {
			return;
		}

		settings.setPauseCondition(DefaultFalseFlag.INSTANCE);
		settings.setResumeCondition(HiddenFalseFlag.INSTANCE);
		settings.setTitleSupplier(EditLogTag.INSTANCE);
		// Changes the options object held by the settings in place rather than replacing it.
		EditorOptions options = settings.audioHelper;
		options.maxRetries = 3;
		options.setEnabledCheck(DefaultTrueFlag.INSTANCE);
	}

	@Override
	public Object invoke(Object settings) {
		this.invoke((PreviewSettings) settings);
		return Unit.INSTANCE;
	}
}
