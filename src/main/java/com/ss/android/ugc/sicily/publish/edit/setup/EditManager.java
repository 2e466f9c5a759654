/*
 * Holds one sticker configuration and, in initEditor, hands it to the global editor configuration
 * together with the application, Gson instance, callback and observer that the caller supplies.
 * The configuration is fixed at construction. initEditor can be called more than once, and each
 * call passes the same configuration again.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.publish.edit.EditGlobalConfig;
import com.ss.android.ugc.sicily.publish.edit.EditStickerConfig;
import com.ss.android.ugc.sicily.publish.edit.utils.EditCallback;
import com.ss.android.ugc.sicily.publish.edit.utils.EditObserver;

import kotlin.Metadata;

@Metadata
public final class EditManager implements EditManagerApi {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once in the constructor and reused by every initEditor call.
     */
    public final EditStickerConfig editor;

    public EditManager(EditStickerConfig editStickerConfig) {
        this.editor = editStickerConfig;
    }

    public void initEditor(Application application, Gson gson, EditCallback editCallback, EditObserver editObserver) {
        if (PatchProxy.proxy(new Object[]{application, gson, editCallback, editObserver}, this, quickRedirect, false, 60556).isSupported) {
            return;
        }
        EditGlobalConfig.instance.init(application, gson, this.editor, editCallback, editObserver);
    }
}
