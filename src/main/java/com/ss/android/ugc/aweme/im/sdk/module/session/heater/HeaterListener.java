/*
 * Declares an empty listener type that the heater keeps in its insertion-ordered set.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.heater;

import kotlin.Metadata;

@Metadata
public interface HeaterListener {
}
