/*
 * Contract for building a PublishJob from task parameters and an id.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import kotlin.Metadata;

@Metadata
public interface TaskFactory {

  PublishJob createTask(PublishTask.TaskParams params, String id);
}
