/*
 * PublishViewModel subclass adding one text field, empty at construction.
 */
package com.ss.android.ugc.sicily.publish.ui;

import kotlin.Metadata;

@Metadata
public final class MentionDraft extends PublishViewModel {
    public String text = "";
}
