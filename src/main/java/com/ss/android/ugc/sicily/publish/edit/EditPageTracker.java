package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import kotlin.Metadata;

@Metadata
public final class EditPageTracker {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sends an event with no parameters, unless the patch proxy handles the call.
     */
    public static final void logEnterVideoEdit() {
        if (!PatchProxy.proxy(new Object[0], null, patchRedirect, true, 55955).isSupported) {
            EventLogger.helper.newEvent().send("enter_video_edit_page");
        }
    }
}
