/*
 * Ties a model type parameter to Releasable without adding any methods.
 */
package com.ss.android.ugc.sicily.vhcompose;

import kotlin.Metadata;

@Metadata
public interface ModelReleasable<T> extends Releasable {
}
