/*
 * Builds TextExtraStruct spans over a character range, each marked with a fixed type:
 * createExtraWithType7 sets 7 and createExtraWithType8 sets 8, and the two methods differ only in
 * that value.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.Metadata;

@Metadata
public final class TextExtraFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TextExtraFactory INSTANCE = new TextExtraFactory();

    /**
     * Start and end are stored as given; nothing checks that start is at most end or that the
     * range fits any text. When the proxy reports the call as supported, its result is returned
     * instead of a new struct.
     */
    public static final TextExtraStruct createExtraWithType7(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 55096);
        if (proxy.isSupported) {
            return (TextExtraStruct) proxy.result;
        }
        TextExtraStruct textExtraStruct = new TextExtraStruct();
        textExtraStruct.setStart(i);
        textExtraStruct.setEnd(i2);
        textExtraStruct.setType(7);
        return textExtraStruct;
    }

    /**
     * Same steps as createExtraWithType7 with the type set to 8; each call returns a new struct.
     */
    public static final TextExtraStruct createExtraWithType8(int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, 55095);
        if (proxy.isSupported) {
            return (TextExtraStruct) proxy.result;
        }
        TextExtraStruct textExtraStruct = new TextExtraStruct();
        textExtraStruct.setStart(i);
        textExtraStruct.setEnd(i2);
        textExtraStruct.setType(8);
        return textExtraStruct;
    }
}
