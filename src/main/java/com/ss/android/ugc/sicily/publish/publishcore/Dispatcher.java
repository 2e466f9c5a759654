/*
 * Contract for handing a Kotlin no-argument block off to be run.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface Dispatcher {

  void dispatch(Function0<Unit> block);
}
