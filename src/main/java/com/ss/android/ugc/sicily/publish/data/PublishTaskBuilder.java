/*
 * Chained builder for a publish task. Each with- method returns a PublishTaskBuilder so calls can
 * chain, and together they take a CreationModel, a draft save mode, an editor instance and a
 * boolean option. build then returns the task as an RxJava Completable.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.sicily.publish.draft.DraftSaveRequest;

import kotlin.Metadata;

@Metadata
public interface PublishTaskBuilder {

    io.reactivex.Completable build();

    PublishTaskBuilder withConfig(CreationModel creationModel);

    PublishTaskBuilder withDraftOption(DraftSaveRequest.SaveMode saveMode);

    PublishTaskBuilder withEditor(NLEEditor nLEEditor);

    PublishTaskBuilder withOption(boolean z);
}
