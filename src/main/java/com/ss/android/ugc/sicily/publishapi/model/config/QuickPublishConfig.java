/*
 * Quick-publish settings; adds nothing to the visibility, text and action hook inherited from
 * AbstractItem.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import kotlin.Metadata;

@Metadata
public final class QuickPublishConfig extends AbstractItem {
}
