/*
 * Contract for publish UI: building a dialog with two click listeners, fetching a PublishDraft by
 * an int and a string, and updating one by int.
 */
package com.ss.android.ugc.sicily.publishapi.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface PublishUi {
    /**
     * Points at the Companion singleton, which declares no members.
     */
    Companion defaults = Companion.INSTANCE;

    @Metadata
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    Dialog createDialog(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2);

    PublishDraft fetchItem(int i, String str);

    void updateItem(int i, PublishDraft publishDraft);
}
