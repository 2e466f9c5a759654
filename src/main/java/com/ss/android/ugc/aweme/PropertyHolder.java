/*
 * Empty interface whose implementers PropertyAccessorKt uses to key stored named values.
 */
package com.ss.android.ugc.aweme;

import kotlin.Metadata;

@Metadata
public interface PropertyHolder {
}
