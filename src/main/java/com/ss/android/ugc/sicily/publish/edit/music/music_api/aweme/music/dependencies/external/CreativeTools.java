/*
 * Downloads or prefetches a resource identified by a file key, and reports an Integer through a
 * Kotlin callback instead of returning a value.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface CreativeTools {
  void downloadResource(String fileKey, Function1<? super Integer, Unit> callback);

  void prefetchResource(String fileKey, Function1<? super Integer, Unit> callback);
}
