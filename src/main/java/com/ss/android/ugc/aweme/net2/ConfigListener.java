/*
 * Declares four callbacks, each handed a Config2, named for init, start, success and failure.
 */
package com.ss.android.ugc.aweme.net2;

import kotlin.Metadata;

@Metadata
public interface ConfigListener {
   void onInit(Config2 config);

   void onStart(Config2 config);

   void onSuccess(Config2 config);

   void onFailure(Config2 config);
}
