/*
 * Listener for a publish flow. onStateChanged carries the current CreationModel, and
 * onResultReceived hands over a PublishDraft as the result.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface PublishCallback {

    void onResultReceived(PublishDraft publishDraft);

    void onStateChanged(CreationModel creationModel);
}
