/*
 * Contract for a publish session that is identified by a task id and started explicitly.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import kotlin.Metadata;

@Metadata
public interface PublishSession {

  String getTaskId();

  void start();
}
