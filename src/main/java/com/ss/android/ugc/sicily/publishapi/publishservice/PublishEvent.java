/*
 * Empty abstract base for events passed to PublishCallback.DefaultImpls.onEvent.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import kotlin.Metadata;

@Metadata
public abstract class PublishEvent {
}
