/*
 * Singleton implementation of RedPacketService. Besides fixed resource ids and an event-reporter
 * callback, it opens a red packet or its detail in three steps: it gets the RedPacketInfoViewModel
 * for the activity, registers a success observer and an error observer on the matching pair of
 * states, then starts the request. The observers then launch the receive screen or show an error
 * toast and unregister themselves.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketInfoViewModel;

import kotlin.Metadata;

@Metadata
public final class RedPacketServiceImpl implements RedPacketService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance; the class holds no per-call state, so each call works on the view
     * model for the activity it is given.
     */
    public static final RedPacketServiceImpl INSTANCE = new RedPacketServiceImpl();

    /**
     * The three getters below return fixed integer constants that the caller uses as the business
     * type, layout and title resources.
     */
    @Override
    public int getBizType() {
        return 2131231344;
    }

    @Override
    public int getLayoutRes() {
        return 2131231343;
    }

    @Override
    public int getTitleRes() {
        return 2131231342;
    }

    @Override
    public RedPacketSendListener getCallback() {
        // Send events are reported through the shared RedPacketEventReporter instance.
        return RedPacketEventReporter.INSTANCE;
    }

    @Override
    public RedPacketStateSource createStateSource(FragmentActivity fragmentActivity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 25378);
        if (proxy.isSupported) {
            return (RedPacketStateSource) proxy.result;
        }
        // Hands back the activity's RedPacketInfoViewModel as the state source.
        return RedPacketInfoViewModel.Companion.getInstance(fragmentActivity);
    }

    @Override
    public boolean tryOpenRedPacket(FragmentActivity fragmentActivity, Message2 message, String envelopeId) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{fragmentActivity, message, envelopeId}, this, changeQuickRedirect, false, 25374);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The view model that the observers receive here is the same one whose states they later
        // unregister from.
        RedPacketInfoViewModel redPacketInfoViewModel = RedPacketInfoViewModel.Companion.getInstance(fragmentActivity);
        // Both observers are bound to the activity's lifecycle; each call adds a new pair, so
        // repeated calls register several observers on the same states.
        redPacketInfoViewModel.getInfoState().observe(fragmentActivity,
                new OpenPacketObserver(redPacketInfoViewModel, fragmentActivity, message, envelopeId));
        redPacketInfoViewModel.getErrorState().observe(fragmentActivity,
                new OpenPacketErrorObserver(redPacketInfoViewModel, fragmentActivity, message, envelopeId));
        // The request starts only after both observers are registered, so its success or error
        // value has a listener waiting.
        redPacketInfoViewModel.getRedPacketInfo(envelopeId);
        // Returns true whenever it gets past the PatchProxy check; the outcome of the request
        // arrives later through the observers.
        return true;
    }

    @Override
    public boolean tryShowDetail(FragmentActivity fragmentActivity, Message2 message, String envelopeId) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{fragmentActivity, message, envelopeId}, this, changeQuickRedirect, false, 25375);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        RedPacketInfoViewModel redPacketInfoViewModel = RedPacketInfoViewModel.Companion.getInstance(fragmentActivity);
        // Mirrors tryOpenRedPacket, but uses the detail and detail-error states and the detail
        // observers.
        redPacketInfoViewModel.getDetailState().observe(fragmentActivity,
                new OpenDetailObserver(redPacketInfoViewModel, fragmentActivity, message, envelopeId));
        redPacketInfoViewModel.getDetailErrorState().observe(fragmentActivity,
                new OpenDetailErrorObserver(redPacketInfoViewModel, fragmentActivity, message, envelopeId));
        // Fetches the detail for the same envelope id that the observers carry.
        redPacketInfoViewModel.getRedPacketDetail(envelopeId);
        return true;
    }
}
