/*
 * Supplies the parts of a publish flow: a file factory keyed by a string, an executor, a task
 * builder seeded with a PublishDraft, and the callback to notify.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface PublishComponentFactory {

    PublishFileFactory createFileFactory(String str);

    PublishExecutor createExecutor();

    PublishTaskBuilder createTaskBuilder(PublishDraft publishDraft);

    PublishCallback getCallback();
}
