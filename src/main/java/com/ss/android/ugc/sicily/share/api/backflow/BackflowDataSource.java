/*
 * Stores and retrieves BackFlowDialogData keyed by a string: putDialogData writes an entry and
 * getDialogData reads it back.
 */
package com.ss.android.ugc.sicily.share.api.backflow;

import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;

import kotlin.Metadata;

@Metadata
public interface BackflowDataSource {
    BackFlowDialogData getDialogData(String str);

    void putDialogData(String str, BackFlowDialogData backFlowDialogData);
}
