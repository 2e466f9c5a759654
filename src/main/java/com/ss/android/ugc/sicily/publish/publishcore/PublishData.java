/*
 * Immutable pair holding a published creation model together with the server response returned for
 * it.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.CreateSicilyResponse;

import kotlin.Metadata;

@Metadata
public final class PublishData {
    public final CreationModel model;
    public final CreateSicilyResponse response;

    public PublishData(CreationModel model, CreateSicilyResponse response) {
        this.model = model;
        this.response = response;
    }
}
