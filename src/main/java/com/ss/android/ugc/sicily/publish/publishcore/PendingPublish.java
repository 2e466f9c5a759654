/*
 * Immutable bundle of a creation id, a draft key and a creation model for a publish that is put
 * off until later.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.ss.android.ugc.sicily.publish.data.CreationModel;

public final class PendingPublish {
    public final String creationId;
    public final String draftKey;
    public final CreationModel creationModel;

    public PendingPublish(String creationId, String draftKey, CreationModel creationModel) {
        this.creationId = creationId;
        this.draftKey = draftKey;
        this.creationModel = creationModel;
    }
}
