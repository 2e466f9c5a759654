/*
 * Mutable holder for a CreationModel; the field can be swapped after construction.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.ss.android.ugc.sicily.publish.data.CreationModel;

public final class CreationHolder {
    public CreationModel creationModel;

    public CreationHolder(CreationModel creationModel) {
        this.creationModel = creationModel;
    }
}
