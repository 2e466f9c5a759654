/*
 * Holds an integer message type and a text, and is the value that MessageListener.onMessage
 * receives. The text is final, but msgType is public and can be reassigned after construction.
 */
package com.ss.android.ugc.aweme.lego.component;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ExceptionMsg {
    public static ChangeQuickRedirect quickRedirect;
    public final String msgContent;
    public int msgType;

    public ExceptionMsg(int msgType, String msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    @Override
    public String toString() {
        // If PatchProxy reports the call as supported, its result replaces the body. Otherwise the
        // result looks like ExceptionMsg(msgType=3, msgContent='timeout'), and a null text prints
        // as null inside the quotes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32049);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("ExceptionMsg(msgType=");
        sb.append(this.msgType);
        sb.append(", msgContent='");
        sb.append(this.msgContent);
        sb.append("')");
        return sb.toString();
    }
}
