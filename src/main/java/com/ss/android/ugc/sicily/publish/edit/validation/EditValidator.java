/*
 * Contract with a single method that reports whether the implementer's state is valid.
 */
package com.ss.android.ugc.sicily.publish.edit.validation;

import kotlin.Metadata;

@Metadata
public interface EditValidator {

    boolean isValid();
}
