/*
 * Handles the result of a red-packet open request. A non-null, valid RedPacketInfoResponse is
 * packed with the conversation id, envelope id and message into a RedPacketOpenEnv and passed to
 * RedPacketReceiveActivity, after which the observer unregisters from the info state. Otherwise it
 * logs the response and shows a toast whose text is the server's bizMsg, or the generic
 * request-error string when bizMsg is null or empty.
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
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketInfoViewModel;

import kotlin.Metadata;

@Metadata
public final class OpenPacketObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RedPacketInfoViewModel viewModel;
    public final FragmentActivity activity;
    public final Message2 message;
    public final String envelopeId;

    @Override
    public void onChanged(Object value) {
        // The value is cast to RedPacketInfoResponse, so the info state must only emit that type
        // or null.
        handleResult((RedPacketInfoResponse) value);
    }

    public OpenPacketObserver(RedPacketInfoViewModel redPacketInfoViewModel, FragmentActivity fragmentActivity,
            Message2 message, String envelopeId) {
        this.viewModel = redPacketInfoViewModel;
        this.activity = fragmentActivity;
        this.message = message;
        this.envelopeId = envelopeId;
    }

    public void handleResult(RedPacketInfoResponse redPacketInfoResponse) {
        String str;
        if (PatchProxy.proxy(new Object[]{redPacketInfoResponse}, this, changeQuickRedirect, false, 25368)
                .isSupported) {
            return;
        }
        // A null response and an invalid one are both sent to the error branch.
        if (redPacketInfoResponse != null && redPacketInfoResponse.isValid()) {
            RedPacketOpenEnv openEnv = new RedPacketOpenEnv(this.message.getConversationId(), this.envelopeId);
            openEnv.infoResponse = redPacketInfoResponse;
            openEnv.message = this.message;
            RedPacketReceiveActivity.Companion.launch(this.activity, openEnv);
            // The removal comes after the launch, so no later emission on the info state can open
            // the screen again through this observer.
            this.viewModel.getInfoState().removeObserver(this);
            return;
        }
        // This path does not remove the observer, so a later valid response still launches the
        // screen.
        RedPacketLogger.INSTANCE.logError("RedPacketService", "openRedPacket failed: " + redPacketInfoResponse);
        // A null response gives a null str, which the check below turns into the generic string.
        if (redPacketInfoResponse != null) {
            str = redPacketInfoResponse.bizMsg;
        } else {
            str = null;
        }
        // Fall back to the generic error text when the server gave no message
        if (str == null || str.length() == 0) {
            // For example, a response with bizMsg "" or null shows the text of
            // im_red_packet_request_err.
            str = this.activity.getResources().getString(R.string.im_red_packet_request_err);
        } else {
            // This reads bizMsg again; it is the same non-empty value that the check just tested.
            str = redPacketInfoResponse.bizMsg;
        }
        // The toast is shown on the activity held since construction.
        DmtToast.makeErrorToast(this.activity, str).show();
    }
}
