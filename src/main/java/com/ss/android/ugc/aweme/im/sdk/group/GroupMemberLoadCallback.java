/*
 * Adapts an IM callback that reports a participant list into one Function1 that receives only an
 * error value; the participant list is dropped on every path. Success passes null. The failure and
 * with-error paths pass the ImError converted by MessageConverter, or null when no error is given,
 * so a null argument looks the same for success and for an error-free delivery.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ErrorAwareCallback;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.im.sdk.utils.converter.MessageConverter;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class GroupMemberLoadCallback implements ErrorAwareCallback<List<? extends ConversationParticipant>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nullable; when it is null, every callback does nothing past the patch check.
     */
    public final Function1 callback;

    @Override
    public void deliverWithError(List<? extends ConversationParticipant> list, ImError imError) {
        if (PatchProxy.proxy(new Object[]{list, imError}, this, changeQuickRedirect, false, 18839).isSupported) {
            return;
        }
        Function1 function = callback;
        if (function != null) {
            // deliverWithError reports only the error, even when a non-empty list arrives with it.
            function.invoke(imError != null ? MessageConverter.convert(imError) : null);
        }
    }

    @Override
    public void onFailure(ImError imError) {
        if (PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 18840).isSupported) {
            return;
        }
        Function1 function = callback;
        if (function != null) {
            function.invoke(imError != null ? MessageConverter.convert(imError) : null);
        }
    }

    @Override
    public void onSuccess(List<? extends ConversationParticipant> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 18838).isSupported) {
            return;
        }
        Function1 function = callback;
        if (function != null) {
            // Success is signalled by null, matching the no-error case of the other two paths.
            function.invoke(null);
        }
    }

    public GroupMemberLoadCallback(Function1 callback) {
        this.callback = callback;
    }
}
