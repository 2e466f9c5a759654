/*
 * Empty final class with no fields or methods.
 */
package com.ss.android.ugc.sicily.publish.edit.snapshot;

import kotlin.Metadata;

@Metadata
public final class PublishEditStub {

}
