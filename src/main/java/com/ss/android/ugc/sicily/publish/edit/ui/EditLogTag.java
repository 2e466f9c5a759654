/*
 * Supplies the fixed editor log tag string as a no-argument function; PreviewConfigurer installs
 * its shared instance as the preview settings' title supplier.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EditLogTag extends Lambda implements Function0 {
	public static final EditLogTag INSTANCE = new EditLogTag();

	public EditLogTag() {
		super(0);
	}

	public final String getLogTag() {
		return "VEVideoPublishEditActivity";
	}

	@Override
	public Object invoke() {
		return getLogTag();
	}
}
