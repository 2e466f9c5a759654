/*
 * Receives a report's outcome: either the failure, or two string-keyed maps, one of long values
 * and one of conversation active statuses.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback;

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public abstract interface ReportCallback
{
  public abstract void onError(Throwable paramThrowable);
  
  public abstract void onReport(Map<String, Long> paramMap, Map<String, ConvActiveStatus> paramMap1);
}
