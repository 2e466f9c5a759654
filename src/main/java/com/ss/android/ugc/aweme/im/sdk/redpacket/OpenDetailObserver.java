/*
 * Handles the result of a red-packet detail request. On a non-null, valid response it builds a
 * RedPacketOpenEnv from the message's conversation id, the envelope id, the message and the
 * response, launches RedPacketReceiveActivity with it, and then unregisters itself from the detail
 * state. On a null or invalid response it logs the response and shows the detail-error toast.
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
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketInfoViewModel;

import kotlin.Metadata;

@Metadata
public final class OpenDetailObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RedPacketInfoViewModel viewModel;
    public final FragmentActivity activity;
    public final Message2 message;
    public final String envelopeId;

    @Override
    public void onChanged(Object value) {
        // The emitted value is cast to RedPacketDetailResponse, so the detail state must only
        // carry that type or null.
        handleDetailResult((RedPacketDetailResponse) value);
    }

    public OpenDetailObserver(RedPacketInfoViewModel redPacketInfoViewModel, FragmentActivity fragmentActivity,
            Message2 message, String envelopeId) {
        this.viewModel = redPacketInfoViewModel;
        this.activity = fragmentActivity;
        this.message = message;
        this.envelopeId = envelopeId;
    }

    public void handleDetailResult(RedPacketDetailResponse redPacketDetailResponse) {
        if (PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25370)
                .isSupported) {
            return;
        }
        // Both a null response and one whose isValid() is false fall through to the error branch
        // below.
        if (redPacketDetailResponse != null && redPacketDetailResponse.isValid()) {
            RedPacketOpenEnv openEnv = new RedPacketOpenEnv(this.message.getConversationId(), this.envelopeId);
            openEnv.message = this.message;
            openEnv.detailResponse = redPacketDetailResponse;
            RedPacketReceiveActivity.Companion.launch(this.activity, openEnv);
            // Removal happens only after a successful launch, so a later emission cannot open the
            // receive screen a second time through this observer.
            this.viewModel.getDetailState().removeObserver(this);
            return;
        }
        // On this path the observer stays registered, so a later valid value on the detail state
        // still launches the screen.
        RedPacketLogger.INSTANCE.logError("RedPacketService", "openRedPacketDetail failed: " + redPacketDetailResponse);
        DmtToast.makeErrorToast(this.activity, R.string.im_red_packet_detail_err).show();
    }
}
