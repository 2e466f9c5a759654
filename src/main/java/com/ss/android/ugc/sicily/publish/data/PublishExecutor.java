package com.ss.android.ugc.sicily.publish.data;

import android.content.Context;

import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface PublishExecutor {
    io.reactivex.Completable restore(PublishDraft publishDraft, Context context, int i, long j, DraftMetadata draftMetadata);

    /**
     * Unlike restore, this takes a CreationModel rather than a PublishDraft.
     */
    io.reactivex.Single<Boolean> checkPublishable(CreationModel creationModel, Context context);
}
