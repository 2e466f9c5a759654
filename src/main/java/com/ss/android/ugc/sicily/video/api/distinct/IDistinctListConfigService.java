/*
 * Declares how to get a DistinctListConfig from a Bundle, and two string identifiers.
 */
package com.ss.android.ugc.sicily.video.api.distinct;

import android.os.Bundle;

import kotlin.Metadata;

@Metadata
public interface IDistinctListConfigService {
   DistinctListConfig getConfig(Bundle bundle);

   String getDiffKey();

   String getSicilyId();
}
