/*
 * Supplies a constant false as a no-argument function; PreviewConfigurer installs its shared
 * instance as the preview settings' resume condition.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HiddenFalseFlag extends Lambda implements Function0 {
	public static final HiddenFalseFlag INSTANCE = new HiddenFalseFlag();

	public HiddenFalseFlag() {
		super(0);
	}

	public final boolean isHidden() {
		return false;
	}

	@Override
	public Object invoke() {
		return isHidden();
	}
}
