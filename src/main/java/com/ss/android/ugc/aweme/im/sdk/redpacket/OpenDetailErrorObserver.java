/*
 * Handles a failed detail request: when the view model's detail-error state emits a throwable, it
 * logs the message, shows the generic request-error toast on the held activity and unregisters
 * itself from that state. All four fields are fixed at construction by the code that registers it.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketInfoViewModel;

import kotlin.Metadata;

@Metadata
public final class OpenDetailErrorObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RedPacketInfoViewModel viewModel;
    public final FragmentActivity activity;
    public final Message2 message;
    public final String envelopeId;

    @Override
    public void onChanged(Object value) {
        // The value is cast straight to Throwable, so anything else emitted on this state throws
        // ClassCastException here.
        handleDetailError((Throwable) value);
    }

    public OpenDetailErrorObserver(RedPacketInfoViewModel redPacketInfoViewModel, FragmentActivity fragmentActivity,
            Message2 message, String envelopeId) {
        this.viewModel = redPacketInfoViewModel;
        this.activity = fragmentActivity;
        this.message = message;
        this.envelopeId = envelopeId;
    }

    public void handleDetailError(Throwable throwable) {
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // removeObserver below.
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25371).isSupported) {
            return;
        }
        RedPacketLogger redPacketLogger = RedPacketLogger.INSTANCE;
        // A null throwable is logged with the text null instead of failing.
        redPacketLogger.logError("RedPacketService",
                "openRedPacketDetail failed: " + (throwable != null ? throwable.getMessage() : null));
        DmtToast.makeErrorToast(this.activity, R.string.im_red_packet_request_err).show();
        // Only this observer is removed; the success observer registered alongside it on the
        // detail state is left as it is.
        this.viewModel.getDetailErrorState().removeObserver(this);
    }
}
