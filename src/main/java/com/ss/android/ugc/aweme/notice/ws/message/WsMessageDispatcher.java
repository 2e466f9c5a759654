/*
 * Routes each incoming WebSocket frame to one of several parsers by its method and service codes,
 * and returns whatever that parser produces, or null. The constructor builds most of the parsers.
 * The IM parser comes from the IIMServiceForNotice service when one is found, otherwise from a new
 * DefaultImParser. Frames that match no fixed rule fall through to parsersByService, which is
 * keyed by service code.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.IIMServiceForNotice;
import com.ss.android.ugc.aweme.ws.OrderMessageHandler;
import com.ss.android.websocket.internal.WsMessage;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import com.ss.android.websocket.ws.parser.DefaultImParser;
import com.ss.android.websocket.ws.parser.ImParser;

public class WsMessageDispatcher implements ImParser {
    public static ChangeQuickRedirect quickRedirect;
    public final ImParser classResolvingParser = new RegisteredClassMessageParser();
    public final ImParser couponParser = new CouponMessageParser();
    public final ImParser imParser;
    public final ImParser liveParser = new LiveMessageParser();
    public final ImParser noticeParser;
    public SparseArray<ImParser> parsersByService;
    public final ImParser pushParser;
    public final ImParser wsParser;

    public WsMessageDispatcher() {
        IIMServiceForNotice noticeService = ServiceLocator.getInstance().getService(IIMServiceForNotice.class, false);
        // Without the notice service, frames for services 5 and 1015 are still parsed, by
        // DefaultImParser.
        if (noticeService != null) {
            this.imParser = noticeService.getImParser();
        } else {
            this.imParser = new DefaultImParser();
        }
        this.noticeParser = new NoticePushMessageParser();
        this.parsersByService = new SparseArray();
        this.wsParser = new OrderMessageHandler();
        this.pushParser = new InnerPushMessageParser();
    }

    // Picks the parser by the message's method and service id.
    @Override
    public Object parse(WsMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 33986);
        if (result.isSupported) {
            return result.result;
        }
        // Checks run top to bottom and the first match wins. Every rule except the 20216 rule also
        // needs method 1, so method 1 with service 6 goes to the coupon parser, while method 2
        // with service 6 skips those rules and reaches wsParser.
        if (message.getMethod() == 1 && message.getService() == 1) {
            return this.classResolvingParser.parse(message);
        }
        if (message.getMethod() == 1 && message.getService() == 5) {
            return this.imParser.parse(message);
        }
        if (message.getMethod() == 1 && message.getService() == 1015) {
            return this.imParser.parse(message);
        }
        if (message.getMethod() == 1 && message.getService() == 6) {
            return this.couponParser.parse(message);
        }
        if (message.getMethod() == 1 && message.getService() == 7) {
            return this.liveParser.parse(message);
        }
        if (message.getMethod() == 1 && message.getService() == 20003) {
            return this.noticeParser.parse(message);
        }
        // Service 20216 is matched for any method.
        if (message.getService() == 20216) {
            return this.pushParser.parse(message);
        }
        if (message.getMethod() == 2 && message.getService() == 6) {
            return this.wsParser.parse(message);
        }
        // SparseArray.get returns null for an absent key. For example, method 3 with service 6
        // ends here and yields null unless a parser was put under key 6.
        ImParser imParser = this.parsersByService.get(message.getService());
        return imParser != null ? imParser.parse(message) : null;
    }
}
