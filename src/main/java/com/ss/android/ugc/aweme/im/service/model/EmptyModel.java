/*
 * Model class with no fields or methods, so instances carry only their type.
 */
package com.ss.android.ugc.aweme.im.service.model;

import kotlin.Metadata;

@Metadata
public final class EmptyModel {
}
