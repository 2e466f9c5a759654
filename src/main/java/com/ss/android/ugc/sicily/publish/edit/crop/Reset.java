/*
 * Reducer that marks the edit state with a fresh ResetAction and leaves everything else as it was.
 * CropViewModel.reset passes the shared INSTANCE to setState.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.viewmodel.action.ResetAction;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class Reset extends Lambda<EditEvents> implements Function1<EditEvents, EditEvents> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Reset INSTANCE = new Reset();

    public Reset() {
        super(1);
    }

    @Override
    public final EditEvents invoke(EditEvents editEvents) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editEvents}, this, changeQuickRedirect, false, 56119);
        // Mask 254 has only bit 0 clear, so only the first field is replaced, with a new
        // ResetAction. The other seven fields are copied from the current state.
        return result.isSupported ? (EditEvents) result.result : EditEvents.copy$default(editEvents, new ResetAction(), null, null, null, null, null, null, null, 254, null);
    }
}
