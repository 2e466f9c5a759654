/*
 * Callback receiving a network detection result as a string; DefaultDetectListener ignores it.
 */
package com.ss.android.ugc.aweme.notice.api.ws.detect;

import kotlin.Metadata;

@Metadata
public interface TTNetDetectListener {
   void onDetect(String str);
}
