/*
 * Supplies a constant false as a no-argument function; PreviewConfigurer installs its shared
 * instance as the preview settings' pause condition.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultFalseFlag extends Lambda implements Function0 {
	public static final DefaultFalseFlag INSTANCE = new DefaultFalseFlag();

	public DefaultFalseFlag() {
		super(0);
	}

	public final boolean isDisabled() {
		return false;
	}

	@Override
	public Object invoke() {
		return isDisabled();
	}
}
