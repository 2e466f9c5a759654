/*
 * Describes what a red-packet feature supplies: a business type, layout and title resources, a
 * send callback, a state source for an activity, and hooks to open a packet or show its details.
 * Its Companion is OrderNoParser, which pulls an order number out of a system message template.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;

import kotlin.Metadata;

@Metadata
public interface RedPacketService {
    OrderNoParser Companion = OrderNoParser.INSTANCE;

    @Metadata
    final class OrderNoParser {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final OrderNoParser INSTANCE = new OrderNoParser();

        /**
         * Scans the template keys in order and returns the "order_no" extra of the first key whose
         * action is 8. It returns null when the template is null or no key matches.
         */
        public final String extractOrderNo(SystemContent systemContent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{systemContent}, this, changeQuickRedirect, false, 25306);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            SystemContent.Key[] template = systemContent.getTemplate();
            if (template == null) {
                return null;
            }
            for (SystemContent.Key key : template) {
                if (key.getAction() == 8 && key.getExtra().containsKey("order_no")) {
                    return key.getExtra().get("order_no");
                }
            }
            return null;
        }
    }

    int getBizType();

    RedPacketSendListener getCallback();

    int getLayoutRes();

    int getTitleRes();

    boolean tryShowDetail(FragmentActivity activity, Message2 message, String extra);

    RedPacketStateSource createStateSource(FragmentActivity activity);

    boolean tryOpenRedPacket(FragmentActivity activity, Message2 message, String extra);
}
