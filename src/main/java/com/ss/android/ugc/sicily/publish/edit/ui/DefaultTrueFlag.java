/*
 * Supplies a constant true as a no-argument function; PreviewConfigurer installs its shared
 * instance as the enabled check on the audio helper options.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultTrueFlag extends Lambda implements Function0 {
	public static final DefaultTrueFlag INSTANCE = new DefaultTrueFlag();

	public DefaultTrueFlag() {
		super(0);
	}

	public final boolean isEnabled() {
		return true;
	}

	@Override
	public Object invoke() {
		return isEnabled();
	}
}
